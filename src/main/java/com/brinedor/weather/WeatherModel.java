/*
 * Reads the observation's fields once, in the package-private constructor. Static helpers then
 * turn a model into display values: the temperature and unit letter by the user's setting, a 1 to
 * 5 warmth step and its colour, and a condition text and icon. The three condition arrays run in
 * parallel, so index i of ICONS picks index i of TEXTS_ZH and of ICON_RES. Adding a condition
 * means adding to all three at the same position.
 */
package com.brinedor.weather;

import android.content.Context;
import android.graphics.Color;

import com.AlviNo.util.SysUtil;
import com.syvalor.xj.R;

import org.json.JSONObject;

/**
 * The current weather at one place, as the service's current_observation gives it. It holds
 * both units, so the unit can change after it came.
 */
public class WeatherModel {

    // condition codes (the service's "icon"), their Chinese texts and icons
    static final String[] ICONS = { "clear", "partlycloudy", "cloudy", "fog", "rain", "tstorms", "snow" };
    static final String[] TEXTS_ZH = { "晴", "多云", "阴", "雾", "雨", "雷雨", "雪" };
    static final int[] ICON_RES = { R.drawable.weather_clear, R.drawable.weather_partlycloudy, R.drawable.weather_cloudy,
            R.drawable.weather_fog, R.drawable.weather_rain, R.drawable.weather_tstorms, R.drawable.weather_snow };

    // the colours weather_indicate_blue, _green, _yellow, _orange and _red, for steps 1 to 5
    static final int[] STEP_COLORS = { 0xFF2F80ED, 0xFF27AE60, 0xFFF2C200, 0xFFF2842B, 0xFFE0352B };

    public double temp_c;
    public double temp_f;
    public String weather;
    public String icon;
    public String relative_humidity;
    public String precip_today_metric;
    public String UV;
    public double wind_kph;

    WeatherModel(JSONObject observation) {
        // optDouble with no fallback gives NaN for a missing temperature; calStep then returns 5,
        // since every comparison with NaN is false.
        temp_c = observation.optDouble("temp_c");
        temp_f = observation.optDouble("temp_f");
        // These string fields are null, not empty, when the key is missing.
        weather = observation.optString("weather", null);
        icon = observation.optString("icon", null);
        relative_humidity = observation.optString("relative_humidity", null);
        precip_today_metric = observation.optString("precip_today_metric", null);
        UV = observation.optString("UV", null);
        // A missing wind speed reads as 0.
        wind_kph = observation.optDouble("wind_kph", 0);
    }

    /**
     * The temperature in the unit the user chose: C when SysUtil.isTempleStyleC, else F.
     */
    public static double getTemp(Context context, WeatherModel model) {
        return SysUtil.isTempleStyleC(context) ? model.temp_c : model.temp_f;
    }

    public static String getTempFlag(Context context) {
        return SysUtil.isTempleStyleC(context) ? "C" : "F";
    }

    /**
     * 1 to 5 from cold to hot, from the C temperature: below 5, below 15, below 25, below 32,
     * then 32 and above.
     */
    public static int calStep(WeatherModel model) {
        // Worked case: 20 C fails t < 5 and t < 15, passes t < 25, and gives step 3.
        double t = model.temp_c;
        if (t < 5) {
            return 1;
        } else if (t < 15) {
            return 2;
        } else if (t < 25) {
            return 3;
        } else if (t < 32) {
            return 4;
        }
        return 5;
    }

    /**
     * The colour of a step; white for any other value.
     */
    public static int stepColor(int step) {
        // Step 3 picks index 2; a step of 0, 6 or below 0 falls to white instead of throwing.
        return (step >= 1 && step <= 5) ? STEP_COLORS[step - 1] : Color.WHITE;
    }

    /**
     * Chinese for language "zh", else the service's English text. An unknown condition keeps the
     * service's text.
     */
    public static String getWeatherText(WeatherModel model, String language) {
        int i = indexOfIcon(model);
        if ("zh".equals(language) && i >= 0) {
            return TEXTS_ZH[i];
        }
        return model.weather;
    }

    /**
     * The icon of the condition; an unknown condition gets the cloudy one.
     */
    public static int getWeatherResId(WeatherModel model) {
        int i = indexOfIcon(model);
        // Index 2 is the cloudy entry in all three arrays; a rain icon gives index 4.
        return ICON_RES[i >= 0 ? i : 2];
    }

    private static int indexOfIcon(WeatherModel model) {
        // A linear search; a null icon never matches, since equals with null is false, so it
        // yields -1.
        for (int i = 0; i < ICONS.length; i++) {
            if (ICONS[i].equals(model.icon)) {
                return i;
            }
        }
        return -1;
    }
}
