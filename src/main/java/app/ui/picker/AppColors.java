package app.ui.picker;

import filepicker.R;

/**
 * The picker's row colours, as R holds them.
 */
public final class AppColors {
    public static final int white = R.color.white;
    public static final int selected_color_transparent = R.color.selected_color_transparent;
}
