/*
 * Help screen that shows a banner ad inside the banner container and offers an email contact
 * action. The ad view is destroyed with the activity, and back returns to MainActivity.
 */
package com.wellavel.sdcardrepairvtwo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class UmUserActivity extends AppCompatActivity {
    public com.facebook.ads.AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_um_user);
        AudienceNetworkAds.initialize(this);
// add Ad
        adView = new com.facebook.ads.AdView(this, getString(R.string.bannerid), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the banner ad to the ad container
        adContainer.addView(adView);
        // The banner loads after it has been added to the container.
        adView.loadAd();
    }
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Builds a mailto URI with an encoded subject and body; ACTION_SENDTO with a mailto URI
     * narrows the chooser to email apps. If no app can take it, a long toast shows the error
     * message.
     */
    public void CUclick(View view) {
        try {
            String uriText =
                    "mailto:" + "support@mail.example" +
                            "?&subject=" + Uri.encode("User manual issues") +
                            "&body=" + Uri.encode("User manual invoice" + getString(R.string.app_name) + "\n ----------------\n");
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(uriText));
            startActivity(Intent.createChooser(intent, "Send mail"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getBaseContext(), "No app to handle email : " + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }
}
