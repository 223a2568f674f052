// Stand-in for the Audience Network ad service (not rebuilt here): there is no service to start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
