/*
 * Receives the file the picker confirms, passed as varargs.
 */
package filepicker.callback;

import java.io.File;

public interface SelectListener {

    void onSelect(File... selectedFile);

}
