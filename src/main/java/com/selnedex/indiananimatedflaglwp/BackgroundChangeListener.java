/*
 * Handles a pick in the settings list. The index string is parsed, saved under NAME and mapped to
 * a GIF resource for the wallpaper, and then an interstitial is requested.
 */
package com.selnedex.indiananimatedflaglwp;

import android.preference.Preference;

/**
 * Stores the picked list entry as the selected flag, switches the running wallpaper to it and
 * asks for an interstitial. Returning true lets the list keep the pick.
 */
class BackgroundChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * Indexes 0 to 7 map to flag1 to flag8, so the pick "2" selects R.raw.flag3.
     */
    static final int[] FLAGS = {R.raw.flag1, R.raw.flag2, R.raw.flag3, R.raw.flag4,
            R.raw.flag5, R.raw.flag6, R.raw.flag7, R.raw.flag8};
    final Prefs prefs;

    BackgroundChangeListener(com.selnedex.indiananimatedflaglwp.Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The entry values are "0" to "7", the same indexes that WallpaperChoiceListener saves.
        int item = Integer.parseInt((String) newValue);
        // commit writes the choice synchronously, before the running wallpaper switches.
        AppData.editor.putInt("NAME", item).commit();
        GifLiveWallPaper.flagResource = FLAGS[item];
        prefs.adManager.showRandomInterstitial(prefs.getApplicationContext(), false);
        return true;
    }
}
