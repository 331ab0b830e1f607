/*
 * Live wallpaper that plays one of eight animated flag GIFs over a stretched background image.
 * Each engine picks a raw resource from the stored selection, decodes it as a Movie, and draws
 * when the surface changes, the wallpaper becomes visible or the offsets change. While visible,
 * each frame posts frameCallback onto the shared static Handler 40 ms later, so drawing continues
 * until the engine is hidden or destroyed.
 */
package com.selnedex.indiananimatedflaglwp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;

public class GifLiveWallPaper extends WallpaperService {


	static final Handler handler = new Handler();
	/**
	 * Service fields shared by every engine; background is decoded on the first draw and then
	 * reused.
	 */
	Bitmap background = null;
	float screenWidth;
	float screenHeight;
	/**
	 * Static, so the most recently constructed engine's choice applies to every engine's later
	 * draws.
	 */
	public static int flagResource = R.raw.flag1;

	class GifWallpaperEngine extends Engine {
		private Movie movie;
		private int duration;
		int currentTime;
		float scaleX;
		float scaleY;
		float offsetX = 0f;
		float offsetY = 0f;
		long startTime;

		public GifWallpaperEngine() throws IOException {
			// Maps stored selections 0 to 7 onto flag1 to flag8; any other value falls back to
			// flag1.
			if (AppData.getSelectedFlag() == 0) {
				flagResource = R.raw.flag1;
			} else if (AppData.getSelectedFlag() == 1) {
				flagResource = R.raw.flag2;

			} else if (AppData.getSelectedFlag() == 2) {

				flagResource = R.raw.flag3;
			} else if (AppData.getSelectedFlag() == 3) {

				flagResource = R.raw.flag4;
			} else if (AppData.getSelectedFlag() == 4) {

				flagResource = R.raw.flag5;
			} else if (AppData.getSelectedFlag() == 5) {

				flagResource =  R.raw.flag6;
			} else if (AppData.getSelectedFlag() == 6) {

				flagResource = R.raw.flag7;
			} else if (AppData.getSelectedFlag() == 7) {

				flagResource = R.raw.flag8;
			} else {
				flagResource = R.raw.flag1;
			}
            try {
                InputStream is = getResources().openRawResource(flagResource);
                if (is == null)
                    throw new IOException("Unable to open R.raw.hand"); try { movie = Movie.decodeStream(is);
                    duration = movie.duration();
                } finally { is.close();
                }
                // -1 marks that no frame has been drawn, so drawFrame starts the clock on its
                // first call.
                currentTime = -1;
                frameCallback = new WallpaperRunnable(this); }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

		private Runnable frameCallback;

		void drawFrame() {
            try {
                // Reopens and decodes flagResource on every frame, so a changed static selection
                // shows on the next draw.
                InputStream is = getResources().openRawResource(flagResource);
                if (is == null) throw new IOException("Unable to open R.raw.hand"); try {  movie = Movie.decodeStream(is);
                    duration = movie.duration();
                } finally {  is.close();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

			scaleX = screenWidth / (movie.width() * 1f);
			scaleY = screenHeight / (movie.height() * 1f);

			offsetX = 0f;
			offsetY = 0f;
			float screenRatio = screenWidth / screenHeight;
			float imageRatio = movie.width() / (movie.height() * 1.0f);
			float newWidth;
			float newHeight;
			if (screenRatio > imageRatio) {
				newHeight = movie.height();
				newWidth = newHeight * movie.width() / movie.height();
			} else if (screenRatio < imageRatio) {
				newWidth = movie.width();
				newHeight = newWidth * movie.height() / movie.width();
			} else {
				newWidth = movie.width();
				newHeight = movie.height();
			}
			// In each branch newWidth and newHeight come back to the movie's own size, up to float
			// rounding, so the scale is 1 and these offsets centre it: a 200x100 movie on a
			// 1080x1920 screen gets offsetX 440 and offsetY 910.
			offsetY = screenHeight / 2f - newHeight / 2f;
			offsetX = screenWidth / 2f - newWidth / 2f;
			scaleX = (newWidth) / (movie.width() * 1f);
			scaleY = newHeight / (movie.height() * 1f);

			int newTime;
			// Calculate which movie frame will be show at the moment
			if (currentTime == -1L) {
				currentTime = 0;
				startTime = SystemClock.uptimeMillis();
			} else {
				long deltaTime = SystemClock.uptimeMillis() - startTime;
				// Elapsed time wraps around the movie length, e.g. 2500 ms into a 1000 ms movie
				// shows time 500; duration must be nonzero, as integer % 0 throws
				// ArithmeticException.
				newTime = (int) (deltaTime % duration);
				currentTime = newTime;
			}

			// Get the container and start its operations
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;

            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    if (background == null) {
                        // Stretched to the full canvas regardless of its aspect ratio.
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.tt);
                    }
                    Rect src = new Rect(0, 0, background.getWidth(), background.getHeight());
                    Rect dst = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                    canvas.drawBitmap(background, src, dst, null);
                    // Save the original canvas position, before start drawing
                    // the movie frame
                    canvas.save();
                    // Draw the movie frame on foreground
                    canvas.scale(scaleX, scaleY);
                    movie.setTime(currentTime);
                    movie.draw(canvas, offsetX, offsetY);
                    // Restore canvas position
                    canvas.restore();
                }
            } finally {    // Done with the drawing operations, try to unlock the
                // canvas
                if (canvas != null){
                    try {
                        // Only a canvas that lockCanvas actually returned is posted back, since
                        // lockCanvas can yield null.
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

			// Removing first keeps at most one pending callback for this engine; 40 ms gives about
			// 25 frames per second, and nothing is posted while hidden, which ends the loop.
			handler.removeCallbacks(frameCallback);
			if (isVisible()) {
				handler.postDelayed(frameCallback, 40);
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			// Redraws whenever the wallpaper offsets change.
			drawFrame();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				drawFrame();
			} else {
				// Hiding only cancels the pending frame; becoming visible again restarts drawing.
				handler.removeCallbacks(frameCallback);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			scaleX = width / (movie.width() * 1f);
			scaleY = height / (movie.height() * 1f);
			// The size must be stored before drawFrame, which bases its offsets on it.
			screenHeight = height;
			screenWidth = width;
			drawFrame();
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Cancels the pending frame so the shared Handler does not run it after the engine is
			// gone.
			handler.removeCallbacks(frameCallback);
		}

	}

	@Override
	public Engine onCreateEngine() {
		try {
			return new GifWallpaperEngine();
		} catch (IOException e) {
			Log.w("LIVE_WALLPAPER", "Error creating WallPaperEngine", e);
			// A creation failure is logged, the service stops and null is returned as the engine.
			stopSelf();
		}
		return null;
	}
}
