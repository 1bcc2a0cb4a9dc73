/*
 * Lays out material_maganize_frame_6 as a magazine overlay with separate city and country text
 * views plus a date view. setGeometry fills city and country independently, and setPhotoTime
 * formats the date by locale. setUserEditText routes typed text back to the city or country view.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.util.DailyUtility;
import com.brinedor.geocoderlib.GeocoderItem;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialView6 extends MaterialParentView{
	
	TextView tx_city;
	TextView tx_country;
	TextView tx_date;
	
	
	public MaganizeMaterialView6(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获取Inflater对象
		LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_maganize_frame_6, this,true);

		setBackgroundResource(android.R.color.transparent);
		
		tx_city = (TextView) findViewById(R.id.tx_city);
		this.setupNormalTextViewWithClickable(tx_city, true, false, 0);
		tx_country = (TextView) findViewById(R.id.tx_country);
		this.setupNormalTextViewWithClickable(tx_country, true, false, 0);
		
		tx_date = (TextView) findViewById(R.id.tx_date);
		
		this.processTextViewShadow();
		
	}
	
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
	
		super.setGeometry(geoItem);
		String city = geoItem.getCity();
		// Each part is checked on its own, so a missing country still lets the city update, and a
		// null leaves that view's current text.
		if (city != null) 
			tx_city.setText(city);
		
		String country = geoItem.getCountry();
		if (country != null) 
			tx_country.setText(country);
		
	}
	
	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		
		// Only the exact zh language uses the month-day-year pattern with literal characters; all
		// others go through the English helper.
		if (Locale.getDefault().getLanguage().compareTo("zh") == 0){
			SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
			String date_string = f.format(photoTime);
			tx_date.setText(date_string);
		}
		else{
			String date_string = DailyUtility.getEnglishFormatString(photoTime);
			tx_date.setText(date_string);
		}
		
	}
	
	public void setUserEditText(TextView edit, String text){
		
		// Identity comparison; any other view, tx_date included, is ignored.
		if (tx_city == edit) {
			tx_city.setText(text);			
		}
		else if (tx_country == edit) {
			tx_country.setText(text);
		}

		
	}
	
}
