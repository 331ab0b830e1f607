/*
 * Opens MainActivity's wallpaper chooser dialog when the wall button is tapped.
 */
package com.selnedex.indiananimatedflaglwp;

import android.view.View;

class WallpaperChooserClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    WallpaperChooserClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.showWallpaperChooser();
    }
}
