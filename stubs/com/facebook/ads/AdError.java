// Stand-in for the ad SDK (the ad service is not rebuilt): only the members that MainActivity calls.
package com.facebook.ads;

/** Why an ad failed to load. */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
