// Stand-in for the ad SDK (the ad service is not rebuilt): only the members that MainActivity calls.
package com.facebook.ads;

/** A banner's height in dp. */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
