/*
 * Shows a full-screen picker that lists the external storage root through FileAdapter and reports
 * one chosen file. The constructor stores the context and both listeners. onCreate inflates the
 * layout and, only when storage is available, fills the storage summary, builds the list and wires
 * the close and confirm buttons. updateSelection stores the choice and toggles the confirm button.
 * onBackPressed walks the adapter up one directory at a time.
 */
package filepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import filepicker.R;
import app.ui.picker.adapter.FileAdapter;
import app.ui.picker.databinding.DialogPickerBinding;
import filepicker.callback.DirectoryListener;
import filepicker.callback.DismissListener;
import filepicker.callback.SelectListener;
import filepicker.callback.SelectionObserver;
import filepicker.model.FileItem;
import app.glide.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerDialog extends Dialog implements DirectoryListener, SelectionObserver {

    public DismissListener dismissListener;
    public SelectListener selectListener;
    public Context context;

    public RecyclerView folderList;
    public FloatingActionButton confirmButton;
    public ImageView cancelButton;
    public FileAdapter adapter;
    public DialogPickerBinding binding;
    public File selectedFile;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Uses the context field, so the constructor must have set it before the dialog is shown.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_picker, null, false);
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        folderList = binding.rvDialogPickerDirectories;
        confirmButton = binding.fab;
        cancelButton = binding.ivClose;

        if (FileUtils.isStorageAvailable(context)) {
            binding.setName("Internal Storage" + context.getString(R.string.arrow));
            // The path slot shows the free bytes and the info slot the total bytes, each passed
            // through formatSize.
            binding.setPath(FileUtils.formatSize(FileUtils.getFreeBytes()));
            binding.setInfo(FileUtils.formatSize(FileUtils.getTotalBytes()));

            // Divides in float so the fraction survives, then truncates. For example, 16 GB free
            // of 64 GB gives 0.25 × 100 = 25, and 33.9 would show as 33.
            int freePercent = (int) (((float) FileUtils.getFreeBytes() / (float) FileUtils.getTotalBytes()) * 100.0f);
            binding.setTitle(freePercent + "%");

            binding.progressView.setProgress(freePercent);

            ArrayList<FileItem> files = new ArrayList<>();
            File file = Environment.getExternalStorageDirectory();
            // listFiles returns null when the directory cannot be read, which lists nothing.
            File[] rootFiles = file.listFiles();
            List<File> currentFiles = rootFiles == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(rootFiles));

            for (File rootFile : currentFiles) {
                FileItem fileItem = new FileItem(rootFile);
                files.add(fileItem);
            }

            // The dialog is passed for both callback parameters, and onBackPressed later casts
            // adapter.listener and adapter.callback back to FilePickerDialog.
            adapter = new FileAdapter(context, files, FilePickerDialog.this, this);
            folderList.setAdapter(adapter);
            folderList.setNestedScrollingEnabled(false);

            cancelButton.setOnClickListener(view -> {
                // The listener runs first, while the dialog is still showing, and then cancel()
                // closes it.
                dismissListener.onDismiss();
                cancel();
            });

            confirmButton.setOnClickListener(view -> {
                // selectedFile travels as a one-element array; updateSelection hides this button
                // whenever the selection is null.
                selectListener.onSelect(selectedFile);
                cancel();
            });
        }
    }

    public FilePickerDialog(Context context, DismissListener dismissListener, SelectListener selectListener) {
        super(context);
        this.context = context;
        this.dismissListener = dismissListener;
        this.selectListener = selectListener;
    }

    /**
     * Requires onCreate to have run, since confirmButton is assigned there. Passing null hides the
     * button, so confirm cannot send an empty choice.
     */
    public void updateSelection(File selectedFile) {
        this.selectedFile = selectedFile;
        if (selectedFile == null) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // Moves the list up to the parent of the current directory.
    @Override
    public void onBackPressed() {
        FileAdapter adapter = this.adapter;
        // Without storage onCreate made no adapter, and Back closes the dialog.
        if (adapter == null) {
            super.onBackPressed();
            return;
        }
        // At a root the parent is null and Back does nothing.
        File parentFile = new File(adapter.currentPath).getParentFile();
        if (parentFile != null) {
            // If the parent cannot be listed, listFiles gives null, and the list and current path
            // stay as they were.
            File[] files = parentFile.listFiles();
            ArrayList<FileItem> items = new ArrayList<>();
            if (files != null) {
                // Rebuilds the items with the adapter's own filter, so a directories-only picker
                // stays that way on the way up.
                if (adapter.directoriesOnly) {
                    for (File file : files) {
                        if (file.isDirectory()) {
                            items.add(new FileItem(file));
                        }
                    }
                } else {
                    for (File file : files) {
                        items.add(new FileItem(file));
                    }
                }
                adapter.items = items;
                adapter.notifyDataSetChanged();
                // Updated only after the new items are in; for example, /storage/emulated/0/DCIM
                // becomes /storage/emulated/0 and is then shown as a readable name in the header.
                String path = adapter.currentPath = parentFile.getPath();
                FilePickerDialog dialog = (FilePickerDialog) adapter.listener;
                dialog.binding.setName(FileUtils.getReadablePath(dialog.context, path));
                // Outside selection mode, leaving a directory drops the single choice and hides
                // the confirm button.
                if (!adapter.selectionMode) {
                    SelectionObserver observer = adapter.callback;
                    if (observer != null) {
                        ((FilePickerDialog) observer).updateSelection(null);
                    }
                }
            }
        }
    }

}
