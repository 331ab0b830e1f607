/*
 * Drives the app the way the phone would, in three steps that share one application. It starts the
 * launcher activity from the launch intent. It then finds the app's wallpaper service through the
 * package manager, creates an engine and gives it a 320 by 470 surface. Finally it opens the
 * settings activity that the wallpaper info names. Each step renders a Bitmap, which show saves
 * and reports.
 */
package com.selnedex.indiananimatedflaglwp;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: runs the app under Robolectric, its host here, doing the phone's part.
 * The application from the manifest runs; the launcher activity is started as a launcher starts
 * it; the wallpaper service's engine gets a surface and is made visible, as the wallpaper picker
 * does; the settings activity that the wallpaper names is opened, as the picker's Settings button
 * does. Each screen is saved as a PNG under target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMovie.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();

        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs the tasks posted during setup, so layout and callbacks finish before the screen is
        // drawn.
        shadowOf(app.getMainLooper()).idle();
        show("home screen", Host.draw(home.getWindow().getDecorView()), "home");

        // GET_META_DATA is needed because WallpaperInfo reads the wallpaper description from the
        // service's meta-data; the first matching service is used.
        ResolveInfo wallpaper = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE)
                .setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0);
        WallpaperInfo info = new WallpaperInfo(app, wallpaper);
        // setupService creates the service first, so onCreateEngine runs on a fully created
        // service.
        WallpaperService service = Robolectric.setupService(Class.forName(info.getServiceName()).asSubclass(WallpaperService.class));
        show("wallpaper frame", Host.attachSurface(service.onCreateEngine(), 320, 470), "wallpaper");

        Activity settings = Robolectric.buildActivity(Class.forName(info.getSettingsActivity()).asSubclass(Activity.class))
                .setup().get();
        // The same idle as for the home screen, so the settings list is laid out before it is
        // drawn.
        shadowOf(app.getMainLooper()).idle();
        show("settings screen", Host.draw(settings.getWindow().getDecorView()), "settings");
    }

    private static void show(String what, Bitmap bitmap, String name) throws Exception {
        // The printed path is absolute, so it points at the file whatever the working directory
        // was.
        System.out.println("Start: " + what + " saved to " + Host.save(bitmap, name).getAbsolutePath());
    }
}
