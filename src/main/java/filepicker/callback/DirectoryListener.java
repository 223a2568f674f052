package filepicker.callback;

/**
 * Marker type. Callers reach the dialog's binding by casting to the dialog.
 */
public interface DirectoryListener {

}
