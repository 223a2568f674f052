// Stand-in for the Audience Network ad service (not rebuilt here): an ad as the listeners see it.
package com.facebook.ads;

public interface Ad {
}
