/*
 * Writes EXIF tags into a temporary JPEG and reads them back through getGeoOfUri with a file Uri.
 * Degrees, minutes and seconds with their hemisphere refs must become signed decimal degrees, and
 * the original capture time must become a Date. Absent tags give zero coordinates and a null time,
 * and a missing file gives null.
 */
package com.AlviNo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.ExifInterface;
import android.net.Uri;

import com.brinedor.geocoderlib.items.Geometry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SysMediaUtilityTest {

    @Test
    public void exifWithGpsGivesPlaceAndTime() throws IOException {
        File file = TBitmapUtilityTest.jpeg(40, 30);
        ExifInterface exif = new ExifInterface(file.getPath());
        // 33/1,52/1,4/1 means 33 + 52/60 + 4/3600 ≈ 33.868, and the S ref makes it negative.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "33/1,52/1,4/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
        // 151 + 12/60 + 26/3600 ≈ 151.207, and the E ref keeps it positive.
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "151/1,12/1,26/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        // The EXIF time has no zone, and the expected Date below is built in the default time
        // zone, so the time is read as local time.
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2018:12:24 18:30:00");
        // saveAttributes rewrites the file; the tags are not on disk until it runs.
        exif.saveAttributes();

        Geometry geo = SysMediaUtility.getGeoOfUri(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        assertEquals(-33.868, geo.getLocationLat(), 0.001);
        assertEquals(151.207, geo.getLocationLon(), 0.001);
        // GregorianCalendar month 11 is December, which matches the 12 in the EXIF string.
        assertEquals(new GregorianCalendar(2018, 11, 24, 18, 30, 0).getTime(), geo.photoTime);
    }

    @Test
    public void exifWithoutGpsOrTimeLeavesThemUnknown() throws IOException {
        File file = TBitmapUtilityTest.jpeg(40, 30);
        Geometry geo = SysMediaUtility.getGeoOfUri(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        // Without GPS tags both coordinates come back as 0, not as null.
        assertEquals(0, geo.getLocationLat(), 0);
        assertEquals(0, geo.getLocationLon(), 0);
        assertNull(geo.photoTime);
        // A Uri to a file that does not exist gives null instead of an empty Geometry.
        assertNull(SysMediaUtility.getGeoOfUri(RuntimeEnvironment.getApplication(),
                Uri.fromFile(new File(file.getPath() + ".gone"))));
    }
}
