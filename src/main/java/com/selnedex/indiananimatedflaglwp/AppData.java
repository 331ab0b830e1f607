/*
 * Application subclass that sets up StrictMode and OneSignal push notifications at start, then
 * opens the shared preferences other classes read through static fields.
 */
package com.selnedex.indiananimatedflaglwp;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.onesignal.OneSignal;

public class AppData extends Application {
    static SharedPreferences preferences;
    static SharedPreferences.Editor editor;

    public static int getSelectedFlag() {
        // Valid only after onCreate has set preferences; returns 0, the first flag, when nothing
        // is stored under "NAME".
        return preferences.getInt("NAME", 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // OneSignal Initialization
            OneSignal.Builder builder = OneSignal.startInit(this);
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            // Any exception from OneSignal setup is swallowed, so startup continues without
            // notifications.
            builder.init();


        } catch (Exception e) {


        }
        preferences = getSharedPreferences("WallpaperFLGANIPreferences", MODE_PRIVATE);
        editor = preferences.edit();
    }
}
