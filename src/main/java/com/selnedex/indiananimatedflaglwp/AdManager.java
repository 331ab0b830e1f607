/*
 * Shows full-screen interstitial ads from the Google Mobile Ads, Facebook Audience Network and
 * StartApp libraries, limited by a shared cooldown. showRandomInterstitial works only while
 * adsEnabled is true. It picks one of the two preloaded interstitials at random to try first,
 * falls back to the other, and last of all calls StartApp. Every path that shows an ad calls
 * startCooldown, which clears adsEnabled until a CooldownTimer sets it back five seconds later.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.Context;
import android.os.CountDownTimer;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;

public class AdManager {
    /**
     * Checked only by showRandomInterstitial; calling the show methods directly ignores it.
     */
    boolean adsEnabled = true;
    CountDownTimer cooldownTimer = null;

    /**
     * Created lazily by the MainActivity and Prefs constructors, so both share one cooldown.
     */
    public static AdManager instance;

    public void startCooldown() {
        try {
            // Cancelling the running timer restarts the full window; otherwise its earlier
            // onFinish would set adsEnabled back to true too soon.
            if (cooldownTimer != null) {
                cooldownTimer.cancel();
                cooldownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adsEnabled = false;
        // Runs for 5000 ms and ticks every 1000 ms; only onFinish has any effect.
        cooldownTimer = new CooldownTimer(this,5000, 1000);
        cooldownTimer.start();


    }

    com.google.android.gms.ads.InterstitialAd admobInterstitial = null;

    /**
     * Returns true only when show() was called. Otherwise, or on an exception, it starts a new load
     * so a later call may succeed.
     */
    public boolean showAdmobInterstitial(Context ctx) {
        boolean shown = false;
        try {
            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                admobInterstitial.show();
                shown = true;
                startCooldown();
            } else {
                loadAdmobInterstitial(ctx);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadAdmobInterstitial(ctx);
        }

        return shown;
    }

    public void loadAdmobInterstitial(Context ctx) {
        try {
            // A new object on each load; InterstitialLoadListener calls back here after a close or
            // a failed load, so a fresh ad is always requested.
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(ctx);

            admobInterstitial.setAdUnitId(ctx.getResources()
                    .getString(R.string.interstitial_id));
            admobInterstitial.loadAd(new AdRequest.Builder().build());
            admobInterstitial.setAdListener(new InterstitialLoadListener(this,ctx));
        } catch (Exception e) {

        }
    }

    public void showRandomInterstitial(Context appContext, boolean firstLaunchAfterInstall) {
        if (adsEnabled) {
            // nextInt(2) yields 0 or 1, so each network goes first about half the time.
            int random = new Random().nextInt(2);

            try {
                if (random == 0) {

                    // The || short-circuits: if AdMob shows, the Facebook method is not called and
                    // its ad is not reloaded. If AdMob is not loaded, it starts a reload, returns
                    // false, and Facebook is tried next.
                    boolean shown = showAdmobInterstitial(appContext) || showFacebookInterstitial(appContext);

                    if (!shown) {
                        // The cooldown starts here whatever StartApp actually displays.
                        StartAppAd.showAd(appContext);
                        startCooldown();
                    }


                } else {
                    boolean shown = showFacebookInterstitial(appContext) || showAdmobInterstitial(appContext);
                    if (!shown) {
                        StartAppAd.showAd(appContext);
                        startCooldown();
                    }
                }
            } catch (Exception e) {

            }

        }

    }


    InterstitialAd fbInterstitial;

    /**
     * Always starts a fresh load afterwards, destroying and replacing fbInterstitial, whether or
     * not an ad was shown. While fbInterstitial is null, nothing is shown.
     */
    public boolean showFacebookInterstitial(Context ctx) {
        boolean shown = false;
        try {
            if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
                shown = true;

                startCooldown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (fbInterstitial != null)
                fbInterstitial.destroy();
            fbInterstitial = new InterstitialAd(ctx, ctx.getResources().getString(R.string.interstitial_id_fb_inbetween));


            fbInterstitial.loadAd();
        } catch (Exception e) {

        }
        return shown;
    }
}
