/*
 * Creates a fresh WeatherManager for each request and forwards its result straight to the cover
 * fragment, keeping no cache or state between calls.
 */
package com.syvalor.xj.Assistant;

import android.content.Context;

import com.AlviNo.fragments.CoverSurfaceFragment;
import com.brinedor.geocoderlib.items.Geometry;
import com.brinedor.weather.WeatherManager;
import com.brinedor.weather.WeatherModel;

/**
 * Gets the weather of a fix and hands it to the cover, on the main thread.
 */
public class WeatherAsssitant {

    /**
     * The fragment is captured by the listener and is updated whenever the manager answers.
     */
    public void requestWeather(Context context, Geometry geo, final CoverSurfaceFragment fragment) {
        new WeatherManager(new WeatherManager.WeatherListener() {

            @Override
            public void onWeatherReturn(WeatherModel model) {
                fragment.setWeatherModel(model);
            }
        }).requestWeather(context, geo);
    }
}
