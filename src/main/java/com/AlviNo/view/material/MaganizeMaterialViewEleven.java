/*
 * Builds the material_maganize_frame_eleven overlay with an editable location line and separate
 * day and month views, all in Bebas Neue. setGeometry puts the city in the location view.
 * setPhotoTime splits the photo time into a month string from DailyUtility, keyed by the default
 * language, and a two-digit day. setUserEditText routes typed text to the location view only.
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
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialViewEleven  extends MaterialParentView{
	
	FontFitTextView tx_location;
	TextView tx_date;
	TextView tx_month;
	
	public MaganizeMaterialViewEleven(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_maganize_frame_eleven, this,true);
		
		setBackgroundResource(android.R.color.transparent);
		
		View logo = this.findViewById(R.id.lay_logo);
		SysUtil.processMagWaterMaker(getContext(), logo);
		
		tx_location = (FontFitTextView) findViewById(R.id.tx_location);
		this.setupDailyTextViewWitchClickable(tx_location, true, false, 0);
		tx_date = (TextView) findViewById(R.id.tx_day);
		tx_month = (TextView) findViewById(R.id.tx_month);
		// tx_text_here is only styled here and kept as a local, so nothing in this class changes
		// its text later.
		TextView tx_text_here = (TextView) findViewById(R.id.tx_text_here);
		
		Typeface font_beba = DailyFont.getBEBASNEUE(getContext());
		tx_date.setTypeface(font_beba);
		tx_month.setTypeface(font_beba);
		tx_location.setTypeface(font_beba);
		tx_text_here.setTypeface(font_beba);
		
		this.processTextViewShadow();
	}
	
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
		
		super.setGeometry(geoItem);
		String city = geoItem.getCity();
		// A null city keeps whatever text the location view already had.
		if (city != null) 
			tx_location.setText(city);	

	}

	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(photoTime);
		
		// Calendar.MONTH is zero-based, so a March photo passes 2 to the helper together with a
		// language code such as en.
		int month = calendar.get(Calendar.MONTH);
		String s_month = DailyUtility.getMonthString(month, Locale.getDefault().getLanguage());
		tx_month.setText(s_month);
		
		// dd always gives two digits, so day 5 shows as 05.
		SimpleDateFormat f = new SimpleDateFormat("dd", Locale.getDefault());
		String date_string = f.format(photoTime);
		tx_date.setText(date_string);
		
		
		
		
	}
	
	
	public void setUserEditText(TextView edit, String text){
		
		if (tx_location == edit) {
			tx_location.setText(text);			
		}

		
	}
	
	
	

}
