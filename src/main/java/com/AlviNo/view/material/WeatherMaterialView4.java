/*
 * Renders one weather overlay frame. The constructor inflates its layout into this view, stamps
 * the watermark onto the logo area, binds the city, date and temperature labels, gives them a bold
 * typeface and fills in the temperature unit. The host then pushes data through three overrides,
 * and each one first hands the value to the parent class before updating only its own labels:
 * setGeometry writes the city, setWeatherModel sets the condition icon and the whole-number
 * temperature, and setPhotoTime writes a date whose format depends on the locale.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class WeatherMaterialView4 extends MaterialParentView{

	TextView tx_city;
	TextView tx_date;
	TextView tv_tmple_degree;
	
	public WeatherMaterialView4(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_weather_frame_4, this, true);
	
		this.setBackgroundResource(android.R.color.transparent);

		View vLogotype = findViewById(R.id.layout_logo);
		
		SysUtil.processWeatherWaterMaker(this.getContext(), vLogotype);
		
		tx_city = (TextView)findViewById(R.id.tx_city);
		tx_date = (TextView)findViewById(R.id.tx_date);
		tv_tmple_degree = (TextView)findViewById(R.id.tx_tmple_degree);
	
	
		// The city label is set up through the normal helper variant, which is also used in the
		// two-panel frame, while the other frames use the daily variant.
		setupNormalTextViewWithClickable(tx_city,true,false,0);

		
		Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
		
		tx_city.setTypeface(PT_SANS_BOLD);
		tx_date.setTypeface(PT_SANS_BOLD);
		tv_tmple_degree.setTypeface(PT_SANS_BOLD);
		
		TextView tx_temp_flag = (TextView)findViewById(R.id.tx_temp_flag);
		String strTempFlag = WeatherModel.getTempFlag(getContext());
		tx_temp_flag.setText(strTempFlag);
		
		setWeatherTempleTextView(tv_tmple_degree, false);
		setWeatherFlagTextView(tx_temp_flag);
	
		
		processTextViewShadow();
		
		
	}
	
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);	
		
		// A null city keeps the previously shown text rather than clearing it, and geoItem itself
		// must be non-null or the getCity call throws.
		if(geoItem.getCity() != null){
			tx_city.setText(geoItem.getCity());
		}
		
	}
	
	public void setWeatherModel(WeatherModel weatherModel){
		super.setWeatherModel(weatherModel);	
		
		//设置天气的icon
		    ImageView v_flag = (ImageView)findViewById(R.id.image_weather_flag);
		    int resId = WeatherModel.getWeatherResId(weatherModel);
			v_flag.setImageResource(resId);
		//设置天气的温度
			int temp = (int)WeatherModel.getTemp(getContext(),weatherModel);
			tv_tmple_degree.setText(String.valueOf(temp));
		
	}
	
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		// Any Chinese-language locale takes the pattern below whatever its region, printing month
		// and day with their unit characters and then the four-digit year. Every other language
		// goes through the shared English formatter.
		if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
			SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年",Locale.getDefault());
			String date_string=f.format(photoTime);
			tx_date.setText(date_string);
		}else{
			
			String date_string=DailyUtility.getEnglishFormatString(photoTime);
			tx_date.setText(date_string);
		}


	}
}
