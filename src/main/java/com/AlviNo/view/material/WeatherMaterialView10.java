/*
 * A weather frame inflated from its own layout, showing the city, the temperature with its unit
 * and the photo date. The constructor finds the text views, hands the city and temperature to the
 * base class helpers, sets fonts and applies the shadow last. The setters for place, weather and
 * time each call the base setter first and then fill their own view.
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
 * Weather frame centred on the temperature, its unit appended ("23F"), with the city above and
 * the photo date below.
 */
public class WeatherMaterialView10 extends MaterialParentView {

	TextView tx_city;
	TextView tx_date;
	TextView tx_tmple;

	public WeatherMaterialView10(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_weather_frame_10, this, true);
		// The background is transparent so only the frame's texts and logo lie over the photo.
		this.setBackgroundResource(android.R.color.transparent);

		View vLogotype = findViewById(R.id.layout_logo);
		SysUtil.processWeatherWaterMaker(this.getContext(), vLogotype);

		tx_city = (TextView) findViewById(R.id.tx_city);
		tx_date = (TextView) findViewById(R.id.tx_date);
		tx_tmple = (TextView) findViewById(R.id.tx_temple);
		// Both helpers run before the fonts are set; processTextViewShadow comes only after every
		// text view has been found and styled.
		setupNormalTextViewWithClickable(tx_city, true, false, 0);
		setWeatherTempleTextView(tx_tmple, true);

		Typeface BaseNeuFont = DailyFont.getBEBASNEUE(getContext());
		tx_city.setTypeface(BaseNeuFont);
		tx_tmple.setTypeface(BaseNeuFont);
		tx_date.setTypeface(DailyFont.getPTRegular(getContext()));

		processTextViewShadow();
	}

	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);
		// A place without a city keeps whatever city text the layout or an earlier call left.
		if (geoItem.getCity() != null) {
			tx_city.setText(geoItem.getCity());
		}
	}

	public void setWeatherModel(WeatherModel weatherModel) {
		super.setWeatherModel(weatherModel);
		// The cast drops the fraction, so 23.7 shows as 23. The unit string from WeatherModel is
		// then appended to the same text.
		int temp = (int) WeatherModel.getTemp(getContext(), weatherModel);
		tx_tmple.setText(String.valueOf(temp) + WeatherModel.getTempFlag(getContext()));
	}

	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		// Chinese-language locales get a month-day-year pattern with Chinese unit characters;
		// every other language goes to the English formatter.
		if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
			SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
			tx_date.setText(f.format(photoTime));
		} else {
			tx_date.setText(DailyUtility.getEnglishFormatString(photoTime));
		}
	}
}
