/*
 * Renders a two-panel weather overlay frame. A left panel is filled with a solid colour and a
 * right panel with a drawable, both derived from the same step value, and there are labels for
 * temperature, humidity, rainfall, a weather description, month, day and time. Unlike the other
 * frames in this package, it applies no watermark and sets no custom typefaces. The constructor
 * binds every label and both panels, and setGeometry, setWeatherModel and setPhotoTime each
 * forward to the parent class first and then fill their own labels.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.AlviNo.util.DailyUtility;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView8 extends MaterialParentView{
	
	FontFitTextView tx_city;
	TextView tx_tmple_degree;
	TextView tx_humidity;
	TextView  tx_rain;
	TextView tx_weather;
	TextView tx_month;
	TextView tx_day;
	TextView tx_date_2;
	FrameLayout layout_left;
	FrameLayout layout_right;

	
	
	public WeatherMaterialView8(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_weather_frame_8, this, true);
	
		
		this.setBackgroundResource(android.R.color.transparent);


		tx_city = (FontFitTextView) findViewById(R.id.tx_city);
		setupNormalTextViewWithClickable(tx_city, true, false, 0);
		
		tx_tmple_degree = (TextView)findViewById(R.id.tx_tmple_degree);
		tx_humidity = (TextView)findViewById(R.id.tx_humity);
		tx_rain = (TextView)findViewById(R.id.tx_rain);
		tx_weather = (TextView)findViewById(R.id.tx_weather);
		tx_month = (TextView)findViewById(R.id.tx_month);
		tx_day = (TextView)findViewById(R.id.tx_day);
		tx_date_2 = (TextView)findViewById(R.id.tx_date_2);
				

		layout_left = (FrameLayout)findViewById(R.id.layout_left);
		layout_right = (FrameLayout)findViewById(R.id.layout_right);
		
		TextView tx_flag = (TextView)findViewById(R.id.tx_flag);

		String str_weather_flag = WeatherModel.getTempFlag(getContext());
		tx_flag.setText(str_weather_flag);
		
		setWeatherTempleTextView(tx_tmple_degree, false);
		setWeatherFlagTextView(tx_flag);
		
		processTextViewShadow();
	}
	
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);	
		
		// A null city keeps the label's earlier text, and geoItem must be non-null.
		if(geoItem.getCity() != null){
			tx_city.setText(geoItem.getCity());
		}
		

	}
	
	public void setWeatherModel(WeatherModel weatherModel){
		super.setWeatherModel(weatherModel);	
		
		//设置天气的温度
			int temp = (int)WeatherModel.getTemp(getContext(),weatherModel);	
			tx_tmple_degree.setText(String.valueOf(temp));
		
		//设置湿度
			if (weatherModel.relative_humidity != null) {
				tx_humidity.setText(weatherModel.relative_humidity);
			}
		
		
		//设置雨量
			if (weatherModel.precip_today_metric != null) {
				tx_rain.setText(weatherModel.precip_today_metric);
			}
		
		//设置天气信息
			
			String str_weather = WeatherModel.getWeatherText(weatherModel,
					Locale.getDefault().getLanguage());
			
			
			if (str_weather !=null) {
				
				tx_weather.setText(str_weather);
			}
			
		//设置天气的颜色
			int step = WeatherModel.calStep(weatherModel);
			
			// The left colour is applied for every step value, while the switch below only changes
			// the right panel for steps 1 to 5.
			layout_left.setBackgroundColor(WeatherModel.stepColor(step));
			
			switch (step) {
			case 1:
				layout_right.setBackgroundResource(R.drawable.gr_weather_1);
				break;
			case 2:
				layout_right.setBackgroundResource(R.drawable.gr_weather_2);
				break;
			case 3:
				layout_right.setBackgroundResource(R.drawable.gr_weather_3);
				break;
			case 4:
				layout_right.setBackgroundResource(R.drawable.gr_weather_4);
				break;
			case 5:
				layout_right.setBackgroundResource(R.drawable.gr_weather_5);
				break;
			default:
				break;
			}
		

	}
	
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		// Calendar.getInstance uses the default time zone and locale, so the month is read in
		// local time.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(photoTime);
		// Calendar.MONTH is zero-based, with January as 0, and it is passed on unchanged to
		// getMonthString.
		int month = calendar.get(Calendar.MONTH);
		
		String s_month = DailyUtility.getMonthString(month, Locale.getDefault().getLanguage());
		tx_month.setText(s_month);
		
		// dd zero-pads the day of the month, so the 5th shows as 05.
		SimpleDateFormat f = new SimpleDateFormat("dd", Locale.getDefault());
		
		String date_string = f.format(photoTime);
		tx_day.setText(date_string);
		
		String detail = DailyUtility.getDetailTime(photoTime);
		// Only the detail time string goes into this label, without the second part that the
		// three-bar frame appends.
		tx_date_2.setText(detail);
		
		
		

	}

}
