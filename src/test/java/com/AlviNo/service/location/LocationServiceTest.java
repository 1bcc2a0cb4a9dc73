/*
 * Starts ServiceStandIn, points the LocationService singleton at the test application and sends it
 * coordinates. Every listener callback checks that it runs on the main looper, then records a
 * short string. assertHeard compares the whole recorded sequence with the expected one, so it
 * checks both the order and the count of callbacks. The heard list is shared across calls and is
 * cleared after each comparison.
 */
package com.AlviNo.service.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.geocoderlib.GeocoderListener;
import com.brinedor.geocoderlib.GeocoderResult;
import com.brinedor.geocoderlib.enums.GeocodingStatus;
import com.brinedor.geocoderlib.items.Geometry;
import com.syvalor.xj.stub.ServiceStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each geocoding outcome reaches its own callbacks, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /**
     * Written by every callback and read and cleared by assertHeard.
     */
    final List<String> heard = new ArrayList<String>();

    final GeocoderListener listener = new GeocoderListener() {

        void hear(String s) {
            // If a callback arrives off the main thread, this throws before anything is recorded,
            // so the sequence check in assertHeard then fails.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            heard.add(s);
        }

        public void onAddressGotStatus(GeocodingStatus status) {
            hear("status " + status);
        }

        public void onAddressGotResults(GeocoderResult result) {
            hear("results");
        }

        public void onAddressGotResult(GeocoderItem result) {
            // Joins city and country with a comma, so the language of the names shows in the
            // expected string.
            hear(result.getCity() + ", " + result.getCountry());
        }

        public void onAddressGotFailedStatus(String message) {
            hear("failed " + message);
        }

        public void onConnectionFailed() {
            hear("no connection");
        }

        public void onAddressZeroResult() {
            hear("zero results");
        }
    };

    @Before
    public void startService() throws Exception {
        // The service has to be running before any request; the last test stops it to reach the
        // connection-failure path.
        ServiceStandIn.start();
        LocationService.instance().setContext(RuntimeEnvironment.getApplication());
    }

    void assertHeard(double lat, double lon, String... expected) throws Exception {
        Geometry geo = new Geometry();
        geo.setLocationLat(lat);
        geo.setLocationLon(lon);
        LocationService.instance().requestLocationByGeometry(geo, listener);
        // Polls at most 100 times, each time sleeping 50 ms and then running 50 ms of main-looper
        // time, which is about 5 seconds of sleeping in all. It stops as soon as as many callbacks
        // as expected have been recorded.
        for (int i = 0; i < 100 && heard.size() < expected.length; i++) {
            Thread.sleep(50);
            // Callbacks posted to the main looper run only when the shadow looper is idled, so
            // without this step nothing would be heard.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Comparing whole lists also catches extra callbacks that arrived beyond the expected
        // count during the last idle.
        assertEquals(Arrays.asList(expected), heard);
        heard.clear();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void placeComesInDeviceLanguage() throws Exception {
        // The qualifier sets the device language to simplified Chinese, and the place names come
        // back in that language.
        assertHeard(39.95, 116.4, "status OK", "results", "北京, 中国");
    }

    @Test
    public void statusesOtherThanOkReachTheirCallbacks() throws Exception {
        // the middle of the Pacific: no city within reach
        assertHeard(0, -150, "status ZERO_RESULTS", "zero results");
        // A latitude of 100 is out of range, so the request is rejected and the service's message
        // reaches onAddressGotFailedStatus after the status.
        assertHeard(100, 2, "status INVALID_REQUEST", "failed latlng must be LAT,LON");

        // Once the service is stopped, the request cannot connect and only onConnectionFailed
        // fires, with no status callback before it.
        ServiceStandIn.stop();
        assertHeard(48.85, 2.35, "no connection");
    }
}
