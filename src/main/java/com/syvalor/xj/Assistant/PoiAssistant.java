/*
 * Builds a places query for one fix and runs it through the weather request task. Each returned
 * place becomes a FotoPoiItem, and the whole list goes to the cover fragment in a single
 * setPoiItems call. The fragment and the coordinates are captured by the callback until the
 * request finishes.
 */
package com.syvalor.xj.Assistant;

import android.location.Location;

import com.AlviNo.fragments.CoverSurfaceFragment;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherManagerRequestTask;
import com.syvalor.xj.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Vector;

/**
 * Asks the service at service_url for the food places within POI_RADIUS metres of a fix, nearest
 * first, and hands them to the cover with their distance from the fix, on the main thread. No
 * answer leaves the cover as it is.
 */
public class PoiAssistant {

    /**
     * Sent only as the radius query parameter; the distances computed below are never compared
     * against it.
     */
    static final int POI_RADIUS = 3000;

    /**
     * Longitude comes before latitude here, the reverse of the query string's order, so callers
     * must pass lon second and lat third.
     */
    public static void poiRequest(final CoverSurfaceFragment fragment, final double lon, final double lat,
            String countryCode) {
        String url = fragment.getActivity().getString(R.string.service_url) + "places?type=food&lat=" + lat
                + "&lon=" + lon + "&radius=" + POI_RADIUS;

        WeatherManagerRequestTask task = new WeatherManagerRequestTask();
        task.setRequestTaskListene(new WeatherManagerRequestTask.WeatherManagerRequestTaskListener() {

            @Override
            public void onRequestDidFinishLoad(JSONObject result, String userInfo) {
                if (result == null) {
                    return;
                }
                JSONArray results = result.optJSONArray("results");
                Vector<FotoPoiItem> items = new Vector<FotoPoiItem>();
                // A one-element array reused for every place: distanceBetween writes the metres
                // into slot 0, and the rounded value is copied out before the next iteration
                // overwrites it.
                float[] dist = new float[1];
                for (int i = 0; i < results.length(); i++) {
                    JSONObject r = results.optJSONObject(i);
                    FotoPoiItem item = new FotoPoiItem();
                    item.name = r.optString("name");
                    // A missing address gives null rather than an empty string, and a missing
                    // rating gives -1.
                    item.address = r.optString("address", null);
                    item.rating = r.optDouble("rating", -1);
                    // The place's longitude key is lng. A place 0.01 degrees north of the fix is
                    // roughly 1.1 km away.
                    Location.distanceBetween(lat, lon, r.optDouble("lat"), r.optDouble("lng"), dist);
                    // Math.round on a float gives an int, so 1111.6 metres is stored as 1112.
                    item.distance = Math.round(dist[0]);
                    items.add(item);
                }
                // Items keep the order of the results array; nothing is sorted here.
                fragment.setPoiItems(items);
            }

            // Both failure callbacks are empty, so no retry is made and no error reaches the
            // fragment.
            @Override
            public void onRequestDidFailedStatus(String error, String requestURL) {
            }

            @Override
            public void onConnectionFailed() {
            }
        });
        // poiRequest returns at once, and the fragment is updated later from the listener.
        task.execute(url, "");
    }
}
