/*
 * Builds the material_maganize_frame_one overlay: a style line and a city line in Bebas Neue, a
 * date in PT Sans Regular, and a VOL. label taken from the photo's month. The constructor
 * inflates, registers the editable views, sets fonts and sizes, then runs processLogoView and
 * processTextViewShadow. getLayLogoView tells the parent which child is the logo, and setGeometry
 * and setPhotoTime refill the city, date and volume text.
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
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialViewOne  extends MaterialParentView{
	
	TextView tv_style;
	TextView tv_date;
	DailyTextView tx_city;
	
	public MaganizeMaterialViewOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获取Inflater对象
		LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_maganize_frame_one, this,true);

		
		View logo = this.findViewById(R.id.lay_logo);
		SysUtil.processMagWaterMaker(getContext(), logo);
		
		tv_style = (TextView) findViewById(R.id.tx_style);
		this.setupNormalTextViewWithClickable(tv_style, true, false, 0);
		
		tv_date = (TextView) findViewById(R.id.tx_date);
		
		tx_city = (DailyTextView) findViewById(R.id.tx_place);
		this.setupDailyTextViewWitchClickable(tx_city, true, false, 0);
		int fontSp = DensityUtil.fontSize(getContext(), 28);
		// TextView.setTextSize(float) reads its argument as sp, so the value from DensityUtil is
		// applied in scaled pixels.
		tx_city.setTextSize(fontSp);
		
		
		
		TextView tx_vol = (TextView) findViewById(R.id.tx_vol);
		
		Typeface font_pt_regular = DailyFont.getPTRegular(getContext());
		tv_date.setTypeface(font_pt_regular);
		
		Typeface font_beba = DailyFont.getBEBASNEUE(getContext());
		tv_style.setTypeface(font_beba);
		tx_city.setTypeface(font_beba);
		tx_vol.setTypeface(font_beba);
		
		this.processLogoView();
		this.processTextViewShadow();
		
	}
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
		
		super.setGeometry(geoItem);
		String city = geoItem.getCity();
		// The city is written as is; a null clears the view, since TextView shows null as empty
		// text.
		tx_city.setText(city);
		
	}
	

	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		TextView tv = (TextView) findViewById(R.id.tx_vol);
		// Pattern M gives the month without a leading zero, so a March photo reads VOL.3 and a
		// December one VOL.12.
		SimpleDateFormat f = new SimpleDateFormat("M");
		String date_month = f.format(photoTime);
		String s_vol = "VOL." + date_month;
		tv.setText(s_vol);
		
		if (Locale.getDefault().getLanguage().compareTo("zh") == 0){
			SimpleDateFormat f1 = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
			String date_string = f1.format(photoTime);
			tv_date.setText(date_string);
		}
		else{
			String date_string = DailyUtility.getEnglishFormatString(photoTime);
			tv_date.setText(date_string);
		}
		
	}
	
	
	@Override
	public View getLayLogoView() {
		// Returns the child with id lay_log as this layout's logo view for the parent.
		return this.findViewById(R.id.lay_log);
	}
	
	

}
