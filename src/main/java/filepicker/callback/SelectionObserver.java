/*
 * Marker type with no methods; the picker dialog implements it.
 */
package filepicker.callback;

public interface SelectionObserver {

}
