/*
 * Opens this app's own store page, built from its package name. It tries the market scheme first
 * and the Play web page second.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateButtonListener implements android.view.View.OnClickListener {
    final com.selnedex.indiananimatedflaglwp.MainActivity mainActivity;

    RateButtonListener(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + mainActivity.getPackageName()));
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
            mainActivity.startActivity(intent);
        }
    }
}
