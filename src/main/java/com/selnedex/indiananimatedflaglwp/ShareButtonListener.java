/*
 * On click, builds a plain-text send intent carrying the store web link and starts it wrapped in a
 * system chooser titled "Share via".
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's web store link through the system chooser.
 */
class ShareButtonListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    ShareButtonListener(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the activity's web store prefix followed by its package name;
        // MainActivityTest checks this exact text.
        intent.putExtra(Intent.EXTRA_TEXT, mainActivity.getWebStorePrefix() + mainActivity.getPackageName());
        mainActivity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
