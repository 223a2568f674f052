package app.ui.picker;

import filepicker.R;

/**
 * The picker's view ids, as R holds them.
 */
public final class AppIds {
    public static final int iv_close = R.id.iv_close;
    public static final int textView = R.id.textView;
    public static final int progress_view = R.id.progress_view;
    public static final int view = R.id.view;
    public static final int rv_dialog_picker_directories = R.id.rv_dialog_picker_directories;
    public static final int fab = R.id.fab;
    public static final int iv_item_file = R.id.iv_item_file;
    public static final int guideline = R.id.guideline;
    public static final int guideline2 = R.id.guideline2;
    public static final int iv_item_file_file_type = R.id.iv_item_file_file_type;
    public static final int guideline4 = R.id.guideline4;
    public static final int guideline5 = R.id.guideline5;
}
