/*
 * Keeps a Google interstitial ready. AdManager.loadAdmobInterstitial attaches it, and after the ad
 * is closed or fails to load it asks that manager to build and load a new one.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

class InterstitialLoadListener extends AdListener {
    final com.selnedex.indiananimatedflaglwp.AdManager adManager;
    /**
     * This is the context given to the load that created this listener, so every reload uses that
     * same context.
     */
    final android.content.Context appContext;

    InterstitialLoadListener(com.selnedex.indiananimatedflaglwp.AdManager adManager, Context context) {
        super();
        this.adManager = adManager;
        this.appContext = context;
    }

    // reload the interstitial
    @Override
    public void onAdClosed() {
        adManager.loadAdmobInterstitial(appContext);
    }

    @Override
    public void k() {

    }

    // reload the interstitial
    @Override
    public void onAdFailedToLoad(int errorCode) {
        adManager.loadAdmobInterstitial(appContext);
    }
}
