package filepicker.model;

import java.io.File;

public class FileItem {

    public File file;
    public boolean directory;

    /**
     * This constructor leaves directory at false, even for folders.
     */
    public FileItem(File cFiles) {
        this.file = cFiles;
    }

}
