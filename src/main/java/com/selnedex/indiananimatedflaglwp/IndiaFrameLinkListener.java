/*
 * Opens the store listing for package com.example.indiaframe. It tries MainActivity's store-app
 * prefix first and falls back to its web-store prefix.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class IndiaFrameLinkListener implements android.view.View.OnClickListener {
    final com.selnedex.indiananimatedflaglwp.MainActivity mainActivity;

    IndiaFrameLinkListener(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getMarketPrefix() + "com.example.indiaframe"));
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getWebStorePrefix() + "com.example.indiaframe"));
            mainActivity.startActivity(intent);
        }
    }
}
