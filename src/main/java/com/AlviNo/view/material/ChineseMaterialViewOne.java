/*
 * Shows a location, a weather panel and the photo's date in both Gregorian and lunar form over a
 * transparent frame. The constructor only binds the location text and applies shadows.
 * setGeometry, setWeatherModel and setPhotoTime each fill their own part when called, so that
 * content appears only once the caller supplies it.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.Lunar.Lunar;
import com.AlviNo.view.weather.WeatherChineseViewOne;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChineseMaterialViewOne extends MaterialParentView {

	TextView tx_location;

	public ChineseMaterialViewOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_one, this, true);
		this.setBackgroundResource(android.R.color.transparent);

		tx_location = (TextView) findViewById(R.id.tx_location);
		setupNormalTextViewWithClickable(tx_location, true, false, 0);

		processTextViewShadow();
	}

	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);
		String city = geoItem.getCity();

		// The font is set on each call, just before the city text replaces the old one.
		Typeface font = DailyFont.getFZXKJW_FONT(getContext());
		tx_location.setTypeface(font);
		tx_location.setText(city);

	}

	public void setWeatherModel(WeatherModel weatherModel) {
		super.setWeatherModel(weatherModel);
		// The weather panel comes from the layout and is handed the same model the parent
		// received.
		WeatherChineseViewOne weather = (WeatherChineseViewOne) findViewById(R.id.weather_ChineseView_One);
		weather.setWeatherModel(weatherModel);
	}

	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);

		TextView tv = (TextView) findViewById(R.id.tx_date_normal);

		// format
		SimpleDateFormat f = new SimpleDateFormat("M月d日，yyyy年");
		String date_normal = f.format(photoTime);
		tv.setText(date_normal);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(photoTime);
		Lunar lunar = new Lunar(calendar);

		String month = lunar.get_month();
		String day = lunar.get_date();

		// Joins the lunar month and day, as Lunar returns them, with 月 between them.
		String chi = month+"月"+day;
		TextView tv2 = (TextView) findViewById(R.id.tx_date_chinese);
		tv2.setText(chi);
	}

}
