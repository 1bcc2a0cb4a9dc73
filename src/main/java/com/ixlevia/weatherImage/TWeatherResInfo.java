package com.ixlevia.weatherImage;

import com.ixlevia.model.TResInfo;

/**
 * A weather picture of a weather team.
 */
public class TWeatherResInfo extends TResInfo {
}
