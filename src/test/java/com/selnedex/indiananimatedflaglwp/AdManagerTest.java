/*
 * Tests the choice between ad networks and the pause after a show. Shows are counted through
 * Robolectric's captured log, which is reset between tests.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts messages under the network's log tag that begin with "interstitial shown". Logs add
     * up within a test, so later counts include earlier shows.
     */
    static int shownBy(String network) {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(network))
            if (item.msg.startsWith("interstitial shown"))
                shown++;
        return shown;
    }

    @Test
    public void startAppShowsWhenNeitherNetworkIsReadyAndAdMobWhenOnlyItIs() {
        // A new manager with nothing loaded falls back to StartApp.
        new AdManager().showRandomInterstitial(context, false);
        assertEquals(1, shownBy("StartApp"));

        AdManager adManager = new AdManager();
        adManager.loadAdmobInterstitial(context);
        // With AdMob loaded, AdMob shows, and the StartApp count stays at the 1 from the first
        // show.
        adManager.showRandomInterstitial(context, false);
        assertEquals(1, shownBy("AdMob"));
        assertEquals(0, shownBy("Facebook"));
        assertEquals(1, shownBy("StartApp"));
    }

    @Test
    public void nothingShowsForFiveSecondsAfterAShow() {
        AdManager adManager = new AdManager();
        adManager.showRandomInterstitial(context, false);
        // A request 4900 ms after a show is ignored; after 100 ms more, 5000 ms in all, the next
        // request goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        adManager.showRandomInterstitial(context, false);
        assertEquals(1, MainActivityTest.interstitialsShown());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        adManager.showRandomInterstitial(context, false);
        assertEquals(2, MainActivityTest.interstitialsShown());
        // The second show used AdMob or Facebook, not StartApp.
        assertEquals(1, shownBy("AdMob") + shownBy("Facebook"));
    }
}
