/*
 * Checks that external storage is mounted, and saves JPEG bytes into the shared Pictures folder so
 * they show up in the gallery.
 */
package com.AlviNo.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CamerRollSave {

    public static boolean isHaveSdCard() {
        // A read-only mount reports a different state, so it counts as no card.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Writes the JPEG into the Pictures folder under a time-stamped name and asks the media
     * scanner to add it to the gallery. A failed write is only printed.
     */
    public static void savePhoto2CameraRoll(Context context, byte[] jpeg) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is ignored: the folder may already exist, and a folder that can't be made
        // shows up as a failed write below.
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(jpeg);
            out.close();
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
