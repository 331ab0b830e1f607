/*
 * Opens the store listing for package com.example.myindiadp. It first tries the store-app prefix
 * from MainActivity.getMarketPrefix, then the web prefix from getWebStorePrefix.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class IndiaDpLinkListener implements android.view.View.OnClickListener {
    final com.selnedex.indiananimatedflaglwp.MainActivity mainActivity;

    IndiaDpLinkListener(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mainActivity.getMarketPrefix() + "com.example.myindiadp"));
                mainActivity.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mainActivity.getWebStorePrefix() + "com.example.myindiadp"));
                mainActivity.startActivity(intent);
            }
        }
}
