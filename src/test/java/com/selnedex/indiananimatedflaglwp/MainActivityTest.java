/*
 * Tests MainActivity's screens under Robolectric. Each test starts a fresh activity with the ad
 * manager singleton cleared, clicks a view and checks the saved choice, the started intent or the
 * dialog. Store links are checked twice: once where the market link is taken, and again after
 * onlyBrowserInstalled, where the activity must fall back to the web link.
 */
package com.selnedex.indiananimatedflaglwp;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Prefix of the link that opens the store app.
     */
    static final String MARKET = "market://details?id=";
    /**
     * Prefix of the store's web page, the fallback that a browser can open.
     */
    static final String WEB = "http://play.google.com/store/apps/details?id=";

    MainActivity activity;

    @Before
    public void start() {
        // Clearing the shared singleton keeps one test's shown ad, and the five-second pause after
        // it, from reaching the next test.
        AdManager.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static int interstitialsShown() {
        // Counts across all three networks, so the checks hold whichever network showed the ad.
        return AdManagerTest.shownBy("AdMob") + AdManagerTest.shownBy("Facebook") + AdManagerTest.shownBy("StartApp");
    }

    /** Where no app takes market links, a browser still takes web links. */
    void onlyBrowserInstalled() {
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an intent that no activity takes fails, so the
        // market link now fails and only web links go through.
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    String nextStartedUri() {
        // Takes the next intent the activity started off the recorded list, so each call sees the
        // following one.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void appStartsAndSizesTheHomeScreenFromTheDisplay() {
        // The OneSignal log shows that the app's startup ran.
        assertFalse(ShadowLog.getLogsForTag("OneSignal").isEmpty());
        assertNotNull(AppData.editor);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Sizes scale from a 720 by 1280 design with integer division. A 320-pixel-wide display
        // gives 320 * 130 / 720 = 57, and 470 pixels of height give 470 * 100 / 1280 = 36.
        assertEquals(width * 130 / 720, activity.findViewById(R.id.img6).getWidth());
        assertEquals(height * 100 / 1280, activity.findViewById(R.id.btnGoToWall).getHeight());
    }

    @Test
    public void bannerBarShowsOnceTheBannerLoaded() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Pausing the main looper holds back work posted during create, so the bar stays gone
        // until idle runs that work.
        shadowOf(Looper.getMainLooper()).pause();
        controller.create();
        assertEquals(View.GONE, controller.get().findViewById(R.id.adbar).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.adbar).getVisibility());
    }

    @Test
    public void choosingAWallpaperSavesItAndOpensTheLiveWallpaperScreen() {
        // Index 5 is stored first, so the test can check that the dialog preselects it.
        AppData.editor.putInt("NAME", 5).commit();
        activity.findViewById(R.id.btnGoToWall).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        assertEquals("Select your wallpaper", shadowOf(dialog).getTitle());
        assertEquals(8, list.getCount());
        assertEquals(5, list.getCheckedItemPosition());

        // The row index is what gets stored, and index 2 maps to the third flag resource.
        shadowOf(dialog).clickOnItem(2);

        assertEquals(2, AppData.getSelectedFlag());
        assertEquals(R.raw.flag3, GifLiveWallPaper.flagResource);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.getAction());
        assertEquals(new ComponentName(activity, GifLiveWallPaper.class),
                next.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Choosing a wallpaper also requests exactly one interstitial.
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void rateOpensTheStorePageElseTheWebPage() {
        activity.findViewById(R.id.btnRate).performClick();
        // Without activity checking, the market link is started as it is.
        assertEquals(MARKET + activity.getPackageName(), nextStartedUri());
        onlyBrowserInstalled();
        activity.findViewById(R.id.btnRate).performClick();
        assertEquals(WEB + activity.getPackageName(), nextStartedUri());
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(WEB + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void flagButtonAndTilesOpenTheirAppsStorePagesElseTheWebPages() {
        // Views and app names pair by index; the flag button and the third tile open the same app.
        int[] views = {R.id.indian_flag, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6};
        String[] apps = {"indianflaglwp", "funnyjokesimages", "photosketchmask", "indianflaglwp", "photoeditor", "myindiadp", "indiaframe"};
        for (int i = 0; i < views.length; i++) {
            activity.findViewById(views[i]).performClick();
            // The expected ids are com.example. plus the app name, for example
            // com.example.indianflaglwp.
            assertEquals(MARKET + "com.example." + apps[i], nextStartedUri());
        }
        onlyBrowserInstalled();
        for (int i = 0; i < views.length; i++) {
            activity.findViewById(views[i]).performClick();
            assertEquals(WEB + "com.example." + apps[i], nextStartedUri());
        }
    }

    @Test
    public void backAsksBeforeExiting() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit...", shadowOf(dialog).getTitle());
        // The negative button only closes the dialog, and the activity stays open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The neutral button opens the app's store page and does not exit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MARKET + activity.getPackageName(), nextStartedUri());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Only the positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
