/*
 * Lays out three children in code, stacked and centred horizontally: a square season picture, the
 * season's English name, and the lunar month and day in a brush font. Two setters feed it.
 * setGeometry and setPhotoTime each store their value, then call processSeason only when the other
 * value is already held, so the season is drawn once both are present, whichever arrives last. The
 * lunar line depends on the time alone and is rewritten on every setPhotoTime call.
 */
package com.AlviNo.view.weather;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.Lunar.Lunar;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoSeasonUti;
import com.syvalor.xj.R;

import java.util.Calendar;
import java.util.Date;

/**
 * The season picture and label of the photo's place and time, over its lunar date, computed as in
 * ChineseMaterialView10. The season waits for both the place and the time, in either order.
 */
public class WeatherChineseViewTwo extends LinearLayout {

	ImageView season_image;
	TextView tx_season;
	TextView tx_lunar;

	/**
	 * Both stay null until their setters run; processSeason reads both, so it must not run while
	 * either is null.
	 */
	GeocoderItem geoItem;
	Date photoTime;

	public WeatherChineseViewTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		// 48 dp turned into pixels for this screen, used for both the width and the height of the
		// picture.
		int imageSize = DensityUtil.dip2px(context, 48);
		season_image = new ImageView(context);
		addView(season_image, new LayoutParams(imageSize, imageSize));

		tx_season = new TextView(context);
		tx_season.setTextColor(Color.WHITE);
		tx_season.setTextSize(14);
		addView(tx_season, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		tx_lunar = new TextView(context);
		tx_lunar.setTypeface(DailyFont.getFZXKJW_FONT(context));
		tx_lunar.setTextColor(Color.WHITE);
		tx_lunar.setTextSize(18);
		addView(tx_lunar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setGeometry(GeocoderItem geoItem) {
		this.geoItem = geoItem;
		if (photoTime != null) {
			processSeason();
		}
	}

	public void setPhotoTime(Date photoTime) {
		this.photoTime = photoTime;
		if (geoItem != null) {
			processSeason();
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(photoTime);
		Lunar lunar = new Lunar(cal);
		tx_lunar.setText(lunar.get_month() + "月" + lunar.get_date());
	}

	private void processSeason() {
		int season = FotoSeasonUti.getSeasonByDate(geoItem.getGeometry().getLocationLat(),
				geoItem.getGeometry().getLocationLon(), photoTime);
		// codes 1 to 4: fall, summer, spring, winter
		int[] images = { R.drawable.season_fall_1, R.drawable.season_summer_1, R.drawable.season_spring_1,
				R.drawable.season_winter_1 };
		// season is 1 to 4, so season - 1 indexes the array; a northern July photo gives 2, which
		// picks the summer picture at index 1.
		season_image.setImageResource(images[season - 1]);
		tx_season.setText(DailyUtility.getSeasonEnglishString(season));
	}
}
