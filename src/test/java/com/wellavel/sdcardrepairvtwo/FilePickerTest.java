/*
 * Drives the file picker dialog over storage built by TestFiles. It covers the header's storage
 * figures, row icons by file kind, single selection, folder navigation with Back, and the cases
 * where storage is removed or its root is missing. FileUtils' type codes and size text are checked
 * directly against worked values.
 */
package com.wellavel.sdcardrepairvtwo;

import static com.wellavel.sdcardrepairvtwo.TestFiles.centerColor;
import static com.wellavel.sdcardrepairvtwo.TestFiles.row;
import static com.wellavel.sdcardrepairvtwo.TestFiles.shown;
import static com.wellavel.sdcardrepairvtwo.TestFiles.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;

import app.glide.FileUtils;
import app.ui.picker.databinding.DialogPickerBinding;
import app.ui.picker.databinding.ItemFileBindingImpl;
import filepicker.dialog.FilePickerDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilePickerTest {

    /**
     * Opens the picker from a storage screen that already holds both storage permissions.
     */
    static FilePickerDialog openPicker() {
        return TestFiles.openPicker(StorageFetchingActivityTest.granted());
    }

    @Test
    public void pickButtonShowsStorageAndConfirmHandsOnTheFile() throws Exception {
        File root = TestFiles.storage();
        File song = new File(root, "song.mp3");
        Files.write(song.toPath(), "not really a song".getBytes());
        // Makes metadata reading for song.mp3 throw, so its row icon is checked on the failure
        // path.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(song.getPath()), new IllegalArgumentException());
        StorageFetchingActivity activity = StorageFetchingActivityTest.granted();
        FilePickerDialog dialog = TestFiles.openPicker(activity);

        DialogPickerBinding header = dialog.binding;
        // The root path passes through getReadablePath and ends in the arrow string, hence the
        // trailing separator.
        assertEquals("Internal Storage > ", header.tvDialogPickerName.getText().toString());
        // Free space is formatted by formatSize with two decimals and a unit letter; the pattern
        // admits only KB to TB.
        assertTrue(header.tvDialogPickerPath.getText().toString().matches("\\d+\\.\\d\\d [KMGT]B"));
        assertEquals(" / " + FileUtils.formatSize(root.getTotalSpace()), header.tvDialogPickerInfo.getText().toString());
        // The title shows the progress view's value, truncated to an int, followed by a percent
        // sign.
        assertEquals((int) header.progressView.getProgress() + "%", header.tvDialogPickerTitle.getText().toString());
        // Each row's icon colour is read from its centre pixel once Glide has loaded it: the image
        // row shows its own blue pixels, while the text, folder and audio rows each carry a fixed
        // colour.
        assertEquals(Color.BLUE, centerColor(row(dialog, "dot.png").binding.iconView));
        assertEquals(0xFF757575, centerColor(row(dialog, "notes.txt").binding.iconView));
        assertEquals(0xFFFFA000, centerColor(row(dialog, "sub").binding.iconView));
        assertEquals(0xFF7B1FA2, centerColor(row(dialog, "song.mp3").binding.iconView));
        // Confirm stays hidden until a file is selected.
        assertFalse(shown(dialog.confirmButton));

        tap(dialog, "dot.png");
        assertTrue(shown(dialog.confirmButton));
        dialog.confirmButton.performClick();
        // Confirming hands the selected file's path to the activity's filePath and dismisses the
        // dialog.
        assertEquals(new File(root, "dot.png").getPath(), activity.filePath);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void folderTapListsItAndBackReturnsToParent() throws Exception {
        TestFiles.storage();
        FilePickerDialog dialog = openPicker();
        tap(dialog, "sub");
        // sub holds only inner.txt, and the header path gains the folder name after the arrow.
        assertEquals(1, dialog.adapter.getItemCount());
        assertEquals("Internal Storage > sub", dialog.binding.tvDialogPickerName.getText().toString());
        tap(dialog, "inner.txt");
        assertTrue(shown(dialog.confirmButton));

        // Back inside a subfolder does not close the dialog; it returns to the parent's three
        // entries, clears the selection and hides confirm again.
        dialog.onBackPressed();
        TestFiles.idle();
        assertEquals(3, dialog.adapter.getItemCount());
        assertEquals("Internal Storage > ", dialog.binding.tvDialogPickerName.getText().toString());
        assertFalse(shown(dialog.confirmButton));
        assertNull(dialog.selectedFile);
    }

    @Test
    public void onlyTheLastTappedFileIsHighlighted() throws Exception {
        TestFiles.storage();
        FilePickerDialog dialog = openPicker();
        tap(dialog, "dot.png");
        tap(dialog, "notes.txt");
        // A second tap moves the highlight: the chosen row carries the selection colour, the
        // earlier row is plain white, and selectedFile follows the last tap.
        ItemFileBindingImpl chosen = (ItemFileBindingImpl) row(dialog, "notes.txt").binding;
        ItemFileBindingImpl other = (ItemFileBindingImpl) row(dialog, "dot.png").binding;
        assertEquals(0x554CAF50, ((ColorDrawable) chosen.rootLayout.getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) other.rootLayout.getBackground()).getColor());
        assertEquals("notes.txt", dialog.selectedFile.getName());
    }

    @Test
    public void fileTypesAndSizes() {
        // The storage directory is a folder, so its code is 0; extensions match in any case, and a
        // name with no dot gives -1.
        assertEquals(0, FileUtils.getFileType(Environment.getExternalStorageDirectory()));
        assertEquals(1, FileUtils.getFileType(new File("clip.MP4")));
        assertEquals(2, FileUtils.getFileType(new File("song.mp3")));
        assertEquals(3, FileUtils.getFileType(new File("photo.jpeg")));
        assertEquals(4, FileUtils.getFileType(new File("REPORT.PDF")));
        assertEquals(-1, FileUtils.getFileType(new File("archive")));
        // 1023 stays in bytes; 1536 / 1024 = 1.5 gives KB; 3 << 30 is exactly 3 GiB.
        assertEquals("1023 B", FileUtils.formatSize(1023));
        assertEquals("1.50 KB", FileUtils.formatSize(1536));
        assertEquals("3.00 GB", FileUtils.formatSize(3L << 30));
    }

    @Test
    public void withoutStorageNothingIsBoundAndBackCloses() {
        // With storage not mounted the dialog binds nothing: the header is empty, there is no
        // adapter and the buttons have no listeners, yet Back still dismisses it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        FilePickerDialog dialog = openPicker();
        assertEquals("", dialog.binding.tvDialogPickerName.getText().toString());
        assertNull(dialog.adapter);
        assertFalse(dialog.cancelButton.hasOnClickListeners());
        assertFalse(dialog.confirmButton.hasOnClickListeners());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unreadableStorageRootOpensAnEmptyList() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage reads as mounted but points at a directory that does not exist; the dialog still
        // opens, with no rows.
        ShadowEnvironment.setExternalStorageDirectory(new File("missing-storage").toPath());
        FilePickerDialog dialog = openPicker();
        assertTrue(dialog.isShowing());
        assertEquals(0, dialog.adapter.getItemCount());
    }
}
