/*
 * Feeds JSON straight into WeatherManager's request callback and records what its listener
 * receives. It checks that an observation becomes a WeatherModel with its raw fields and localized
 * text, and that the temperature follows the chosen unit. It also checks that a null or error
 * answer yields no model, and that calStep and stepColor map temperatures onto five bands and
 * their colours.
 */
package com.brinedor.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Color;

import com.AlviNo.util.SysUtil;
import com.syvalor.xj.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reading the service's observation, the unit choice, the steps and their colours.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherModelTest {

    /**
     * A minimal current_observation in both units; humidity and precipitation stay strings, as the
     * service sends them.
     */
    static final String PARIS = "{\"current_observation\":{\"temp_c\":18.4,\"temp_f\":65.1,"
            + "\"weather\":\"Partly Cloudy\",\"icon\":\"partlycloudy\",\"relative_humidity\":\"65%\","
            + "\"precip_today_metric\":\"0.2 mm\",\"UV\":\"4\",\"wind_kph\":14.8}}";

    /**
     * Set only by the listener, and stays null when no model is delivered.
     */
    WeatherModel got;

    WeatherManager manager = new WeatherManager(new WeatherManager.WeatherListener() {
        public void onWeatherReturn(WeatherModel model) {
            got = model;
        }
    });

    @Test
    public void observationIsReadAndShownInTheChosenUnit() throws Exception {
        // Calls the request callback directly, so no network request is made and the listener has
        // already run by the next line.
        manager.onRequestDidFinishLoad(new JSONObject(PARIS), "");
        assertEquals("65%", got.relative_humidity);
        assertEquals("0.2 mm", got.precip_today_metric);
        assertEquals("4", got.UV);
        assertEquals(14.8, got.wind_kph, 0);
        // For zh the text is translated, while for en the raw weather string is kept.
        assertEquals("多云", WeatherModel.getWeatherText(got, "zh"));
        assertEquals("Partly Cloudy", WeatherModel.getWeatherText(got, "en"));

        // nothing chosen: F in the US (the default locale here), C once C is chosen
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(65.1, WeatherModel.getTemp(context, got), 0);
        assertEquals("F", WeatherModel.getTempFlag(context));
        // Choosing Celsius switches both the value and the unit letter.
        SysUtil.setTempleStyleC(context, true);
        assertEquals(18.4, WeatherModel.getTemp(context, got), 0);
        assertEquals("C", WeatherModel.getTempFlag(context));
    }

    @Test
    public void noAnswerOrAnErrorAnswerGivesNoModel() throws Exception {
        manager.onRequestDidFinishLoad(null, "");
        // An answer holding response.error is treated just like no answer.
        manager.onRequestDidFinishLoad(new JSONObject("{\"response\":{\"error\":{\"type\":\"querynotfound\"}}}"), "");
        // Neither call delivered a model, so got is still null.
        assertNull(got);
    }

    @Test
    public void stepsGoFromColdToHotWithTheIndicatorColours() throws Exception {
        // The band edges are 5, 15, 25 and 32 °C, and each edge is the first value of the higher
        // step: 4.9 is step 1, 5 is step 2, 31.9 is step 4 and 32 is step 5.
        double[] temps = { -10, 4.9, 5, 14.9, 15, 24.9, 25, 31.9, 32, 45 };
        int[] steps = { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
        for (int i = 0; i < temps.length; i++) {
            // A model built from temp_c alone is enough for calStep.
            WeatherModel m = new WeatherModel(new JSONObject().put("temp_c", temps[i]));
            assertEquals("step of " + temps[i], steps[i], WeatherModel.calStep(m));
        }

        int[] colors = { R.color.weather_indicate_blue, R.color.weather_indicate_green,
                R.color.weather_indicate_yellow, R.color.weather_indicate_orange, R.color.weather_indicate_red };
        Context context = RuntimeEnvironment.getApplication();
        for (int step = 1; step <= 5; step++) {
            // Steps 1 to 5 map in turn to the blue, green, yellow, orange and red indicator
            // colours.
            assertEquals(context.getResources().getColor(colors[step - 1]), WeatherModel.stepColor(step));
        }
        // A step of 0 gives white.
        assertEquals(Color.WHITE, WeatherModel.stepColor(0));
    }
}
