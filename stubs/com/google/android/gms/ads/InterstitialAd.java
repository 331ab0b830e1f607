// Stand-in for the AdMob SDK (no network): the interstitial. A load makes it ready at once;
// showing it logs, uses it up and tells the listener that it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ready = true;
        if (listener != null)
            listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return ready;
    }

    public void show() {
        Log.i("AdMob", "interstitial shown: " + adUnitId);
        ready = false;
        if (listener != null)
            listener.onAdClosed();
    }
}
