/*
 * Opens the store listing for com.example.funnyjokesimages when the layout1 tile is tapped. It
 * tries the store-app URI first and the web-store URI second.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class JokesAppLinkListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    JokesAppLinkListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getMarketPrefix() + "com.example.funnyjokesimages"));
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getWebStorePrefix() + "com.example.funnyjokesimages"));
            mainActivity.startActivity(intent);
        }
    }
}
