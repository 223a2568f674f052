package app.ui.picker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import filepicker.model.FileItem;

/**
 * Row binding for one picker entry. The four guidelines are taken by the constructor but not kept.
 */
public abstract class ItemFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView typeIconView;

  /**
   * Set through setItem. A null item shows an unnamed white row.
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
}
