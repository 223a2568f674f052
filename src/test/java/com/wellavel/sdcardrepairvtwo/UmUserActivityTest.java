/*
 * Follows home to the user manual screen and checks its banner ad, the contact button's mail
 * chooser, and Back.
 */
package com.wellavel.sdcardrepairvtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UmUserActivityTest {

    @Test
    public void contactButtonOffersMailAndBackGoesHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnmanual).performClick();
        UmUserActivity activity = Robolectric.buildActivity(UmUserActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        // The banner container's first child must be the ad view.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        ((ViewGroup) banner.getParent()).getChildAt(1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser is titled "Send mail" and wraps a SENDTO intent.
        assertEquals("Send mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        Uri uri = mail.getData();
        assertEquals("mailto", uri.getScheme());
        // The mailto URI carries a URL-encoded subject followed by the body; decoding it must
        // reveal the manual text line.
        assertTrue(uri.toString().startsWith("mailto:support@mail.example?&subject=User%20manual%20issues&body="));
        assertTrue(Uri.decode(uri.toString()).contains("User manual invoiceProgram\n"));

        // Back starts home explicitly.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
