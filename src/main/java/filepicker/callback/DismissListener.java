/*
 * Callback run when the picker's close button is tapped.
 */
package filepicker.callback;

public interface DismissListener {

    void onDismiss();

}
