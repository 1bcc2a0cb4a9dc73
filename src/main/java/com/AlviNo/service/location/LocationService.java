/*
 * Turns a latitude and longitude into place names through an HTTP request to a geocode endpoint,
 * and reports the parsed reply through a GeocoderListener. instance() gives one shared object, and
 * setContext must run before requestLocationByGeometry, which reads the base URL from resources.
 * Each request builds its URL, starts a WeatherManagerRequestTask and maps the JSON reply to
 * listener calls.
 */
package com.AlviNo.service.location;

import android.content.Context;

import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.geocoderlib.GeocoderListener;
import com.brinedor.geocoderlib.GeocoderResult;
import com.brinedor.geocoderlib.enums.GeocodingStatus;
import com.brinedor.geocoderlib.items.Geometry;
import com.brinedor.weather.WeatherManagerRequestTask;
import com.syvalor.xj.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding through the service at the string resource service_url, in the device
 * language. Each request is a new task; its outcome reaches the listener on the main thread.
 */
public class LocationService {

    /**
     * Created lazily on the first instance() call and kept for the life of the process.
     */
    static LocationService _instance;

    private Context context;

    public static LocationService instance() {
        if (_instance == null) {
            _instance = new LocationService();
        }
        return _instance;
    }

    /**
     * Given by LocationService2, which the activity makes in onCreate before any lookup: the
     * service URL is read through it.
     */
    public void setContext(Context context) {
        // Only the application Context is kept, so the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public void requestLocationByGeometry(Geometry geo, final GeocoderListener listener) {
        // Example: lat 31.2, lon 121.5 and device language en give service_url +
        // "geocode?latlng=31.2,121.5&language=en".
        String url = context.getString(R.string.service_url) + "geocode?latlng=" + geo.getLocationLat() + ","
                + geo.getLocationLon() + "&language=" + Locale.getDefault().getLanguage();

        WeatherManagerRequestTask task = new WeatherManagerRequestTask();
        task.setRequestTaskListene(new WeatherManagerRequestTask.WeatherManagerRequestTaskListener() {

            @Override
            public void onRequestDidFinishLoad(JSONObject result, String userInfo) {
                // A missing body is reported as a connection failure, not as a status.
                if (result == null) {
                    onConnectionFailed();
                    return;
                }
                // A status outside the enum counts as UNKNOWN_ERROR.
                GeocodingStatus status = GeocodingStatus.UNKNOWN_ERROR;
                // The status text is compared with each constant's name, so it must match exactly,
                // case included.
                for (GeocodingStatus s : GeocodingStatus.values()) {
                    if (s.name().equals(result.optString("status"))) {
                        status = s;
                    }
                }
                // onAddressGotStatus always comes first, then exactly one of the zero-result,
                // failed-status or results calls.
                listener.onAddressGotStatus(status);

                if (status == GeocodingStatus.ZERO_RESULTS) {
                    listener.onAddressZeroResult();
                } else if (status != GeocodingStatus.OK) {
                    // The server's error_message is passed on when present, and the status name,
                    // e.g. UNKNOWN_ERROR, when it is not.
                    listener.onAddressGotFailedStatus(result.optString("error_message", status.name()));
                } else {
                    List<GeocoderItem> items = new ArrayList<GeocoderItem>();
                    JSONArray results = result.optJSONArray("results");
                    // Each result gives lat, lng, city and country; with org.json's opt methods,
                    // missing numbers become NaN and missing strings become empty.
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject r = results.optJSONObject(i);
                        Geometry g = new Geometry();
                        g.setLocationLat(r.optDouble("lat"));
                        g.setLocationLon(r.optDouble("lng"));
                        items.add(new GeocoderItem(r.optString("city"), r.optString("country"), g));
                    }
                    listener.onAddressGotResults(new GeocoderResult(status, items));
                    // The full list goes out first, then its first item alone.
                    listener.onAddressGotResult(items.get(0));
                }
            }

            @Override
            public void onRequestDidFailedStatus(String error, String requestURL) {
                // Only the error text reaches the listener; the request URL is dropped.
                listener.onAddressGotFailedStatus(error);
            }

            @Override
            public void onConnectionFailed() {
                listener.onConnectionFailed();
            }
        });
        task.execute(url, "");
    }
}
