/*
 * Opens the store listing for com.example.indianflaglwp. MainActivity attaches it both to the
 * indian_flag button and to the layout3 tile.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class IndianFlagLinkListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    IndianFlagLinkListener(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getMarketPrefix() + "com.example.indianflaglwp"));
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getWebStorePrefix() + "com.example.indianflaglwp"));
            mainActivity.startActivity(intent);
        }
    }
}
