/*
 * Builds a weather URL from a point and runs it on a fresh task with this object as its listener.
 * A good answer becomes a WeatherModel for the single WeatherListener given at construction. Both
 * kinds of failure end in a log line only.
 */
package com.brinedor.weather;

import android.content.Context;
import android.util.Log;

import com.brinedor.geocoderlib.items.Geometry;
import com.syvalor.xj.R;

import org.json.JSONObject;

/**
 * Asks the service at service_url for the current weather at a point, one new
 * WeatherManagerRequestTask a request. Only a body with a current_observation gives a model; on
 * any failure the listener hears nothing.
 */
public class WeatherManager implements WeatherManagerRequestTask.WeatherManagerRequestTaskListener {

    private static final String TAG = "WeatherManager";

    public interface WeatherListener {
        public void onWeatherReturn(WeatherModel model);
    }

    private WeatherListener listener;

    public WeatherManager(WeatherListener listener) {
        this.listener = listener;
    }

    public void requestWeather(Context context, Geometry geo) {
        // The coordinates are appended as Java doubles, so lat 31.2 and lon 121.5 give
        // weather?lat=31.2&lon=121.5.
        String url = context.getString(R.string.service_url) + "weather?lat=" + geo.getLocationLat() + "&lon="
                + geo.getLocationLon();
        WeatherManagerRequestTask task = new WeatherManagerRequestTask();
        task.setRequestTaskListene(this);
        task.execute(url, "");
    }

    @Override
    public void onRequestDidFinishLoad(JSONObject result, String userInfo) {
        // A null body and a body lacking current_observation are treated the same way; the failure
        // log then shows the body text, or null.
        JSONObject observation = result == null ? null : result.optJSONObject("current_observation");
        if (observation == null) {
            onRequestDidFailedStatus(String.valueOf(result), userInfo);
            return;
        }
        listener.onWeatherReturn(new WeatherModel(observation));
    }

    @Override
    public void onRequestDidFailedStatus(String error, String requestURL) {
        Log.v(TAG, "weather request failed: " + error);
    }

    @Override
    public void onConnectionFailed() {
        Log.v(TAG, "weather request: no connection");
    }
}
