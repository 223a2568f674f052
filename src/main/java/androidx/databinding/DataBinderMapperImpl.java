/*
 * Maps binding layouts to binding classes for DataBindingUtil. A binding is built only when both
 * the layout id and the root view's tag match, and getLayoutId turns a tag back into its layout
 * id.
 */
package androidx.databinding;

import android.view.View;

import app.ui.picker.databinding.DialogPickerBindingImpl;
import app.ui.picker.databinding.ItemFileBindingImpl;
import com.wellavel.sdcardrepairvtwo.R;

/**
 * DataBindingUtil loads this class by name, as the data-binding compiler would write it: it maps
 * each binding layout, checked by its root's tag, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The tag check keeps a view inflated from some other layout from getting the wrong
        // binding; any mismatch falls through to null.
        if (layoutId == R.layout.dialog_picker && "layout/dialog_picker_0".equals(tag)) {
            return new DialogPickerBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_file && "layout/item_file_0".equals(tag)) {
            return new ItemFileBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_picker_0".equals(tag)) return R.layout.dialog_picker;
        if ("layout/item_file_0".equals(tag)) return R.layout.item_file;
        // Zero means the tag names no known layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
