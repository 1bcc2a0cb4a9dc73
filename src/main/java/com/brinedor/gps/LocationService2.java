/*
 * Answers each location request in one of three ways: at once from a fresh cached fix, later from
 * the first live update, or with a failure. The cached pass checks GPS before network, so a fresh
 * GPS fix wins when both are fresh. Otherwise a single OneFix is registered with every enabled
 * provider and also posted as the timeout. Its end method lets only the first of these events
 * reach the listener and unhooks the rest. Updates and the timeout both run on the main looper, so
 * they never overlap.
 */
package com.brinedor.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.AlviNo.service.location.LocationService;

/**
 * One fix per request from the GPS or network provider. A last-known fix younger than
 * FIX_MAX_AGE is reported at once; otherwise the first update of either provider is, and the
 * updates end there. With no provider enabled, or none answering within FIX_TIMEOUT,
 * onLocationFetchFail is called. All calls come on the main thread.
 */
public class LocationService2 {

    public enum EGPS_PROVIDER {
        GPS, NETWORK
    }

    public interface GPSListener {

        public void onLocationReturn(EGPS_PROVIDER provider, double longtitude, double latitude);

        public void onLocationFetchFail();
    }

    /**
     * Ten minutes in milliseconds, compared with a cached fix's age: a fix taken 9 minutes ago
     * (540000 ms) is used, while one taken 11 minutes ago is not.
     */
    static final long FIX_MAX_AGE = 10 * 60 * 1000;
    /**
     * 30000 ms, counted from the moment the updates are registered.
     */
    static final long FIX_TIMEOUT = 30 * 1000;

    private LocationManager locationManager;
    /**
     * Bound to the main looper, so the timeout runs on the same thread as the location callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public LocationService2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // the geocoding service reads its URL through this context
        LocationService.instance().setContext(context);
    }

    public void requestLocation(GPSListener listener) {
        String[] providers = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

        for (String p : providers) {
            Location last = locationManager.getLastKnownLocation(p);
            if (last != null && System.currentTimeMillis() - last.getTime() < FIX_MAX_AGE) {
                listener.onLocationReturn(toProvider(p), last.getLongitude(), last.getLatitude());
                return;
            }
        }

        OneFix fix = new OneFix(listener);
        // Records whether any provider was registered; with none, no update could ever arrive, so
        // failure is reported at once instead of after the timeout.
        boolean asked = false;
        for (String p : providers) {
            if (locationManager.isProviderEnabled(p)) {
                locationManager.requestLocationUpdates(p, 0, 0, fix, Looper.getMainLooper());
                asked = true;
            }
        }
        if (asked) {
            handler.postDelayed(fix, FIX_TIMEOUT);
        } else {
            listener.onLocationFetchFail();
        }
    }

    /**
     * The updates of one request, and its timeout when run. The first of them ends both.
     */
    private class OneFix implements LocationListener, Runnable {

        GPSListener listener;
        /**
         * Set by the first end call; later calls return false, so this object reaches the listener
         * at most once.
         */
        boolean ended;

        OneFix(GPSListener listener) {
            this.listener = listener;
        }

        private boolean end() {
            if (ended) {
                return false;
            }
            ended = true;
            // Unhooks this listener from every provider it was added to and drops the pending
            // timeout, so a late update or timer does nothing.
            locationManager.removeUpdates(this);
            handler.removeCallbacks(this);
            return true;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (end()) {
                listener.onLocationReturn(toProvider(location.getProvider()), location.getLongitude(),
                        location.getLatitude());
            }
        }

        @Override
        public void run() {
            if (end()) {
                listener.onLocationFetchFail();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    private EGPS_PROVIDER toProvider(String provider) {
        return LocationManager.GPS_PROVIDER.equals(provider) ? EGPS_PROVIDER.GPS : EGPS_PROVIDER.NETWORK;
    }
}
