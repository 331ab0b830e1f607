/*
 * Replaces android.graphics.Movie under Robolectric with a version backed by javax.imageio.
 * decodeStream composes every GIF frame into a full screen image and keeps one Bitmap snapshot per
 * frame, together with the running end time of each frame. setTime only stores a time, and draw
 * then picks the frame whose span holds that time. Width and height come from the first frame.
 */
package com.selnedex.indiananimatedflaglwp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

/**
 * Host support, not app code: Robolectric has no natives for android.graphics.Movie, so this
 * shadow decodes the GIF with javax.imageio (frames and delays) and draws the frame for the time
 * set. The tests and the start register it.
 */
@Implements(Movie.class)
public class ShadowMovie {
    private final List<Bitmap> frames = new ArrayList<>();
    /**
     * End time of each frame in milliseconds from the start, kept parallel to frames; the values
     * never decrease.
     */
    private final List<Integer> frameEnds = new ArrayList<>();
    private int time;

    @Implementation
    protected static Movie decodeStream(InputStream is) {
        try {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(is));
            Movie movie = ReflectionHelpers.callConstructor(Movie.class,
                    ReflectionHelpers.ClassParameter.from(long.class, 1L));
            ShadowMovie shadow = Shadow.extract(movie);
            BufferedImage screen = null;
            int end = 0;
            for (int i = 0; i < reader.getNumImages(true); i++) {
                BufferedImage frame = reader.read(i);
                Node root = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                // ImageDescriptor gives the frame's offset; GraphicControlExtension, which may be
                // missing, gives its delay.
                IIOMetadataNode descriptor = (IIOMetadataNode) ((IIOMetadataNode) root).getElementsByTagName("ImageDescriptor").item(0);
                IIOMetadataNode control = (IIOMetadataNode) ((IIOMetadataNode) root).getElementsByTagName("GraphicControlExtension").item(0);
                // The screen takes the first frame's size. Later frames, which may be smaller
                // patches, are drawn onto it at their offset, over what earlier frames left.
                if (screen == null)
                    screen = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_ARGB);
                screen.getGraphics().drawImage(frame, Integer.parseInt(descriptor.getAttribute("imageLeftPosition")),
                        Integer.parseInt(descriptor.getAttribute("imageTopPosition")), null);
                int w = screen.getWidth(), h = screen.getHeight();
                // Copies the composed screen at this point, so later drawing does not change this
                // frame's Bitmap.
                shadow.frames.add(Bitmap.createBitmap(screen.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888));
                // GIF delays are in hundredths of a second, so delays 5, 5 and 10 give ends of 50,
                // 100 and 200 ms. A frame without a control block adds nothing.
                end += control == null ? 0 : Integer.parseInt(control.getAttribute("delayTime")) * 10;
                shadow.frameEnds.add(end);
            }
            return movie;
        } catch (IOException e) {
            // An unreadable stream yields null instead of a Movie.
            return null;
        }
    }

    @Implementation
    protected int width() {
        // With no frames decoded, this method and height throw IndexOutOfBoundsException.
        return frames.get(0).getWidth();
    }

    @Implementation
    protected int height() {
        return frames.get(0).getHeight();
    }

    @Implementation
    protected int duration() {
        // The last frame's end time, for example 200 for the ends above.
        return frameEnds.get(frameEnds.size() - 1);
    }

    @Implementation
    protected boolean setTime(int time) {
        this.time = time;
        return true;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        int i = 0;
        // Stops at the first frame whose end is past the time and never goes beyond the last
        // frame. With ends of 50, 100 and 200, a time of 120 gives frame 2, and so does a time of
        // 500.
        while (i < frames.size() - 1 && frameEnds.get(i) <= time)
            i++;
        canvas.drawBitmap(frames.get(i), x, y, null);
    }
}
