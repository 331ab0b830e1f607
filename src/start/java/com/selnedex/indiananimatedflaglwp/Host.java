/*
 * Fakes the parts of the phone that a wallpaper engine and a screenshot need. attachSurface plants
 * a Bitmap-backed holder in the engine and reports the surface and visibility, so every frame the
 * engine draws lands in that Bitmap. draw renders a laid-out view into a new Bitmap, and save
 * writes either kind of Bitmap as a PNG file.
 */
package com.selnedex.indiananimatedflaglwp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Host support, not app code: the parts of the phone that Robolectric leaves out. The system
 * gives a wallpaper engine its surface and tells it when it is visible; here the surface is a
 * Bitmap. Screens are saved as PNGs under target/start.
 */
public final class Host {
    private Host() {
    }

    /** Gives the engine a Bitmap-backed surface of this size, as the wallpaper picker does, and makes it visible. */
    public static Bitmap attachSurface(WallpaperService.Engine engine, int width, int height) {
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder(width, height);
        // The holder goes into the engine's private field before onSurfaceChanged, so the engine's
        // getSurfaceHolder hands out this holder.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mSurfaceHolder", holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        // Visibility is set last, after the surface exists, so any drawing that starts when the
        // engine becomes visible has a canvas.
        setVisible(engine, true);
        return holder.bitmap;
    }

    public static void setVisible(WallpaperService.Engine engine, boolean visible) {
        // The engine's own flag is set before the callback, so isVisible already reports the new
        // state inside onVisibilityChanged.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mReportedVisible", visible);
        engine.onVisibilityChanged(visible);
    }

    public static Bitmap draw(View view) {
        // Uses the view's laid-out size; a view that is not laid out yet has width 0, and
        // createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File save(Bitmap bitmap, String name) throws IOException {
        // The path is relative to the working directory and the name gets a .png suffix, so "home"
        // becomes target/start/home.png.
        File file = new File("target/start", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Each lockCanvas returns a new Canvas on the same bitmap, so frames paint over one another.
     * Posting needs no work, because the pixels are already in place.
     */
    static final class BitmapSurfaceHolder extends BaseSurfaceHolder {
        final Bitmap bitmap;

        BitmapSurfaceHolder(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public void onUpdateSurface() {
        }

        @Override
        public void onRelayoutContainer() {
        }

        @Override
        public boolean onAllowLockCanvas() {
            return true;
        }

        @Override
        public boolean isCreating() {
            // Reports the surface as fully created, not in the middle of creation.
            return false;
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }
    }
}
