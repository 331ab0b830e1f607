// Stand-in for the AdMob SDK (no network): the banner view. Loading a request shows a
// banner-sized solid placeholder with a word on it and tells the listener that it loaded; destroying
// it drops the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdSize size = AdSize.BANNER;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setWidth((int) (size.width * density));
        setHeight((int) (size.height * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(21, 101, 192));
        setTextColor(Color.WHITE);
        setText("Ad");
        Log.i("AdMob", "banner shown: " + adUnitId);
        // Fires synchronously here; the real SDK reports onAdLoaded after an asynchronous network
        // load.
        if (listener != null)
            listener.onAdLoaded();
    }

    public void destroy() {
        Log.i("AdMob", "banner destroyed: " + adUnitId);
        listener = null;
    }
}
