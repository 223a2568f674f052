/*
 * Builds files on Robolectric's external storage and replays user steps on the picker. Each step
 * clicks and then drains the main looper, so that queued dialog, list and Glide work has landed
 * before the caller asserts.
 */
package com.wellavel.sdcardrepairvtwo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.adapter.FileAdapter;
import filepicker.dialog.FilePickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Real files on Robolectric's external storage, and the picker steps a user takes over them. */
final class TestFiles {

    /** Mounted storage holding dot.png (blue), notes.txt and sub/inner.txt; returns its root. */
    static File storage() throws IOException {
        // Storage must read as mounted, or the picker binds nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        png(new File(root, "dot.png"));
        Files.write(new File(root, "notes.txt").toPath(), "hello".getBytes());
        File sub = new File(root, "sub");
        // Created before inner.txt is written, because Files.write needs the parent directory to
        // exist.
        sub.mkdirs();
        Files.write(new File(sub, "inner.txt").toPath(), "inner".getBytes());
        return root;
    }

    static File png(File file) throws IOException {
        // Eight pixels keeps icon files tiny; only the colour is checked, not the size.
        return png(file, 8);
    }

    static File png(File file, int size) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and every pixel decodes back
            // as blue.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the storage screen's pick button and returns the picker it opens. */
    static FilePickerDialog openPicker(StorageFetchingActivity activity) {
        activity.pickButton.performClick();
        // Idling lets the click's queued work show the dialog before ShadowDialog is asked for the
        // latest one.
        idle();
        return (FilePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** The row showing the named entry. */
    static FileAdapter.FileViewHolder row(FilePickerDialog dialog, String name) {
        idle();
        RecyclerView list = dialog.folderList;
        // Only laid-out children are searched, so a row that would sit off screen is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            FileAdapter.FileViewHolder holder = (FileAdapter.FileViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (holder.binding.mItem.file.getName().equals(name)) return holder;
        }
        throw new AssertionError("no row " + name);
    }

    static void tap(FilePickerDialog dialog, String name) {
        row(dialog, name).itemView.performClick();
        idle();
    }

    /** The colour at the middle of what Glide put into the view, waiting for it to arrive. */
    static int centerColor(ImageView view) throws InterruptedException {
        // Glide decodes off the main thread, so the loop alternates between draining the main
        // looper and sleeping, for up to 200 tries of 10 ms, about two seconds; if no bitmap
        // arrives, the cast below throws.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            idle();
            Thread.sleep(10);
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reads the centre in the bitmap's own pixel coordinates, not the view's size.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestFiles() {
    }
}
