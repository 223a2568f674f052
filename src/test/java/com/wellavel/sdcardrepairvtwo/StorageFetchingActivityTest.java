package com.wellavel.sdcardrepairvtwo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import filepicker.dialog.FilePickerDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageFetchingActivityTest {

    @Test
    public void pickedFileOpensInViewer() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File png = new File(Environment.getExternalStorageDirectory(), "dot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.storageButton.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        StorageFetchingActivity activity = Robolectric.buildActivity(StorageFetchingActivity.class, started).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.pickButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilePickerDialog dialog = (FilePickerDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.folderList;
        System.out.println("children " + list.getChildCount() + " header " + dialog.binding.tvDialogPickerName.getText() + "|" + dialog.binding.tvDialogPickerPath.getText()+ "|" + dialog.binding.tvDialogPickerInfo.getText()+ "|" + dialog.binding.tvDialogPickerTitle.getText());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.confirmButton.performClick();
        assertEquals(png.getPath(), activity.filePath);
        assertEquals("File Path:", activity.contentTypeView.getText().toString());
        activity.findViewById(R.id.btnopen).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(png.getPath(), viewer.getStringExtra("filepath"));
    }
}
