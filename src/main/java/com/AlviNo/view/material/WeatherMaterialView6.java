/*
 * Renders a weather overlay frame with a date line, a 12-hour time line and a large temperature
 * figure whose text size scales with screen width. The constructor inflates the layout, applies
 * the watermark, binds the labels, resizes and restyles the temperature, and fills in the unit
 * label. The setters first delegate to the parent class and then write the city, the whole-number
 * temperature, or both date lines.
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
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView6 extends MaterialParentView{
	
	FontFitTextView tx_city;
	TextView tx_date_1;
	TextView tx_date_2;
	FontFitTextView tv_tmple_degree;
	
	
	public WeatherMaterialView6(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_weather_frame_6, this, true);
	
		this.setBackgroundResource(android.R.color.transparent);

		View vLogotype = findViewById(R.id.layout_logo);
		
		SysUtil.processWeatherWaterMaker(this.getContext(), vLogotype);
		
		tx_city = (FontFitTextView)findViewById(R.id.tx_city);	
		setupDailyTextViewWitchClickable(tx_city,true, false, 0);
		
		tx_date_1 = (TextView)findViewById(R.id.tx_date_1);
		tx_date_2 = (TextView)findViewById(R.id.tx_date_2);
		tv_tmple_degree = (FontFitTextView)findViewById(R.id.tx_tmple_degree);
		
	
		// getTextSize returns pixels, so this reads the size from the inflated layout in px.
		float tx_degree_font_size = tv_tmple_degree.getTextSize();
		
		// scale the degree font relative to a 320dp wide screen
		int width = DensityUtil.screenDp(getContext());
		if (width != 320) {
			// This is float division because of the 320.0F literal: on a 360dp-wide screen rate is
			// 1.125. On exactly 320dp the block is skipped and the layout size stays.
			float rate = width / 320.0F;
			

		
			float density = DensityUtil.screenDensity(getContext());
			// Dividing by density turns pixels back into density-independent units, because
			// setTextSize(float) takes scaled-pixel units. For example, 48px at density 2 on a
			// 360dp screen gives 48 × 1.125 / 2 = 27.
			tx_degree_font_size = tx_degree_font_size*rate/density;
			
			tv_tmple_degree.setTextSize(tx_degree_font_size);
		}
		
		
		
		
		
		
		Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
		
		tx_date_1.setTypeface(PT_SANS_BOLD);
		
	
		//数字字体
		Typeface BaseNeuFont = DailyFont.getBEBASNEUE(getContext());
		
		// The temperature gets a different typeface from the bold first date line, and tx_date_2
		// keeps the typeface from its layout.
		tv_tmple_degree.setTypeface(BaseNeuFont);
		
		TextView tx_flag = (TextView)findViewById(R.id.tx_flag);

		String str_weather_flag = WeatherModel.getTempFlag(getContext());
		tx_flag.setText(str_weather_flag);
		

		
		setWeatherTempleTextView(tv_tmple_degree, false);
		setWeatherFlagTextView(tx_flag);
		
		
		processTextViewShadow();
			
	}
	
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);	
		
		// Looks up the same view the tx_city field holds. A null city leaves its earlier text.
		TextView tv_city = (TextView)findViewById(R.id.tx_city);	
		if(geoItem.getCity() != null){		
			tv_city.setText(geoItem.getCity());
		}	
	}
	
	public void setWeatherModel(WeatherModel weatherModel){
		super.setWeatherModel(weatherModel);	
		
		int temp = (int)WeatherModel.getTemp(getContext(),weatherModel);		
		tv_tmple_degree.setText(String.valueOf(temp));
			

	}
	
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
			SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年",Locale.getDefault());
			String date_string=f.format(photoTime);
			tx_date_1.setText(date_string);
		}else{
			
			String date_string=DailyUtility.getEnglishFormatString(photoTime);
			tx_date_1.setText(date_string);
		}
		
		
		// hh is a zero-padded 12-hour clock and a is the locale's AM/PM marker, so 14:05 prints as
		// 02:05 PM under an English locale. This line is written for every language, after the
		// first line is chosen.
		SimpleDateFormat f = new SimpleDateFormat("hh:mm a",Locale.getDefault());
		String date_desc_string = f.format(photoTime);
		tx_date_2.setText(date_desc_string);

	}

}
