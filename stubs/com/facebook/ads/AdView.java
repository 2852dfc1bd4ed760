// Stand-in for the ad SDK (the ad service is not rebuilt): only the members that MainActivity calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** A banner: a plain grey view of the size's height, where the real SDK would show an ad. */
public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight(Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }

    /** Nothing to fetch: the stand-in shows no ad. */
    public void loadAd() {
    }

    /** Nothing to release: the stand-in holds no ad. */
    public void destroy() {
    }
}
