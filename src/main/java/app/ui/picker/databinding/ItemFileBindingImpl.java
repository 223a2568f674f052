/*
 * Concrete binding for one file row. It finds the root layout and the name text view once, and on
 * each rebind sets the root background by item.selected and the text to the file's name. Dirty bit
 * 0x1 comes from setItem and 0x2 from construction or invalidateAll; both lead to the same writes.
 * Reads and writes of mDirtyFlags are synchronized on this.
 */
package app.ui.picker.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import filepicker.R;
import filepicker.model.FileItem;

public class ItemFileBindingImpl extends ItemFileBinding  {

    /**
     * Holds the slots for views with ids (the two icons and four guidelines); the root and
     * nameView take slots 0 and 1 through their binding tags, out of 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_item_file, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.iv_item_file_file_type, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.guideline5, 7);
    }
    /**
     * Set to 0x2 by the constructor body before the first rebind request.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameView;

    public ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // The rebind-everything bit; if setItem hasn't run yet, the first pass sees a null
                // item and paints white with no name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable FileItem Item) {
        // Called from the adapter's onBindViewHolder, which then runs executePendingBindings so
        // the change shows immediately.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so an item set mid-pass is picked up
            // by the following pass.
            mDirtyFlags = 0;
        }
        FileItem item = mItem;
        int rootLayoutJavaLangObjectNull = 0;
        java.lang.String itemFileName = null;
        java.io.File itemFile = null;
        boolean itemSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item keeps the defaults: not selected, no file, and therefore white and a
            // null name.
            if (item != null) {
                // read item.selected
                itemSelected = item.selected;
                // read item.file
                itemFile = item.file;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSelected) {
                    // Recorded in the local flags only, naming which color branch applies; the
                    // stored mDirtyFlags stays zero.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Example: a row whose item.selected is true resolves selected_color_transparent, and
            // any other row resolves white.
            rootLayoutJavaLangObjectNull = ViewDataBinding.getColorFromResource(rootLayout, itemSelected ? R.color.selected_color_transparent : R.color.white);


            if (itemFile != null) {
                // read item.file.getName()
                itemFileName = itemFile.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A new ColorDrawable replaces the background each pass, so a reused row doesn't keep
            // the old item's color.
            this.rootLayout.setBackground(new ColorDrawable(rootLayoutJavaLangObjectNull));
            TextViewBindingAdapter.setText(this.nameView, itemFileName);
        }
    }
}
