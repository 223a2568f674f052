// Stand-in for the Audience Network ad service (not rebuilt here): why no ad came.
package com.facebook.ads;

/**
 * Carries only a message, unlike the real AdError, which also exposes an error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
