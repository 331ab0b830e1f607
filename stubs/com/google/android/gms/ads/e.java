// Stand-in for the AdMob SDK (no network): the interstitial. A load makes it ready at once;
// showing it logs, uses it up and tells the listener that it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class e {
    private String adUnitId;
    private a_2 listener;
    private boolean ready;

    public e(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        ready = true;
        if (listener != null)
            listener.d();
    }

    public boolean a() {
        return ready;
    }

    public void b() {
        Log.i("AdMob", "interstitial shown: " + adUnitId);
        ready = false;
        if (listener != null)
            listener.a();
    }
}
