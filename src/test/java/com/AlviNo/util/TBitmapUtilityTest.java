/*
 * Uses native graphics to test the bitmap helpers: scaling with rotation, centre-cropped
 * thumbnails, sampled decoding of a JPEG file and reading the EXIF orientation. Two helpers build
 * the inputs. halves paints distinct left and right colours so a rotation can be checked pixel by
 * pixel, and jpeg writes a blank JPEG of a given size to a temporary file, which
 * SysMediaUtilityTest also uses.
 */
package com.AlviNo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TBitmapUtilityTest {

    @Test
    public void zoomImgScalesThenTurns() {
        Bitmap src = halves(40, 20, Color.RED, Color.BLUE);
        // Scaling 40x20 down to 20x10 with no rotation keeps the requested size.
        Bitmap flat = TBitmapUtility.zoomImg(src, 20, 10, false, 0);
        assertEquals(20, flat.getWidth());
        assertEquals(10, flat.getHeight());

        // 90 degrees clockwise: the left (red) half comes on top
        Bitmap turned = TBitmapUtility.zoomImg(src, 20, 10, false, 90);
        assertNotSame(src, turned);
        // Width and height swap: the image is scaled to 20x10 and then turned, which gives 10x20.
        assertEquals(10, turned.getWidth());
        assertEquals(20, turned.getHeight());
        // (5, 2) lies near the top and (5, 17) near the bottom, both well clear of the colour
        // boundary at y = 10.
        assertEquals(Color.RED, turned.getPixel(5, 2));
        assertEquals(Color.BLUE, turned.getPixel(5, 17));
    }

    @Test
    public void extractThumbnailKeepsTheCentre() {
        Bitmap src = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.GREEN);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Red fills the middle 50 of the 100 columns. The centre 50x50 square maps exactly onto
        // it, so even the pixels near both edges of the 10x10 thumbnail are red.
        new Canvas(src).drawRect(25, 0, 75, 50, red);
        Bitmap thumb = TBitmapUtility.extractThumbnail(src, 10, 10);
        assertEquals(10, thumb.getWidth());
        assertEquals(Color.RED, thumb.getPixel(1, 5));
        assertEquals(Color.RED, thumb.getPixel(8, 5));
    }

    @Test
    public void decodeSamplesDownByPowersOfTwo() throws IOException {
        File file = jpeg(400, 300);
        // The options-only decode reports the full width of 400, with no sampling.
        assertEquals(400, TBitmapUtility.decodeSampledBitmapOptionFromFilename(file.getPath()).outWidth);
        // For a 100x75 request the sample size reaches 4 and gives a width of 100. For 150x100 it
        // stops at 2 and gives 200, because sampling by 4 would fall below 150.
        assertEquals(100, TBitmapUtility.decodeSampledBitmapFromFile(file.getPath(), 100, 75).getWidth());
        assertEquals(200, TBitmapUtility.decodeSampledBitmapFromFile(file.getPath(), 150, 100).getWidth());
    }

    @Test
    public void orientationComesFromExif() throws IOException {
        File file = jpeg(40, 30);
        Uri uri = Uri.fromFile(file);
        // A JPEG without an orientation tag gives 0.
        assertEquals(0, TBitmapUtility.getOrientation(RuntimeEnvironment.getApplication(), uri));
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // ORIENTATION_ROTATE_90 comes back as 90 degrees.
        assertEquals(90, TBitmapUtility.getOrientation(RuntimeEnvironment.getApplication(), uri));
        // An unreadable file gives -1, which differs from the 0 of an untagged file.
        assertEquals(-1, TBitmapUtility.getOrientation(RuntimeEnvironment.getApplication(),
                Uri.fromFile(new File(file.getPath() + ".gone"))));
    }

    private static Bitmap halves(int w, int h, int left, int right) {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        // Paints the left colour over columns 0 to w/2, covering the right colour there.
        new Canvas(bmp).drawRect(0, 0, w / 2, h, paint);
        return bmp;
    }

    /**
     * Package-private so SysMediaUtilityTest can make its EXIF file. The pixels are left blank
     * because only the size matters.
     */
    static File jpeg(int w, int h) throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }
}
