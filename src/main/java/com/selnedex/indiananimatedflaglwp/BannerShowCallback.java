/*
 * Runs on MainActivity's handler and makes the ad container visible when the banner-loaded code
 * 121 arrives. MainActivity hides that container in onCreate.
 */
package com.selnedex.indiananimatedflaglwp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BannerShowCallback implements Handler.Callback {
    final MainActivity mainActivity;

    BannerShowCallback(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 121) {
            mainActivity.adContainer.setVisibility(View.VISIBLE);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;

    }
}
