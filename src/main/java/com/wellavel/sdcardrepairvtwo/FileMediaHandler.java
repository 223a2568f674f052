/*
 * Shows the file whose path arrives in the "filepath" intent extra, choosing a viewer by how the
 * path ends. PDFs load into the embedded PDF view, other document types go to an outside app
 * through a chooser, audio and video play in an ExoPlayer bound to the player view, GIFs load
 * through Glide, and anything else is decoded as a bitmap or rejected with a toast. The display
 * branches set which of the image, player and PDF views is visible. The player lives in a field so
 * onDestroy can stop and release it, and back navigation returns to StorageFetchingActivity.
 */
package com.wellavel.sdcardrepairvtwo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.media.player.PlayerEventListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.FileDataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FileMediaHandler extends AppCompatActivity {
    public ImageView imageView,fullscreenButton;
    public PlayerView playerView;
    public PDFView pdfView;
    public SimpleExoPlayer player;
    public ProgressBar progressBar;
    public Context context;
    /**
     * Holds the state the fullscreen button last set; it starts false, so the first press switches
     * to landscape.
     */
    public boolean isFullscreen = false;

    /**
     * Endings that send a path to the document branch. Matching uses String.endsWith, which is
     * case-sensitive, so "a.PDF" does not match ".pdf".
     */
    public ArrayList<String> documentExtensions = new ArrayList<String>(Arrays.asList(".doc", ".docx", ".pdf",
            ".ppt", ".pptx", ".xls", ".xlsx", ".txt", ".zip", ".rar", ".rtf"));

    /**
     * Audio and video endings for the player branch; onCreate tests isDocument before isMedia, so
     * a path that set both flags would take the document branch.
     */
    public ArrayList<String> mediaExtensions = new ArrayList<String>(Arrays.asList(".3gp", ".webm", ".mbg", ".mb2",
            ".mpeg", ".mpe", ".mpv", ".ogg", ".mp4", ".m4p", ".m4v", ".avi", ".wmv", ".mov",
            ".qt", ".flv", ".swf", ".avchd",".mp3", ".m4a", ".flac", ".wav", ".wma", ".aac",
            ".aiff", ".pcm", ".alac", ".wave", ".aif", ".aifc", ".au", ".oga", ".mogg", ".m4r", ".caf"));

    /**
     * Both flags are set only by the ending scans in onCreate and are read once, right after them.
     */
    public boolean isDocument = false;
    public boolean isMedia = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_media_handler);

        imageView = findViewById(R.id.imageViewer);
        playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progress_bar);
        fullscreenButton = findViewById(R.id.bt_fullscreen);
        pdfView = findViewById(R.id.pdfView);

        context = getBaseContext();

        // The extra must be present, because the scans below call endsWith on this string
        // directly.
        String filepath = getIntent().getStringExtra("filepath");

        // Each scan stops at the first matching ending, since one match settles its flag; for
        // example, "/sdcard/a.docx" skips ".doc" and matches ".docx".
        for(int i = 0;i < documentExtensions.size();i++)
            if(filepath.endsWith(documentExtensions.get(i))){
                isDocument = true;
                break;
            }
        for(int i = 0;i < mediaExtensions.size();i++)
            if(filepath.endsWith(mediaExtensions.get(i))) {
                isMedia = true;
                break;
            }

        File file = new File(filepath);
        // If the file is absent, no branch runs and nothing is shown or toasted; execution goes
        // straight on to attaching the fullscreen listener.
        if (file.exists()){
            if(isDocument) {
                // Other apps read the file through the app's FileProvider, granted per intent.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                playerView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                Intent documentIntent = new Intent(Intent.ACTION_VIEW);
                // PDFs stay inside this activity; every other document type is handed to another
                // app.
                if (filepath.endsWith(".pdf")){
                    pdfView.setVisibility(View.VISIBLE);
                    // configure the viewer for the file, starting at the first page, and load it
                    PDFView.Configurator pdfConfigurator = pdfView.fromFile(file);
                    pdfConfigurator.enableSwipe(true);
                    pdfConfigurator.defaultPage(0);
                    pdfConfigurator.load();
                }else {
                    String type;
                    // Picks a MIME type from the ending so that the chooser offers apps that match
                    // it; the newer x-suffixed formats share the older type, so "report.xlsx" gets
                    // application/vnd.ms-excel.
                    if (filepath.endsWith(".ppt") || filepath.endsWith(".pptx"))
                        type = "application/vnd.ms-powerpoint";
                    else if (filepath.endsWith(".doc") || filepath.endsWith(".docx"))
                        type = "application/msword";
                    else if (filepath.endsWith(".xls") || filepath.endsWith(".xlsx"))
                        type = "application/vnd.ms-excel";
                    else if (filepath.endsWith(".zip"))
                        type = "application/zip";
                    else if (filepath.endsWith(".rar"))
                        type = "application/x-rar-compressed";
                    else if (filepath.endsWith(".rtf"))
                        type = "application/rtf";
                    else if (filepath.endsWith(".txt"))
                        type = "text/plain";
                    else
                        type = "*/*";

                    documentIntent.setDataAndType(uri, type);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read this content URI;
                    // without it, the provider would deny the read.
                    documentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser makes the user pick the handler, and this activity stays open
                    // behind it.
                    startActivity(Intent.createChooser(documentIntent, "Share using"));
                }
            }else if (isMedia) {
                Uri uri = Uri.parse(filepath);
                playerView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                pdfView.setVisibility(View.GONE);
                // Hides the status bar while media plays.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                DefaultLoadControl loadControl = new DefaultLoadControl();
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                DefaultTrackSelector trackSelector =
                        new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
                DefaultRenderersFactory renderersFactory =
                        new DefaultRenderersFactory(this);

                // The player is built from default components with adaptive track selection and
                // kept in the field so that onDestroy can release it.
                player =
                        new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector)
                                .setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build();

                // Describes the whole file: it starts at position 0, and a length of -1 means read
                // to the end.
                DataSpec dataSpec = new DataSpec(uri, 0, 0, -1, null, 0);
                FileDataSource fileDataSource = new FileDataSource();
                // The source is opened here so that getUri below reports the opened URI; a failed
                // open is only printed, and execution continues.
                try {
                    fileDataSource.open(dataSpec);
                } catch (FileDataSource.FileDataSourceException e) {
                    e.printStackTrace();
                }
                Uri dataUri = fileDataSource.getUri();

                // the media source reads through the already opened file source
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(() -> asDataSource(fileDataSource),
                        new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(dataUri));

                playerView.setPlayer(player);
                playerView.setKeepScreenOn(true);
                // prepare followed by setPlayWhenReady(true) starts playback as soon as enough is
                // buffered.
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);

                player.addListener(new PlayerEventListener(this));

            } else if (filepath.endsWith(".gif")) {
                imageView.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.GONE);
                pdfView.setVisibility(View.GONE);
                // Glide decodes and animates the GIF off the main thread and ties the request to
                // this activity's lifecycle.
                Glide.with(this).load(file).into(imageView);


            }else {
                // decodeFile returns null for data it cannot decode. That is how unsupported types
                // reach the toast, after which the activity closes. A large photo is decoded
                // sampled down to about the screen's size.
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Uses the larger screen dimension as the target for the image's longer side; a
                // 1080x2340 screen gives 2340.
                Bitmap bitmap = decodeSampled(filepath, Math.max(metrics.widthPixels, metrics.heightPixels));
                if (bitmap != null) {
                    imageView.setVisibility(View.VISIBLE);
                    playerView.setVisibility(View.GONE);
                    pdfView.setVisibility(View.GONE);
                    imageView.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(context, "not supported yet!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }


// on FullScreen button Click

            fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each press flips the orientation and the icon, then updates the flag to
                    // match.
                    if (isFullscreen) {
                        fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen));

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                        isFullscreen = false;

                    } else {
                        fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_exit));

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                        isFullscreen = true;

                    }
                }
            });




    }
    @Override
    public void onDestroy() {
        // player is set only in the media branch, so for every other file it is still null here.
        if (player != null) {
            player.stop();
            player.release();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Back always starts the picker screen and closes this one.
        Intent intent = new Intent(getBaseContext(), StorageFetchingActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Decodes the file with its bounds read first, sampled so that its longer side comes down to
     * about size pixels, not at full size. Null for data that cannot be decoded.
     */
    public static Bitmap decodeSampled(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options; it allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Integer division sets the sample factor: a 4000x3000 image with size 512 gives 4000/512
        // = 7, and BitmapFactory rounds that down to a power of two, 4. max(1, …) keeps images
        // smaller than size at full scale, and undecodable data reports -1 bounds, which also
        // gives 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
    /**
     * Lets the factory lambda hand back the one opened FileDataSource typed as DataSource; every
     * call returns that same instance.
     */
    public  static  DataSource asDataSource(FileDataSource fileDataSource) {
        return fileDataSource;
    }
}
