/*
 * Shows the material_maganize_frame_7 overlay: a decoration image drawn into imageBackGround, a
 * city line, a date line and a second fit-to-size text view, all in PT Sans Regular. setGeometry
 * writes only the city and setPhotoTime only the date. fontFitTextView1 is registered as
 * clickable, but neither method writes to it.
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
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialView7  extends MaterialParentView{
	
	TextView tx_date;
	FontFitTextView fontFitTextView1;
	FontFitTextView tx_city;
	
	
	public MaganizeMaterialView7(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获取Inflater对象
		LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_maganize_frame_7, this,true);

		setBackgroundResource(android.R.color.transparent);
		
		View logo = this.findViewById(R.id.lay_logo);
		SysUtil.processMagWaterMaker(getContext(), logo);
		
		tx_date = (TextView) findViewById(R.id.tx_date);
		
		fontFitTextView1 = (FontFitTextView) findViewById(R.id.fontFitTextView1);
		// Both fit text views go through the normal click setup, the same call this package uses
		// for plain TextViews, rather than the Daily variant.
		this.setupNormalTextViewWithClickable(fontFitTextView1, true, false, 0);
		
		tx_city = (FontFitTextView) findViewById(R.id.tx_city);
		this.setupNormalTextViewWithClickable(tx_city, true, false, 0);
		
		Typeface font_pt_regular = DailyFont.getPTRegular(getContext());
		tx_date.setTypeface(font_pt_regular);
		fontFitTextView1.setTypeface(font_pt_regular);
		tx_date.setTypeface(font_pt_regular);
		tx_city.setTypeface(font_pt_regular);
		
		this.processTextViewShadow();
		
		ImageView bg = (ImageView) findViewById(R.id.imageBackGround);
		// The decoration image is loaded after text styling, through the parent helper that takes
		// a drawable resource id.
		this.setBigResImageToImageView(bg, R.drawable.mag_styles_10_dec);
	
	}
	
	
	
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
		
		super.setGeometry(geoItem);
		String city = geoItem.getCity();
		// A null city leaves the current text untouched; the country is not read here.
		if (city != null) 
			tx_city.setText(city);	
		
	}
	
	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		
		// Only the exact zh language gets the pattern with literal month, day and year characters;
		// the others use the English helper.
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
	
	
}
