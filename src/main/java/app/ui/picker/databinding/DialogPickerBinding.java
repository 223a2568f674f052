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
 * Binding for the picker dialog layout. The view fields are fixed at construction, and the four
 * strings are pushed through the abstract setters.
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
   * Values last passed to the setters; any of them may be null.
   */
  public String mName;

  public String mInfo;

  public String mPath;

  public String mTitle;

  /**
   * textView and view are taken as parameters but not stored in a field.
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
}
