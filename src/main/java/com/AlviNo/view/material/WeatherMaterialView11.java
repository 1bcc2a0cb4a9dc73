/*
 * A weather frame whose city shrinks to fit its width, with the date and time at the top and a
 * large temperature beside a separate unit view. The constructor inflates the layout, registers
 * the texts with the base class and sets the unit once from the current setting. The setters then
 * fill the city, the number and the date, each after calling the base setter.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;

/**
 * Weather frame with the city, fitted to its width, and the day's date and time at the top, and a
 * large temperature with its unit at the bottom left.
 */
public class WeatherMaterialView11 extends MaterialParentView {

	FontFitTextView tx_city;
	TextView tx_date;
	TextView tv_tmple_degree;

	public WeatherMaterialView11(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_weather_frame_11, this, true);
		this.setBackgroundResource(android.R.color.transparent);

		View vLogotype = findViewById(R.id.layout_logo);
		SysUtil.processWeatherWaterMaker(this.getContext(), vLogotype);

		tx_city = (FontFitTextView) findViewById(R.id.tx_city);
		// The city goes to the setup helper for DailyTextView-based views, which FontFitTextView
		// is.
		setupDailyTextViewWitchClickable(tx_city, true, false, 0);
		tx_date = (TextView) findViewById(R.id.tx_date);
		tv_tmple_degree = (TextView) findViewById(R.id.tx_tmple_degree);

		tx_city.setTypeface(DailyFont.getPTBold(getContext()));
		tx_date.setTypeface(DailyFont.getPTRegular(getContext()));
		tv_tmple_degree.setTypeface(DailyFont.getBEBASNEUE(getContext()));

		TextView tx_temp_flag = (TextView) findViewById(R.id.tx_temp_flag);
		// The unit is written only here, at construction; setWeatherModel below writes only the
		// number.
		tx_temp_flag.setText(WeatherModel.getTempFlag(getContext()));

		setWeatherTempleTextView(tv_tmple_degree, false);
		setWeatherFlagTextView(tx_temp_flag);

		processTextViewShadow();
	}

	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);
		if (geoItem.getCity() != null) {
			tx_city.setText(geoItem.getCity());
		}
	}

	public void setWeatherModel(WeatherModel weatherModel) {
		super.setWeatherModel(weatherModel);
		int temp = (int) WeatherModel.getTemp(getContext(), weatherModel);
		// Only the whole number goes here, 23.7 showing as 23, because the unit sits in its own
		// view.
		tv_tmple_degree.setText(String.valueOf(temp));
	}

	/**
	 * The date line as in WeatherMaterialView7: detail time, a space, then the day.
	 */
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		tx_date.setText(DailyUtility.getDetailTime(photoTime) + " " + DailyUtility.getDailyTime(photoTime));
	}
}
