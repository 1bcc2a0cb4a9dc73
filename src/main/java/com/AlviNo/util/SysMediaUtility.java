/*
 * Reads a picked image's EXIF GPS position and original capture time into a Geometry, going
 * through DailyBitmapUtility so that content Uris get a readable file path.
 */
package com.AlviNo.util;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import com.brinedor.geocoderlib.items.Geometry;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SysMediaUtility {

    /**
     * The picked photo's EXIF place and capture time. Latitude and longitude stay 0 without GPS
     * tags, photoTime stays null without a time; null when the file cannot be read.
     */
    public static Geometry getGeoOfUri(Context context, Uri uri) {
        ExifInterface exif;
        try {
            exif = new ExifInterface(DailyBitmapUtility.getImagePathGalleryFromUri(context, uri));
        } catch (IOException e) {
            return null;
        }
        Geometry geo = new Geometry();
        float[] latLong = new float[2];
        // getLatLong fills latLong with latitude, then longitude, and returns false when the GPS
        // tags are missing.
        if (exif.getLatLong(latLong)) {
            geo.setLocationLat(latLong[0]);
            geo.setLocationLon(latLong[1]);
        }
        String time = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
        if (time != null) {
            try {
                // EXIF times use colons in the date part and carry no zone, so the parse uses the
                // device's default time zone; Locale.US keeps the number parsing fixed.
                geo.photoTime = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return geo;
    }
}
