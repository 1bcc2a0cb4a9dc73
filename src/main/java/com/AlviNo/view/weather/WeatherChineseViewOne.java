/*
 * A vertical, centred column built in code: a 32dp condition icon, then the temperature and the
 * condition text, both white and in one typeface. setWeatherModel fills all three from the same
 * model each time it is called.
 */
package com.AlviNo.view.weather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DensityUtil;
import com.brinedor.weather.WeatherModel;

import java.util.Locale;

/**
 * The weather of a Chinese frame, in a column: condition icon, temperature with its unit, and the
 * condition text in the device language.
 */
public class WeatherChineseViewOne extends LinearLayout {

	ImageView img_weather;
	TextView tx_temple;
	TextView tx_weather;

	public WeatherChineseViewOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		int iconSize = DensityUtil.dip2px(context, 32);
		img_weather = new ImageView(context);
		addView(img_weather, new LayoutParams(iconSize, iconSize));

		Typeface font = DailyFont.getFZXKJW_FONT(context);
		tx_temple = new TextView(context);
		tx_temple.setTypeface(font);
		tx_temple.setTextColor(Color.WHITE);
		// setTextSize with one argument takes sp, so both texts follow the user's font scale.
		tx_temple.setTextSize(16);
		addView(tx_temple, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		tx_weather = new TextView(context);
		tx_weather.setTypeface(font);
		tx_weather.setTextColor(Color.WHITE);
		tx_weather.setTextSize(14);
		addView(tx_weather, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setWeatherModel(WeatherModel weatherModel) {
		img_weather.setImageResource(WeatherModel.getWeatherResId(weatherModel));
		// The cast drops the fraction, so 23.7 shows as 23, before the unit is appended.
		int temp = (int) WeatherModel.getTemp(getContext(), weatherModel);
		tx_temple.setText(String.valueOf(temp) + WeatherModel.getTempFlag(getContext()));
		// The condition text is chosen by the language code alone, such as zh or en, not by
		// region.
		tx_weather.setText(WeatherModel.getWeatherText(weatherModel, Locale.getDefault().getLanguage()));
	}
}
