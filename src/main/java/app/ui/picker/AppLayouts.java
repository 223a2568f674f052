package app.ui.picker;

import filepicker.R;

/**
 * The picker's row layout, as R holds it.
 */
public final class AppLayouts {
    public static final int item_file = R.layout.item_file;
}
