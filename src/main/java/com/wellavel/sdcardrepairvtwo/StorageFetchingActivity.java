/*
 * Screen where the user picks a file, then either opens it or jumps to the system storage
 * settings. Both buttons route through onClick, which records the clicked view id in
 * pendingActionId and checks the storage read and write permissions. Once both are held, an
 * interstitial ad is shown if one is loaded; otherwise the action runs at once. handleAction
 * performs the recorded action, and the ad listener runs it after the ad is dismissed, then loads
 * the next ad. The picked path is kept in filePath, which btnOpnClk passes to FileMediaHandler.
 */
package com.wellavel.sdcardrepairvtwo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import filepicker.dialog.FilePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageFetchingActivity extends AppCompatActivity implements
        View.OnClickListener {
    public final String tag = StorageFetchingActivity.class.getSimpleName();
    public ImageButton pickButton;
    public TextView contentTypeView;
    public TextView contentDataView;
    /**
     * Null until a file is picked; btnOpnClk checks for that before opening.
     */
    public String  filePath;
    public Button btnrepair;
    public Context context;
    /**
     * Both of these must be granted before any button action runs.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public com.facebook.ads.InterstitialAd interstitialAd;
    public InterstitialAd.InterstitialLoadAdConfig loadAdConfig;
    /**
     * View id of the last clicked button, read later by the permission callback and by the
     * ad-dismissed callback, both of which can run after onClick has returned.
     */
    public int pendingActionId;

    @Override
    public void onClick(View view) {
        pendingActionId = view.getId();
        // Collects only the missing permissions, so the system dialog asks for just those.
        List<String> permissionsList = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            int permissionStatus = ContextCompat.checkSelfPermission(StorageFetchingActivity.this, permission);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        if (!permissionsList.isEmpty()) {
            // 303 is the request code matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(StorageFetchingActivity.this, permissionsList.toArray(new String[permissionsList.size()]),
                    303);
        } else {
            // With nothing missing, the callback is called directly with all-granted results, so
            // both paths end up in the same code.
            int[] grantResults = new int[PERMISSIONS.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(303, PERMISSIONS, grantResults);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 303:
                // An interrupted request delivers empty results, which allow nothing.
                boolean allowed = grantResults.length > 0;
                // Any entry that is not granted blocks the action.
                for (int i = permissions.length - 1; i >= 0; i--) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allowed = false;
                        break;
                    }
                }
                if (!allowed) {
                    showToast("Permission are required to work correctly");
                } else {
                    // If an ad is shown, the action waits for onInterstitialDismissed, so it runs
                    // once, after the ad closes.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        handleAction(pendingActionId);
                    }
                }
                break;
        }
    }

    /**
     * Dispatches on the clicked view's id; any other id only shows a toast.
     */
    public final void handleAction(int actionId) {
        switch (actionId) {
            case R.id.btnpick:
                // The dialog takes a cancel callback and a selection callback, and only the first
                // selected file is used.
                FilePickerDialog dialog = new FilePickerDialog(this, () ->
                        Toast.makeText(context, "Canceled!!", Toast.LENGTH_SHORT).show(), files -> {
                            filePath = files[0].getPath();
                            File pickedFile = new File(filePath);
                            // For files that are not images, decodeSampled returns null, so the
                            // button falls back to a folder icon.
                            if (pickedFile.exists()) {
                                // A large photo is decoded sampled down to about 512 pixels for
                                // the button, not at full size.
                                Bitmap pickImg =
                                        FileMediaHandler.decodeSampled(pickedFile.getAbsolutePath(), 512);
                                if (pickImg != null) {
                                    pickButton.setImageBitmap(pickImg);
                                } else {
                                    pickButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_folder_24));
                                    }
                                contentTypeView.setText("File Path:");
                                contentDataView.setText(String.format("%s\nNote: click on Open button to Open the file", filePath));
                                contentDataView.setTextColor(Color.BLACK);
                            }
                        });
                dialog.show();
                break;

            case R.id.btnrepair:
                // mounted is read only in the removable-storage branch below.
                boolean mounted =
                        Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                boolean removableStorage = Environment.isExternalStorageRemovable();
                // Both branches try the memory card settings screen first and fall back to
                // internal storage settings if starting it throws, for example
                // ActivityNotFoundException when no app handles that action.
                if (removableStorage == false) {
                    try {
                        Intent intent = new
                                Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                        startActivity(intent);
                        Log.e(tag, "switchButtons: Memroy card on");
                    } catch (Exception e) {
                        Intent internal_sdcardintent = new
                                Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                        startActivity(internal_sdcardintent);
                        Log.e(tag, "switchButtons: internal storage on");
                    }
                } else {
                    Log.e(tag, "switchButtons: Support card ");
                    try {
                        Intent intent = new
                                Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                        // The message is set only when the card is mounted, just before the
                        // settings screen opens.
                        if (mounted == true) {
                            Log.e(tag, "switchButtons: card is present");
                            contentTypeView.setText("Information");
                            contentDataView.setText("Your SD card is fixed, try it");

                        }
                        startActivity(intent);
                        Log.e(tag, "switchButtons: Memroy card on is supported device");
                    } catch (Exception e) {
                        Log.e(tag, "switchButtons: internal storage on supported device");
                        Intent internal_sdcardintent = new
                                Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                        startActivity(internal_sdcardintent);
                    }
                }
                break;
            default:
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Hands the path to FileMediaHandler and closes this screen; FileMediaHandler's back press
     * starts this screen anew, so filePath does not carry over.
     */
    public void btnOpnClk(View view) {
        if (filePath != null) {
            try {
                Intent handlerIntent = new Intent(context, FileMediaHandler.class);
                handlerIntent.putExtra("filepath", filePath);
                startActivity(handlerIntent);
                finish();
            } catch (Exception e) {
                showToast("Something went wrong: " + e.getMessage());
            }
        } else {
            showToast(getString(R.string.alerttxt));
            contentDataView.setText(getString(R.string.alerttxt));
            contentDataView.setTextColor(Color.RED);
        }
    }


    @Override
    public void onBackPressed() {
        // Back always goes to MainActivity and closes this screen.
        Intent returnIntent = new Intent(getBaseContext(), MainActivity.class);
        startActivity(returnIntent);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_fetching);
        context = getBaseContext();
        pickButton = findViewById(R.id.btnpick);
        btnrepair = findViewById(R.id.btnrepair);
        contentTypeView = findViewById(R.id.textcnttype);
        contentDataView = findViewById(R.id.textcontdata);
        // Initializes the ad SDK before the interstitial is created.
        AudienceNetworkAds.initialize(this);

// Initialize interstitialAd
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.interid));
        // Only onInterstitialDismissed affects the app's flow; the other callbacks just log.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(tag, "Interstitial ad dismissed.");

                // Interstitial dismissed callback
                interstitialAd.loadAd(loadAdConfig);
                // Runs the action that was put off when the ad was shown.
                handleAction(pendingActionId);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(tag, "Interstitial ad impression logged!");
            }
        };
        // The same config, carrying this listener, is reused for every reload.
        loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(listener).build();

        // Loading starts here so that an ad may be ready by the first click.
        interstitialAd.loadAd(loadAdConfig);

// repairbutton OnCLick
        btnrepair.setOnClickListener(this);


// Show up button handlers
        pickButton.setOnClickListener(this);


    }
    public final void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
