/*
 * Handles a pick in the wallpaper chooser dialog. It saves the chosen index under NAME through
 * AppData.editor and maps the saved index to one of eight raw flag resources in
 * GifLiveWallPaper.flagResource. It then dismisses the dialog, opens the system live-wallpaper
 * screen and asks the shared AdManager to show an interstitial.
 */
package com.selnedex.indiananimatedflaglwp;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

class WallpaperChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    WallpaperChoiceListener(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // commit writes synchronously, before the chain below runs.
        AppData.editor.putInt("NAME", item).commit();
        // The chain uses AppData.getSelectedFlag(), not item. A stored value of 2 selects flag3,
        // and any value outside 0 to 7 falls back to flag1.
        if (AppData.getSelectedFlag() == 0) {
            GifLiveWallPaper.flagResource = R.raw.flag1;
        } else if (AppData.getSelectedFlag() == 1) {
            GifLiveWallPaper.flagResource = R.raw.flag2;
        } else if (AppData.getSelectedFlag() == 2) {
            GifLiveWallPaper.flagResource = R.raw.flag3;
        } else if (AppData.getSelectedFlag() == 3) {
            GifLiveWallPaper.flagResource = R.raw.flag4;
        } else if (AppData.getSelectedFlag() == 4) {
            GifLiveWallPaper.flagResource = R.raw.flag5;
        } else if (AppData.getSelectedFlag() == 5) {
            GifLiveWallPaper.flagResource = R.raw.flag6;
        } else if (AppData.getSelectedFlag() == 6) {
            GifLiveWallPaper.flagResource = R.raw.flag7;
        } else if (AppData.getSelectedFlag() == 7) {
            GifLiveWallPaper.flagResource = R.raw.flag8;
        } else {
            GifLiveWallPaper.flagResource = R.raw.flag1;
        }
        dialog.dismiss();
        Intent intent = new Intent(
                WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // ICE_CREAM_SANDWICH_MR1 is API 15. From API 16 the intent names this wallpaper service
        // directly; older versions open the general live-wallpaper chooser instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // The component is built from GifLiveWallPaper's own package and class name.
            String packageName = GifLiveWallPaper.class.getPackage().getName();
            String className = GifLiveWallPaper.class.getCanonicalName();
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(packageName, className));
        } else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        }
        mainActivity.startActivityForResult(intent, 0);
        // The ad request comes after the wallpaper screen is launched and is skipped while
        // AdManager's cooldown is running.
        mainActivity.adManager.showRandomInterstitial(mainActivity.getApplicationContext(), false);
    }
}
