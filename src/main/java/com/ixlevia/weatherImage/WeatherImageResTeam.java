package com.ixlevia.weatherImage;

import com.ixlevia.model.ImageResTeam;

/**
 * A team of weather pictures (TWeatherResInfo items).
 */
public class WeatherImageResTeam extends ImageResTeam {
}
