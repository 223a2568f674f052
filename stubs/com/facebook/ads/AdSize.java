// Stand-in for the Audience Network ad service (not rebuilt here): a banner's height.
package com.facebook.ads;

public enum AdSize {
    /**
     * Only this size exists here; the real AdSize also offers taller banner and rectangle sizes.
     */
    BANNER_HEIGHT_50
}
