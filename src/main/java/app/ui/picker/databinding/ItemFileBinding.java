/*
 * Declares the file-row binding: the two icon views the adapter loads images into, the bound
 * FileItem, and the id-based entry the data-binding runtime uses to set that item.
 */
package app.ui.picker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import filepicker.model.FileItem;

public abstract class ItemFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView typeIconView;

  /**
   * Item last given to setItem; the subclass reads its selected flag and file name when rebinding.
   */
  public FileItem mItem;

  public ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline2, Guideline guideline4, Guideline guideline5,
      ImageView iconView, ImageView typeIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.typeIconView = typeIconView;
  }

  public abstract void setItem(@Nullable FileItem item);

  /**
   * Variable id 3 is the item, as setItem reports it.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than 3 returns false, and a value that isn't a FileItem throws
    // ClassCastException.
    if (variableId != 3) return false;
    setItem((FileItem) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change needs a rebind.
    return false;
  }
}
