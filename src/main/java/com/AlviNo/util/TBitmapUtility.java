/*
 * Helpers for picked photos: read the EXIF turn of an image, decode a file at a reduced
 * power-of-two size, scale and rotate a bitmap, and cut a centred thumbnail.
 * decodeSampledBitmapFromFile makes two passes through decodeFile: first for the bounds only, then
 * for the pixels at the chosen sample size. The other bitmap methods work on bitmaps already in
 * memory and never open files.
 */
package com.AlviNo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;

public class TBitmapUtility {

    /**
     * The EXIF rotation of the picked image in degrees (0, 90, 180 or 270), or -1 when the file
     * cannot be read.
     */
    public static int getOrientation(Context context, Uri uri) {
        try {
            // The Uri is resolved to a file path by DailyBitmapUtility, because ExifInterface is
            // built from a path here. A file that cannot be read lands in the catch and gives -1.
            ExifInterface exif = new ExifInterface(DailyBitmapUtility.getImagePathGalleryFromUri(context, uri));
            // A file without an orientation tag reads as normal and returns 0, as do mirrored and
            // other unlisted values.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Reads only the size of the image file into outWidth and outHeight.
     */
    public static BitmapFactory.Options decodeSampledBitmapOptionFromFilename(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding fills only the out fields and allocates no pixels,
        // so this pass is cheap even for a large photo.
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        return options;
    }

    /**
     * Decodes at the largest power-of-two reduction that keeps both sides at least reqWidth x
     * reqHeight. Example: 4000x3000 asked for 1000x750 decodes at 1/4, 1000x750.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = decodeSampledBitmapOptionFromFilename(path);
        int inSampleSize = 1;
        // Doubling continues only while the next halving still meets both requests, so the result
        // stays at or above the asked size. Example: 3000x2000 asked for 1000x1000 stops at 2,
        // because 3000/4 = 750 is below 1000, and decodes 1500x1000.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        // The same Options carry over to the real pass, so the bounds-only flag must be cleared or
        // no pixels would be decoded.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return decodeFile(path, options);
    }

    /**
     * BitmapFactory.decodeFile over a stream of our own, as decodeFile's own file handling fails
     * under Robolectric's native graphics on Java 17. null when the file cannot be read.
     */
    static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try {
            FileInputStream in = new FileInputStream(path);
            Bitmap bmp = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bmp;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A new bitmap: src scaled to w x h, then turned by orientation degrees, so 90 or 270 gives
     * h x w. The filter flag smooths the scaling.
     */
    public static Bitmap zoomImg(Bitmap src, int w, int h, boolean filter, int orientation) {
        Matrix matrix = new Matrix();
        // Scaling comes before rotation, so w and h are in the unrotated frame. createBitmap moves
        // the rotated result back into positive coordinates, so 400x300 scaled to 200x150 and
        // turned 90 comes out as 150x200.
        matrix.postScale((float) w / src.getWidth(), (float) h / src.getHeight());
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, filter);
    }

    /**
     * A new w x h bitmap holding the centre of src, scaled so src covers it.
     * Example: 1000x800 to 500x500 keeps the middle 800x800 at half size.
     */
    public static Bitmap extractThumbnail(Bitmap src, int w, int h) {
        // The larger ratio makes src fill both axes, and the other axis is cropped. Example:
        // 1000x800 to 500x500 gives scale max(0.5, 0.625) = 0.625, a crop of 800x800 at left 100,
        // top 0.
        float scale = Math.max((float) w / src.getWidth(), (float) h / src.getHeight());
        // Truncating to int can leave the crop a pixel short of exact; drawBitmap stretches it
        // over the full w x h either way.
        int cropW = (int) (w / scale);
        int cropH = (int) (h / scale);
        int left = (src.getWidth() - cropW) / 2;
        int top = (src.getHeight() - cropH) / 2;
        Bitmap thumb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(thumb).drawBitmap(src, new Rect(left, top, left + cropW, top + cropH), new Rect(0, 0, w, h),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return thumb;
    }
}
