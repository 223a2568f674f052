// Stand-in for the Audience Network ad service (not rebuilt here): an empty banner that never gets an ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    /**
     * The placement id and size are ignored here, unlike the real view, which uses them when it
     * requests a banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
        removeAllViews();
    }
}
