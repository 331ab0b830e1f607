// Stand-in for the StartApp SDK (no network): initialisation only logs.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Activity activity, String appId, boolean returnAds) {
        Log.i("StartApp", "initialised: " + appId);
    }
}
