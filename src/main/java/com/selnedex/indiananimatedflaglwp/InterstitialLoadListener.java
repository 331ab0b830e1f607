package com.selnedex.indiananimatedflaglwp;

import android.content.Context;

/**
 * Keeps the context so a new interstitial can be loaded from either callback. Each reload
 * registers a fresh listener of this type.
 */
class InterstitialLoadListener extends com.google.android.gms.ads.a_2 {
    final com.selnedex.indiananimatedflaglwp.AdManager adManager;
    final android.content.Context appContext;

    InterstitialLoadListener(com.selnedex.indiananimatedflaglwp.AdManager adManager, Context context) {
        super();
        this.adManager = adManager;
        this.appContext = context;
    }

    // reload the interstitial
    @Override
    public void a() {
        adManager.loadAdmobInterstitial(appContext);
    }

    @Override
    public void k() {

    }

    // reload the interstitial
    @Override
    public void a(int errorCode) {
        adManager.loadAdmobInterstitial(appContext);
    }
}
