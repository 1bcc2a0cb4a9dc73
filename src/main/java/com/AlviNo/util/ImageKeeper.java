/*
 * Lets one screen hand a bitmap to another by a string key: stPutPNG writes it to a cache file
 * named by the key, and stGet decodes a new copy.
 */
package com.AlviNo.util;

import android.graphics.Bitmap;

import com.AlviNo.Application.AlviNoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps bitmaps between screens as PNG files, one a key, in the app's cache folder.
 */
public class ImageKeeper {

    /**
     * Written before it returns, so the caller may recycle the bitmap at once.
     */
    public static void stPutPNG(String key, Bitmap bmp) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(AlviNoApplication.context.getCacheDir(), key));
        // PNG is lossless and ignores the quality value; a second put under the same key replaces
        // the file.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * Each call decodes a new bitmap that the caller owns; null when nothing is kept under key.
     */
    public static Bitmap stGet(String key) {
        return TBitmapUtility.decodeFile(new File(AlviNoApplication.context.getCacheDir(), key).getPath(), null);
    }
}
