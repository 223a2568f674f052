/*
 * Declares the picker dialog's binding: the view references a generated subclass supplies, and
 * four strings (title, path, name, info) that the subclass setters store and its executeBindings
 * writes into text views. setVariable lets the data-binding runtime set those strings by numeric
 * id without knowing the setter names.
 */
package app.ui.picker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skydoves.progressview.ProgressView;

/**
 * Abstract so that the subclass provides the setter bodies and the dirty-flag bookkeeping.
 */
public abstract class DialogPickerBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView rvDialogPickerDirectories;

  @NonNull
  public final TextView tvDialogPickerInfo;

  @NonNull
  public final TextView tvDialogPickerName;

  @NonNull
  public final TextView tvDialogPickerPath;

  @NonNull
  public final TextView tvDialogPickerTitle;

  /**
   * Last value given to setName; the subclass reads it on rebind and shows it in
   * tvDialogPickerName.
   */
  public String mName;

  /**
   * Last value given to setInfo; shown in tvDialogPickerInfo behind a " / " prefix.
   */
  public String mInfo;

  public String mPath;

  public String mTitle;

  /**
   * Called by the subclass with views already looked up from the layout, and stores them in the
   * final fields.
   */
  public DialogPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ImageView ivClose, ProgressView progressView,
      RecyclerView rvDialogPickerDirectories, TextView textView, TextView tvDialogPickerInfo,
      TextView tvDialogPickerName, TextView tvDialogPickerPath, TextView tvDialogPickerTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.ivClose = ivClose;
    this.progressView = progressView;
    this.rvDialogPickerDirectories = rvDialogPickerDirectories;
    this.tvDialogPickerInfo = tvDialogPickerInfo;
    this.tvDialogPickerName = tvDialogPickerName;
    this.tvDialogPickerPath = tvDialogPickerPath;
    this.tvDialogPickerTitle = tvDialogPickerTitle;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setInfo(@Nullable String info);

  public abstract void setPath(@Nullable String path);

  public abstract void setTitle(@Nullable String title);

  /**
   * Variable ids as the setters report them: 1 path, 2 title, 4 name, 5 info.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An id without a case returns false, telling the runtime this layout has no such variable; a
    // non-String value for a known id throws ClassCastException.
    switch (variableId) {
      case 1: setPath((String) variable); return true;
      case 2: setTitle((String) variable); return true;
      case 4: setName((String) variable); return true;
      case 5: setInfo((String) variable); return true;
      default: return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change needs a rebind.
    return false;
  }
}
