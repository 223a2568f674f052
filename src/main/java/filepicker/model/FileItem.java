/*
 * Pairs a file with a selected flag for the picker's list.
 */
package filepicker.model;

import java.io.File;

public class FileItem {

    public File file;
    public boolean selected;

    /**
     * Every item starts unselected.
     */
    public FileItem(File file) {
        this.file = file;
    }

}
