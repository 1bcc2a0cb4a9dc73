/*
 * Renders a weather overlay frame whose background gradient changes with the weather model's step
 * value. The constructor inflates the layout, applies the watermark to the logo area, binds the
 * city, date, temperature and unit labels, and styles the date and temperature in bold. Each
 * setter passes its value to the parent class first and then updates this frame: the city label,
 * the whole-number temperature together with the background, or the date text chosen by the
 * default locale's language.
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
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView5 extends MaterialParentView{

	FontFitTextView tx_city;
	TextView tx_date;
	TextView tv_tmple_degree;
	
	public WeatherMaterialView5(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_weather_frame_5, this, true);
	
		this.setBackgroundResource(android.R.color.transparent);

		View vLogotype = findViewById(R.id.layout_logo);
		
		SysUtil.processWeatherWaterMaker(this.getContext(), vLogotype);
		
		    //城市标签
			tx_city = (FontFitTextView)findViewById(R.id.tx_city);
			// The city label is a FontFitTextView set up through the daily helper variant. Unlike
			// the date and temperature, it keeps the typeface from its layout.
			setupDailyTextViewWitchClickable(tx_city,true, false, 0);
		//日期时间
			tx_date = (TextView)findViewById(R.id.tx_date);
			tv_tmple_degree = (TextView)findViewById(R.id.tx_tmple_degree);
		
			
			Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
			
			tx_date.setTypeface(PT_SANS_BOLD);
			tv_tmple_degree.setTypeface(PT_SANS_BOLD);
			
			TextView tv_flag = (TextView)findViewById(R.id.tx_flag);
		//温度单位	
		    String strFlag = WeatherModel.getTempFlag(getContext());
		    tv_flag.setText(strFlag);
		   
			setWeatherTempleTextView(tv_tmple_degree, false);
			setWeatherFlagTextView(tv_flag);
		
	
		
		
		
		processTextViewShadow();
		
		
		
	}
	
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);	
		
		// Looks up the same tx_city view that the field already holds. A null city leaves the old
		// text in place.
		TextView tv_city = (TextView)findViewById(R.id.tx_city);
		if(geoItem.getCity() != null){
			tv_city.setText(geoItem.getCity());
		}
		
	}
	
	public void setWeatherModel(WeatherModel weatherModel){
		super.setWeatherModel(weatherModel);	
		
		//设置天气的数字
			int temp = (int)WeatherModel.getTemp(getContext(),weatherModel);
			// The cast truncates toward zero, so for example 18.9 is shown as 18.
			tv_tmple_degree.setText(String.valueOf(temp));
		
		//按温度区间设置背景
			int step = WeatherModel.calStep(weatherModel);
			
			View v_bg = findViewById(R.id.layout_background);
			
			// Steps 1 to 5 each pick one gradient drawable. Any other value matches no branch, so
			// the background from the previous call, or from the layout, stays.
			if (step == 1) {
				v_bg.setBackgroundResource(R.drawable.icon_grad_1);
			}else if (step == 2) {
				v_bg.setBackgroundResource(R.drawable.icon_grad_2);
			}else if (step == 3) {
				v_bg.setBackgroundResource(R.drawable.icon_grad_3);
			}else if (step == 4) {
				v_bg.setBackgroundResource(R.drawable.icon_grad_4);
			}else if (step == 5) {
				v_bg.setBackgroundResource(R.drawable.icon_grad_5);
			}
		
			
		
	}
	
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		// Only the language code is compared, so zh-CN and zh-TW both get the month, day and year
		// pattern below. Other languages go through the English formatter.
		if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
			SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年",Locale.getDefault());
			String date_string=f.format(photoTime);
			tx_date.setText(date_string);
		}else{
			String date_string = DailyUtility.getEnglishFormatString(photoTime);
			tx_date.setText(date_string);
		}


	}
}
