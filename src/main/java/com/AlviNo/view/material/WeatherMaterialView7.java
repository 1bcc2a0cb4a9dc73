/*
 * Renders a weather overlay frame built from three stacked bars whose backgrounds change together
 * with the weather model's step value, plus a condition icon, the temperature and a combined time
 * line. The constructor inflates the layout, applies the watermark, and keeps references to the
 * labels, the three bar layouts and the icon so the setters need no further lookups. Each setter
 * first passes its value to the parent class. setWeatherModel then writes the whole-number
 * temperature, swaps all three bar drawables and sets the icon, while setPhotoTime joins two
 * formatted time strings.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;

public class WeatherMaterialView7 extends MaterialParentView{
	
	FontFitTextView tx_city;
	TextView tx_date_2;
	FontFitTextView tx_tmple_degree;
	LinearLayout layout_top;
	LinearLayout layout_mid;
	LinearLayout layout_bot;
	ImageView image_weather_flag;
	
	
	public WeatherMaterialView7(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_weather_frame_7, this, true);
	
		
		this.setBackgroundResource(android.R.color.transparent);

		View vLogotype = findViewById(R.id.layout_logo);
		
		SysUtil.processWeatherWaterMaker(this.getContext(), vLogotype);
		
		tx_city = (FontFitTextView)findViewById(R.id.tx_city);	
		setupDailyTextViewWitchClickable(tx_city, true, false,0);
		
		tx_date_2 = (TextView)findViewById(R.id.tx_date_2);
		
		tx_tmple_degree = (FontFitTextView)findViewById(R.id.tx_tmple_degree);
        
		layout_top = (LinearLayout)findViewById(R.id.layout_top);
		layout_mid = (LinearLayout)findViewById(R.id.layout_mid);
		layout_bot = (LinearLayout)findViewById(R.id.layout_bot);

        image_weather_flag = (ImageView)findViewById(R.id.image_weather_flag);
				

		TextView tx_flag = (TextView)findViewById(R.id.tx_flag);

		String str_weather_flag = WeatherModel.getTempFlag(getContext());
		tx_flag.setText(str_weather_flag);
		
		setWeatherTempleTextView(tx_tmple_degree, false);
		setWeatherFlagTextView(tx_flag);
		
		
		processTextViewShadow();
	}
	
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);	
		
		// A null city leaves the previous label text, and geoItem must not be null.
		if(geoItem.getCity() != null){
			tx_city.setText(geoItem.getCity());
		}
		
		

	}
	
	public void setWeatherModel(WeatherModel weatherModel){
		super.setWeatherModel(weatherModel);	
		
		//设置天气的温度
			int temp = (int)WeatherModel.getTemp(getContext(),weatherModel);	
			// The int cast drops any fraction toward zero.
			tx_tmple_degree.setText(String.valueOf(temp));

		//设置每一个区块的背景	
			int step = WeatherModel.calStep(weatherModel);
			
			// Each case sets top, middle and bottom together so the three bars show the same step.
			// An unmatched step falls to default and leaves all three backgrounds as they were.
			switch (step) {
			case 1:
				layout_top.setBackgroundResource(R.drawable.icon_bar_top_1);
				layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_1);
				layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_1);						
				break;
			case 2:
				layout_top.setBackgroundResource(R.drawable.icon_bar_top_2);
				layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_2);
				layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_2);
				break;
			case 3:
				layout_top.setBackgroundResource(R.drawable.icon_bar_top_3);
				layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_3);
				layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_3);	
				break;
			case 4:
				layout_top.setBackgroundResource(R.drawable.icon_bar_top_4);
				layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_4);
				layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_4);		
				break;
			case 5:
				layout_top.setBackgroundResource(R.drawable.icon_bar_top_5);
				layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_5);
				layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_5);			
				break;

			default:
				break;
			}
		
		//设置天气icon
			int resId = WeatherModel.getWeatherResId(weatherModel);
			// The icon is set for every model regardless of which step branch ran above.
			image_weather_flag.setImageResource(resId);
		

	}
	
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);

		String detail = DailyUtility.getDetailTime(photoTime);
		String daily = DailyUtility.getDailyTime(photoTime);
		
		// The two helper results are joined with a single space, detail first. Unlike the other
		// frames' date setters, no language check is made here.
		String text=new StringBuilder(String.valueOf(detail)).append(" ").append(daily).toString();
		
		tx_date_2.setText(text);

	}

}
