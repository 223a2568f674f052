/*
 * Covers the storage screen reached from home. Picking a file shows a preview and its path, and
 * Open passes the path to the viewer. Denied permissions block the picker, repair either opens a
 * settings screen or reports a fixed card, and Back returns home.
 */
package com.wellavel.sdcardrepairvtwo;

import static com.wellavel.sdcardrepairvtwo.TestFiles.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.Settings;

import filepicker.dialog.FilePickerDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageFetchingActivityTest {

    /**
     * Goes through the home button so that the screen starts with the same intent the app builds.
     */
    static StorageFetchingActivity fromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnstorage).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(StorageFetchingActivity.class, started).setup().get();
    }

    static StorageFetchingActivity granted() {
        StorageFetchingActivity activity = fromHome();
        // Permissions are granted after the activity is created; the tests rely on the pick button
        // checking them only when it is clicked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return activity;
    }

    /**
     * The user's full path: open the picker, select the named row, then confirm.
     */
    static void pick(StorageFetchingActivity activity, String name) {
        FilePickerDialog dialog = TestFiles.openPicker(activity);
        tap(dialog, name);
        dialog.confirmButton.performClick();
    }

    @Test
    public void pickedImageShowsAndOpensInTheViewer() throws Exception {
        File png = TestFiles.png(new File(TestFiles.storage(), "photo.png"), 2048);
        StorageFetchingActivity activity = granted();
        pick(activity, "photo.png");
        // A 2048-pixel image appears on the pick button scaled down to 512 pixels wide.
        assertEquals(512, ((BitmapDrawable) activity.pickButton.getDrawable()).getBitmap().getWidth());
        assertEquals("File Path:", activity.contentTypeView.getText().toString());
        // The path text begins with the file path followed by a newline and a note, and is drawn
        // in black.
        assertTrue(activity.contentDataView.getText().toString().startsWith(png.getPath() + "\nNote:"));
        assertEquals(Color.BLACK, activity.contentDataView.getCurrentTextColor());

        // Open starts the viewer with the picked path under "filepath" and finishes this screen.
        activity.findViewById(R.id.btnopen).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileMediaHandler.class.getName(), viewer.getComponent().getClassName());
        assertEquals(png.getPath(), viewer.getStringExtra("filepath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherFileShowsFolderIconAndCancelToasts() throws Exception {
        TestFiles.storage();
        StorageFetchingActivity activity = granted();
        pick(activity, "notes.txt");
        // A pick that is not an image shows the folder icon on the button instead of a preview.
        assertEquals(R.drawable.ic_baseline_folder_24, shadowOf(activity.pickButton.getDrawable()).getCreatedFromResId());

        // Cancelling a freshly opened picker shows a toast.
        TestFiles.openPicker(activity).cancelButton.performClick();
        assertEquals("Canceled!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionsRunNoAction() {
        StorageFetchingActivity activity = fromHome();
        activity.pickButton.performClick();
        // Without permissions, the click asks for them under request code 303.
        assertEquals(303, shadowOf(activity).getLastRequestedPermission().requestCode);
        // One denied entry is enough: the screen shows a toast and no picker dialog opens.
        activity.onRequestPermissionsResult(303, StorageFetchingActivity.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission are required to work correctly", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void repairOpensMemoryCardOrInternalStorageSettings() {
        StorageFetchingActivity activity = granted();
        activity.btnrepair.performClick();
        // By default, repair starts the memory card settings screen.
        assertEquals(Settings.ACTION_MEMORY_CARD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With activity checking on, only intents that resolve may start; here only the internal
        // storage settings intent resolves, and that is the one repair starts.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), new ResolveInfo());
        activity.btnrepair.performClick();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // When the storage is removable and mounted, repair reports a fixed card in the info area
        // instead of opening settings.
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.btnrepair.performClick();
        assertEquals("Information", activity.contentTypeView.getText().toString());
        assertEquals("Your SD card is fixed, try it", activity.contentDataView.getText().toString());
    }

    @Test
    public void openWithoutPickAlertsAndBackGoesHome() {
        StorageFetchingActivity activity = fromHome();
        // Open with nothing picked shows the alert both as a toast and in red in the info area,
        // and starts nothing.
        activity.findViewById(R.id.btnopen).performClick();
        String alert = activity.getString(R.string.alerttxt);
        assertEquals(alert, ShadowToast.getTextOfLatestToast());
        assertEquals(alert, activity.contentDataView.getText().toString());
        assertEquals(Color.RED, activity.contentDataView.getCurrentTextColor());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back starts home explicitly.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
