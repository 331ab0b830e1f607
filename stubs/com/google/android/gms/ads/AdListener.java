// Stand-in for the AdMob SDK (no network): the ad listener. Each method is a callback that
// the ad calls; the app's listeners override the ones they need.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }

    /** The ad loaded. */
    public void onAdLoaded() {
    }

    public void e() {
    }

    public void k() {
    }
}
