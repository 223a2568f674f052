/*
 * Concrete binding for the picker dialog layout. The constructor looks up the views once; after
 * that, each of the four setters records a dirty bit and asks for a rebind, and executeBindings
 * writes only the text views whose bits are set. Bits are 0x1 title, 0x2 name, 0x4 info and 0x8
 * path, while 0x10 means rewrite everything. mDirtyFlags is guarded by synchronizing on this,
 * because setters may run while a rebind is pending.
 */
package app.ui.picker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import filepicker.R;

public class DialogPickerBindingAltImpl extends DialogPickerBinding  {

    /**
     * Maps view ids to slots in the array mapBindings returns. Slots 0 to 4 (the root and the four
     * bound text views) are found through the layout's binding tags instead, which gives 11 slots
     * in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.progress_view, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.rv_dialog_picker_directories, 9);
        sViewsWithIds.put(R.id.fab, 10);
    }
    /**
     * Replaced by 0x10 in the constructor body before requestRebind runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public DialogPickerBindingAltImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DialogPickerBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.skydoves.progressview.ProgressView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Once lookup is done, the binding tags are cleared so these views' tags are free.
        this.rootLayout.setTag(null);
        this.tvDialogPickerInfo.setTag(null);
        this.tvDialogPickerName.setTag(null);
        this.tvDialogPickerPath.setTag(null);
        this.tvDialogPickerTitle.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this object again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only 0x10 is set here, and each mask in executeBindings() includes it, so all four texts are
                // written on the first pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Same as at construction: the 0x10 bit makes the next pass write all four texts.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the rewrite-all bit included, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the id that setVariable routes to setName, so property listeners hear the same id
        // before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 5 matches setVariable's route to setInfo.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPath(@Nullable String Path) {
        this.mPath = Path;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Id 1 matches setVariable's route to setPath.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 matches setVariable's route to setTitle.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        java.lang.String Name = mName;
        java.lang.String Info = mInfo;
        java.lang.String Path = mPath;
        java.lang.String infoStringConcatNull = null;

        if ((dirtyFlags & 0x14L) != 0) {
            // Example: setInfo("12 files") yields " / 12 files"; a null Info concatenates as " /
            // null".
            infoStringConcatNull = " / " + Info;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogPickerInfo, infoStringConcatNull);
        }
        // Example: setName and then setPath before one pass leave flags 0xA; 0xA & 0x12 and 0xA &
        // 0x18 are nonzero while 0xA & 0x14 and 0xA & 0x11 are zero, so only the name and path are
        // rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogPickerName, Name);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogPickerPath, Path);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogPickerTitle, Title);
        }
    }
}
