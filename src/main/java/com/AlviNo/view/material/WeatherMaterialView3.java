/*
 * A weather frame with the city and date at the bottom and the temperature at the top right, all
 * in one bold typeface. It follows the same build order as the other weather frames: inflate, add
 * the logo through SysUtil, find and register the texts, set fonts, then apply the shadow. The
 * setters for place, weather and photo time each call the base first and then update their own
 * view.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Weather frame with the city and photo date at the bottom and the whole-number temperature with
 * its unit at the top right.
 */
public class WeatherMaterialView3 extends MaterialParentView {

	TextView tx_city;
	TextView tx_date;
	TextView tv_tmple_degree;

	public WeatherMaterialView3(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_weather_frame_3, this, true);
		this.setBackgroundResource(android.R.color.transparent);

		View vLogotype = findViewById(R.id.layout_logo);
		SysUtil.processWeatherWaterMaker(this.getContext(), vLogotype);

		tx_city = (TextView) findViewById(R.id.tx_city);
		tx_date = (TextView) findViewById(R.id.tx_date);
		tv_tmple_degree = (TextView) findViewById(R.id.tx_tmple_degree);
		// Only the city goes through the plain text setup helper; the temperature and unit go to
		// the base class's weather helpers below.
		setupNormalTextViewWithClickable(tx_city, true, false, 0);

		Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
		tx_city.setTypeface(PT_SANS_BOLD);
		// One typeface instance serves all three texts.
		tx_date.setTypeface(PT_SANS_BOLD);
		tv_tmple_degree.setTypeface(PT_SANS_BOLD);

		TextView tx_temp_flag = (TextView) findViewById(R.id.tx_temp_flag);
		// The unit comes from WeatherModel's current setting and is set once; later weather
		// updates change only the number.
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
		// The cast truncates toward zero, so 23.7 shows 23 and -3.8 shows -3.
		int temp = (int) WeatherModel.getTemp(getContext(), weatherModel);
		tv_tmple_degree.setText(String.valueOf(temp));
	}

	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		// Chinese-language locales get a pattern with Chinese characters for month, day and year;
		// other languages use the English formatter.
		if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
			SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
			tx_date.setText(f.format(photoTime));
		} else {
			tx_date.setText(DailyUtility.getEnglishFormatString(photoTime));
		}
	}
}
