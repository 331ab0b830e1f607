// Stand-in for the StartApp SDK (no network): showing an ad only logs.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public final class StartAppAd {
    private StartAppAd() {
    }

    /**
     * Does nothing; the real call turns off automatic interstitials.
     */
    public static void disableAutoInterstitial() {
    }

    public static void showAd(Context context) {
        Log.i("StartApp", "interstitial shown");
    }
}
