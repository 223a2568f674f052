/*
 * Runs FileMediaHandler on Robolectric with real files in a temporary folder and checks where each
 * kind of file lands. Images and GIFs go to the image view, PDFs to the PDF view and .mp4 files to
 * the player; text goes to a chooser and unknown kinds are rejected. Native graphics mode makes
 * real PNG decoding and pixel reads work.
 */
package com.wellavel.sdcardrepairvtwo;

import static com.wellavel.sdcardrepairvtwo.TestFiles.centerColor;
import static com.wellavel.sdcardrepairvtwo.TestFiles.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.exoplayer2.Player;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileMediaHandlerTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * setup() drives the activity through create, start and resume, so the viewer has already
     * handled the file when the controller returns; the path travels under the "filepath" extra.
     */
    static ActivityController<FileMediaHandler> viewer(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileMediaHandler.class)
                .putExtra("filepath", file.getPath());
        return Robolectric.buildActivity(FileMediaHandler.class, intent).setup();
    }

    File file(String name, String content) throws Exception {
        File file = folder.newFile(name);
        // Writes the string's bytes, in the platform charset, into the empty file that newFile
        // created.
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    @Test
    public void imageIsShown() throws Exception {
        FileMediaHandler activity = viewer(TestFiles.png(folder.newFile("photo.png"), 2048)).get();
        assertTrue(shown(activity.imageView));
        assertFalse(shown(activity.playerView));
        assertFalse(shown(activity.pdfView));
        assertEquals(Color.BLUE, centerColor(activity.imageView));
        // A 2048-pixel source must arrive narrower than 2048, so the viewer downsamples large
        // images instead of showing them at full size.
        assertTrue(((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getWidth() < 2048);
    }

    @Test
    public void gifAndPdfShowInPlace() throws Exception {
        // The .gif name holds PNG bytes, so this proves that GIF-named files reach the image view
        // and decode by their content.
        FileMediaHandler gif = viewer(TestFiles.png(folder.newFile("dot.gif"))).get();
        assertEquals(Color.BLUE, centerColor(gif.imageView));

        FileMediaHandler pdf = viewer(file("a.pdf", "%PDF-1.4\n%%EOF\n")).get();
        // Drains queued main-looper work so that any pending PDF loading settles before the view
        // and finish state are checked.
        TestFiles.idle();
        assertTrue(shown(pdf.pdfView));
        assertFalse(pdf.isFinishing());
    }

    @Test
    public void documentGoesToChooserWithItsType() throws Exception {
        File txt = file("notes.txt", "hello");
        FileMediaHandler activity = viewer(txt).get();
        // A .txt file is not shown in place: the viewer starts a chooser that wraps a VIEW intent
        // for a content URI with read permission granted, and reading that URI back must return
        // the file's bytes.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
            assertEquals("hello", new String(in.readAllBytes()));
        }
        // The MIME type follows from the .txt extension.
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void mediaPlaysInPlayerWhoseStateDrivesProgressBar() throws Exception {
        // Text bytes under an .mp4 name: the type is chosen by extension, so the player path runs
        // even though the content cannot play.
        ActivityController<FileMediaHandler> controller = viewer(file("clip.mp4", "not really a video"));
        FileMediaHandler activity = controller.get();
        assertTrue(shown(activity.playerView));
        assertEquals(activity.player, activity.playerView.getPlayer());
        assertTrue(activity.player.getPlayWhenReady());

        // Stopping and then re-preparing puts the player into buffering, which the listener turns
        // into a visible progress bar.
        activity.player.stop();
        activity.player.prepare();
        assertTrue(shown(activity.progressBar));
        // Destroying the activity must leave the player idle, and that state change hides the bar
        // again.
        controller.destroy();
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        assertFalse(shown(activity.progressBar));
    }

    @Test
    public void undecodableFileToastsAndFinishes() throws Exception {
        // An extension outside every type list produces a toast and closes the viewer.
        FileMediaHandler activity = viewer(file("data.bin", "plain text")).get();
        assertEquals("not supported yet!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullscreenButtonTogglesAndBackReturnsToStorage() {
        // The file does not exist, so only the fullscreen button and Back are exercised; each
        // click flips the orientation between landscape and portrait and swaps the icon to match.
        FileMediaHandler activity = viewer(new File(folder.getRoot(), "missing.png")).get();
        activity.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_fullscreen_exit, shadowOf(activity.fullscreenButton.getDrawable()).getCreatedFromResId());
        activity.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_fullscreen, shadowOf(activity.fullscreenButton.getDrawable()).getCreatedFromResId());

        // Back starts the storage screen explicitly and finishes the viewer.
        activity.onBackPressed();
        assertEquals(StorageFetchingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
