/*
 * Turns a picked image Uri into a file path that file-based decoders and ExifInterface can open.
 */
package com.AlviNo.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DailyBitmapUtility {

    /**
     * A file Uri gives its own path. Any other Uri (a gallery or document provider) is copied to
     * gallery.jpg in the cache folder, so the crop screen can decode it by path and read its
     * EXIF. Returns null only when the image cannot be read.
     */
    public static String getImagePathGalleryFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Every non-file Uri is written to the same gallery.jpg, so a path returned earlier then
        // holds the newest picked image.
        File file = new File(context.getCacheDir(), "gallery.jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }
}
