/*
 * Draws one frame of the wrapped GifLiveWallPaper engine each time it runs.
 */
package com.selnedex.indiananimatedflaglwp;

class WallpaperRunnable implements Runnable {
    final GifLiveWallPaper.GifWallpaperEngine engine;

    /*package*/ WallpaperRunnable(GifLiveWallPaper.GifWallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
     this.engine.drawFrame();
        }
}
