/*
 * Opens the store listing for com.example.photoeditor from the layout4 tile. It tries the
 * store-app prefix first and the web prefix second.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PhotoEditorLinkListener implements android.view.View.OnClickListener {
    final com.selnedex.indiananimatedflaglwp.MainActivity mainActivity;

    PhotoEditorLinkListener(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getMarketPrefix() + "com.example.photoeditor"));
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mainActivity.getWebStorePrefix() + "com.example.photoeditor"));
            mainActivity.startActivity(intent);
        }
    }
}
