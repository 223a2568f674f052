package app.ui.picker;

import filepicker.R;

/**
 * The picker's row icons, as R holds them.
 */
public final class AppDrawables {
    public static final int ic_folder = R.drawable.ic_folder;
    public static final int ic_music = R.drawable.ic_music;
    public static final int ic_play_music = R.drawable.ic_play_music;
    public static final int ic_play_video = R.drawable.ic_play_video;
    public static final int ic_pdf = R.drawable.ic_pdf;
    public static final int ic_txt = R.drawable.ic_txt;
    public static final int ic_ppt = R.drawable.ic_ppt;
    public static final int ic_xls = R.drawable.ic_xls;
    public static final int ic_doc = R.drawable.ic_doc;
    public static final int ic_unknown_format = R.drawable.ic_unknown_format;
}
