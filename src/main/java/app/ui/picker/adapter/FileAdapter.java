/*
 * Shows the entries of one directory as rows, picks each row's icon through Glide from the integer
 * FileUtils.getFileType returns, and handles clicks on the rows. Clicking a directory lists its
 * children into a fresh items list, records currentPath and writes a readable form of it into the
 * dialog header through the listener. Clicking a file either toggles its selected flag or moves
 * the single selection to it, then reports the file through callback.updateSelection. Both
 * listener and callback are cast to FilePickerDialog, so both must be that dialog. The
 * selectionMode, directoriesOnly and selectedFiles fields are shared by binding and click handling
 * and are read fresh on each call.
 */
package app.ui.picker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import filepicker.R;
import filepicker.callback.DirectoryListener;
import filepicker.callback.SelectionObserver;
import app.ui.picker.databinding.ItemFileBinding;
import filepicker.dialog.FilePickerDialog;
import app.glide.FileUtils;
import app.glide.GlideApp;
import app.glide.GlideRequests;
import filepicker.model.FileItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists one directory's entries for the picker dialog. A row's FileItem.selected flag marks it,
 * and the item binding paints flagged rows with selected_color_transparent.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    /**
     * Context that every Glide request in onBindViewHolder is started with.
     */
    public Context context;
    /**
     * Rows currently shown; replaced as a whole when a directory is opened, and may be null, in
     * which case getItemCount reports 0.
     */
    public List<FileItem> items;
    /**
     * Cast to FilePickerDialog when a directory is opened, to reach its header binding and
     * context.
     */
    public DirectoryListener listener;
    /**
     * Cast to FilePickerDialog to call updateSelection; a directory click checks it for null
     * first, a file click does not.
     */
    public SelectionObserver callback;
    /**
     * Path of the directory most recently opened by a click; empty until the first directory
     * click.
     */
    public String currentPath = "";
    /**
     * True lets several files be toggled and collected in selectedFiles; false moves the flag to
     * the clicked row and leaves selectedFiles untouched.
     */
    public boolean selectionMode = false;
    /**
     * When true, opening a directory keeps only its subdirectories as rows.
     */
    public boolean directoriesOnly = false;
    /**
     * Files toggled on in selection mode; onBindViewHolder flags any row whose path equals one of
     * these, so a row rebuilt later for the same path is shown selected again.
     */
    public List<File> selectedFiles;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        // Inflates item_file without attaching it, since RecyclerView attaches row views itself.
        ItemFileBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_file, parent, false);
        return new FileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        final FileItem item = items.get(position);
        // Matching is by path string, so different File objects for the same path count as the
        // same file.
        for (File file : selectedFiles) {
            if (file.getPath().equals(item.file.getPath())) {
                item.selected = true;
            }
        }
        // The branch is chosen by the number getFileType returns; a number with no case of its own
        // falls to default and gets the unknown-format icon.
        switch (FileUtils.getFileType(item.file)) {
            case 3: {
                // Glide decodes the file itself into iconView, and the overlay icon is hidden.
                RequestBuilder<Drawable> request = GlideApp.with(context).asDrawable();
                request.load(item.file);
                request.into(holder.binding.iconView);
                holder.binding.typeIconView.setVisibility(View.GONE);
            }
            break;
            case 1: {
                String filePath = item.file.getPath();
                // The thumbnail is built synchronously on the calling thread before Glide receives
                // the finished Bitmap; the play overlay is then shown over it.
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(filePath,
                    MediaStore.Images.Thumbnails.MINI_KIND);
                GlideApp.with(context).asDrawable()
                    .load(thumb)
                    .into(holder.binding.iconView);
                holder.binding.typeIconView.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                    .loadResourceId(R.drawable.ic_play_video)
                    .into(holder.binding.typeIconView);
            }
            break;
            case 2: {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                // setDataSource throws for a file it cannot read, getEmbeddedPicture returns null
                // when the file carries no artwork, and decodeByteArray returns null for bytes it
                // cannot decode. All end in the plain music icon with no overlay.
                byte[] data = null;
                try {
                    mmr.setDataSource(item.file.getPath());
                    data = mmr.getEmbeddedPicture();
                } catch (RuntimeException e) {
                    // Left null, as for a file without artwork.
                } finally {
                    try {
                        // release sits in finally so the retriever is freed whether or not
                        // setDataSource threw; a failure while releasing is only printed, and the
                        // row still binds.
                        mmr.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Bitmap bitmap = null;
                if (data != null) {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                }
                if (bitmap == null) {
                    GlideApp.with(context)
                        .loadResourceId(R.drawable.ic_music)
                        .into(holder.binding.iconView);
                    holder.binding.typeIconView.setVisibility(View.GONE);
                }
                else {
                    // Artwork that decodes becomes the row icon and gets the ic_play_music
                    // overlay.
                    GlideApp.with(context).asDrawable()
                        .load(bitmap)
                        .into(holder.binding.iconView);
                    holder.binding.typeIconView.setVisibility(View.VISIBLE);
                    GlideApp.with(context)
                        .loadResourceId(R.drawable.ic_play_music)
                        .into(holder.binding.typeIconView);
                }

            }
            break;
            case 0: {
                GlideRequests requests = GlideApp.with(context);
                // No animation, center crop at 200 by 200 pixels, and neither memory nor disk
                // caching for requests this manager starts after the merge.
                RequestOptions options = new RequestOptions().dontAnimate().centerCrop().override(200, 200).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                // The options are merged into the request manager's default options
                synchronized (requests) {
                    requests.applyDefaultRequestOptions(options);
                }
                requests.loadResourceId(R.drawable.ic_folder).into(holder.binding.iconView);
                holder.binding.typeIconView.setVisibility(View.GONE);
            }
            break;
            case 4: {
                // Suffix checks are case-sensitive and run in this order; for example
                // "report.pptx" matches the ppt branch, while "SCAN.PDF" falls through to
                // ic_unknown_format.
                if (item.file.getName().endsWith(".pdf")) {
                    GlideApp.with(context).loadResourceId(R.drawable.ic_pdf).into(holder.binding.iconView);
                } else if (item.file.getName().endsWith(".txt")) {
                    GlideApp.with(context).loadResourceId(R.drawable.ic_txt).into(holder.binding.iconView);
                } else if (item.file.getName().endsWith(".ppt") || item.file.getName().endsWith(".pptx")) {
                    GlideApp.with(context).loadResourceId(R.drawable.ic_ppt).into(holder.binding.iconView);
                } else if (item.file.getName().endsWith(".xls") || item.file.getName().endsWith(".xlsx")) {
                    GlideApp.with(context).loadResourceId(R.drawable.ic_xls).into(holder.binding.iconView);
                } else if (item.file.getName().endsWith(".doc") || item.file.getName().endsWith(".docx")) {
                    GlideApp.with(context).loadResourceId(R.drawable.ic_doc).into(holder.binding.iconView);
                } else {
                    GlideApp.with(context).loadResourceId(R.drawable.ic_unknown_format).into(holder.binding.iconView);
                }
                // Every document icon is shown without an overlay.
                holder.binding.typeIconView.setVisibility(View.GONE);
            }
            break;
            default: {
                GlideApp.with(context).loadResourceId(R.drawable.ic_unknown_format).into(holder.binding.iconView);
                holder.binding.typeIconView.setVisibility(View.GONE);
            }
            break;
        }

        // The binding uses the item to pick the background color from item.selected and to fill in
        // the file name.
        holder.binding.setItem(item);
        // onItemClick takes the file from the item captured here, but finds the row to flag
        // through getAdapterPosition() at click time.
        holder.binding.getRoot().setOnClickListener(v -> holder.onItemClick(item, v));
        // Applies the pending binding now rather than on the next frame, so a recycled row shows
        // this item's name and color in the same layout pass.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Keeps the caller's list object itself; opening a directory later swaps in a new list rather
     * than editing this one.
     */
    public FileAdapter(Context context, List<FileItem> items, DirectoryListener listener,
                       SelectionObserver callback) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
        selectedFiles = new ArrayList<>();
    }

    /**
     * Holds the row's binding; click handling lives here so it can reach the adapter's fields and
     * its own adapter position.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {

        public ItemFileBinding binding;

        public FileViewHolder(ItemFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Uses fileItem.file to decide between directory and file, but uses the row at
         * getAdapterPosition() when changing flags.
         */
        public void onItemClick(FileItem fileItem, View view) {
            final File location = fileItem.file;
            // If a directory is clicked then read items inside and add them to list
            if (location.isDirectory()) {
                List<FileItem> items = new ArrayList<>();
                // listFiles returns null when the path can't be listed; the old rows then stay,
                // while currentPath and the header still move to the new location.
                File[] files = location.listFiles();
                if (files != null) {
                    if (directoriesOnly) {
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
                    // The new list replaces the field, and notifyDataSetChanged rebinds every row
                    // because the whole listing changed.
                    FileAdapter.this.items = items;
                    FileAdapter.this.notifyDataSetChanged();
                }
                currentPath = location.getPath();
                FilePickerDialog dialog = (FilePickerDialog) listener;
                // Header text comes from getReadablePath, which is given the dialog's context and
                // the new currentPath.
                dialog.binding.setName(FileUtils.getReadablePath(dialog.context, currentPath));
                // In single mode, entering a directory passes null to updateSelection; in
                // selection mode the collected files are kept.
                if (!selectionMode && callback != null) {
                    ((FilePickerDialog) callback).updateSelection(null);
                }
            } else {
                // If a file is clicked then update the selection and pass the file on
                FileAdapter adapter = FileAdapter.this;
                // Position at click time; it indexes items for every flag change below.
                int position = getAdapterPosition();
                if (adapter.selectionMode) {
                    // Selection mode example: tapping a flagged row clears its flag and removes
                    // the selectedFiles entries with the same path, and tapping it again sets the
                    // flag and appends the file.
                    if (adapter.items.get(position).selected) {
                        adapter.items.get(position).selected = false;
                        for (int i = 0; i < adapter.selectedFiles.size(); i++) {
                            if (adapter.selectedFiles.get(i).getPath().equals(adapter.items.get(position).file.getPath())) {
                                adapter.selectedFiles.remove(i);
                            }
                        }
                    } else {
                        adapter.items.get(position).selected = true;
                        adapter.selectedFiles.add(adapter.items.get(position).file);
                    }
                } else {
                    // Single mode: each flagged row is cleared and rebound before the clicked row
                    // is flagged. Example: row 2 flagged, tap row 5, so row 2 is cleared and
                    // notified, and row 5 is flagged and refreshed by the range call below.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i).selected) {
                            adapter.items.get(i).selected = false;
                            adapter.notifyItemChanged(i);
                        }
                    }
                    adapter.items.get(position).selected = true;
                }
                // Rebinds just the clicked row (count 1 from position) before the dialog is told
                // which file was clicked.
                adapter.notifyItemRangeChanged(position, 1);
                ((FilePickerDialog) FileAdapter.this.callback).updateSelection(location);
            }
        }
    }
}
