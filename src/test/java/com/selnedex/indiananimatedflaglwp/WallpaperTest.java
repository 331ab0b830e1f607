/*
 * Robolectric tests, run with native graphics and ShadowMovie, for the wallpaper engine and the
 * settings screen. The first saves a flag index, renders GifLiveWallPaper's engine onto a bitmap
 * through Host, and checks by pixel colour where the flag lands over the background, that a
 * changed GifLiveWallPaper.flagResource appears on the next frame, and that hiding the engine
 * leaves no work queued. The second opens Prefs, picks a list entry and checks the saved choice,
 * the flag resource and the interstitial count. AdManager.instance is cleared before each test so
 * ad state from one test does not reach the next.
 */
package com.selnedex.indiananimatedflaglwp;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMovie.class)
public class WallpaperTest {
    @Before
    public void freshAdManager() {
        AdManager.instance = null;
    }

    /**
     * Takes a flag's colour as the top-left pixel of its raw image, read with ImageIO rather than
     * the Android decoder.
     */
    static int colourOf(int flagResource) throws Exception {
        return ImageIO.read(RuntimeEnvironment.getApplication().getResources().openRawResource(flagResource)).getRGB(0, 0);
    }

    @Test
    public void engineDrawsTheSavedFlagCentredOnTheBackgroundWhileVisible() throws Exception {
        // Index 2 selects R.raw.flag3; as the second test shows, index n maps to flag n+1.
        AppData.editor.putInt("NAME", 2).commit();
        WallpaperService.Engine engine = Robolectric.setupService(GifLiveWallPaper.class).onCreateEngine();
        // On 320x470 the flag fills x 80..239 and y 185..284, a 160x100 box centred as
        // (320-160)/2=80 and (470-100)/2=185; the checks below test each edge from inside and one
        // pixel outside.
        Bitmap surface = Host.attachSurface(engine, 320, 470);

        int background = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.tt).getPixel(0, 0);
        int flag = colourOf(R.raw.flag3);
        assertEquals(background, surface.getPixel(0, 0));
        assertEquals(background, surface.getPixel(319, 469));
        assertEquals(flag, surface.getPixel(80, 185));
        assertEquals(flag, surface.getPixel(239, 284));
        assertEquals(background, surface.getPixel(79, 185));
        assertEquals(background, surface.getPixel(240, 285));

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        GifLiveWallPaper.flagResource = R.raw.flag5;
        // At 39 ms the old flag is still drawn; the next frame falls at 40 ms and picks up flag5.
        looper.idleFor(Duration.ofMillis(39));
        assertEquals(flag, surface.getPixel(160, 235));
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(colourOf(R.raw.flag5), surface.getPixel(160, 235));

        Host.setVisible(engine, false);
        // Duration.ZERO means nothing is left queued, so a hidden engine schedules no further
        // frames.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    public void settingsListPicksTheWallpapersFlag() {
        AppData.editor.putInt("NAME", 5).commit();
        Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
        assertEquals("5", prefs.backgroundPreference.getValue());

        prefs.getListView().performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second entry, so the stored value becomes "1", which maps to flag2.
        shadowOf(dialog).clickOnItem(1);
        // The list posts its dismiss to the dialog's window, which Robolectric leaves unattached.
        dialog.dismiss();
        // Runs the work the dialog posted, which saves the choice.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", prefs.backgroundPreference.getValue());
        assertEquals(1, AppData.getSelectedFlag());
        assertEquals(R.raw.flag2, GifLiveWallPaper.flagResource);
        // Changing the flag is expected to show exactly one interstitial.
        assertEquals(1, MainActivityTest.interstitialsShown());
    }
}
