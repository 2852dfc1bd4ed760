package com.evtanor.neymarwallpapers;

/**
 * Values shared across the screens.
 */
public class Constant {

    /**
     * Wallpapers opened since the last interstitial; MainActivity's onResume starts one at 5.
     */
    public static int Counter = 0;
}
