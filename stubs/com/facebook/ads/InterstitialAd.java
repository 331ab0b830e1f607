// Stand-in for Facebook Audience Network (no network): an interstitial that is ready once
// loaded and used up once shown or destroyed.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        // Ready at once here, unlike the real SDK, which loads over the network asynchronously.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Facebook", "interstitial shown: " + placementId);
        loaded = false;
    }

    public void destroy() {
        Log.i("Facebook", "interstitial destroyed: " + placementId);
        loaded = false;
    }
}
