/*
 * Opens the store listing for com.example.photosketchmask from the layout2 tile. It tries the
 * store-app URI and falls back to the web-store URI.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SketchMaskLinkListener implements android.view.View.OnClickListener {
    final com.selnedex.indiananimatedflaglwp.MainActivity mainActivity;

    SketchMaskLinkListener(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getMarketPrefix() + "com.example.photosketchmask"));
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getWebStorePrefix() + "com.example.photosketchmask"));
            mainActivity.startActivity(intent);
        }
    }
}
