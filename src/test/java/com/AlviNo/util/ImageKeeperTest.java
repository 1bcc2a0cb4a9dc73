/*
 * Uses native graphics to test the static image store. A bitmap put under a key as PNG can be read
 * back by that key after the original is recycled, and each read gives a new Bitmap. A key never
 * stored gives null.
 */
package com.AlviNo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageKeeperTest {

    @Test
    public void keptBitmapComesBackFreshEachTime() throws IOException {
        Bitmap bmp = Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.MAGENTA);
        ImageKeeper.stPutPNG("CropImage.png", bmp);
        // The original is recycled before any read, so the reads have to come from the stored PNG
        // data and not from the bitmap passed in.
        bmp.recycle();

        Bitmap first = ImageKeeper.stGet("CropImage.png");
        Bitmap second = ImageKeeper.stGet("CropImage.png");
        // Two reads give two distinct objects, so recycling one does not touch the other.
        assertNotSame(first, second);
        assertEquals(12, first.getWidth());
        assertEquals(8, first.getHeight());
        assertEquals(Color.MAGENTA, second.getPixel(3, 3));
    }

    @Test
    public void absentKeyGivesNull() {
        assertNull(ImageKeeper.stGet("ImageResult"));
    }
}
