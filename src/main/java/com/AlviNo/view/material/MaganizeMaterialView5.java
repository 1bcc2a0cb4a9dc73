/*
 * Builds a magazine-style overlay by inflating material_maganize_frame_5 into this view, then
 * finding the tx_city_country, tx_unique, tx_date and tx_incredible text views and giving them PT
 * Sans faces. The parent calls setGeometry and setPhotoTime to fill location and date.
 * setUserEditText writes typed text back to whichever editable view was touched.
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
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialView5  extends MaterialParentView{
	
	TextView tx_city_country;
	TextView tx_unique;
	TextView tx_date;
	FontFitTextView tx_incredible;
	
	
	public MaganizeMaterialView5(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获取Inflater对象
		LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching with true adds the layout as children of this view, which every findViewById
		// below depends on.
		inflater.inflate(R.layout.material_maganize_frame_5, this,true);

		setBackgroundResource(android.R.color.transparent);
		
		View logo = this.findViewById(R.id.lay_logo);
		SysUtil.processMagWaterMaker(getContext(), logo);
		
		tx_city_country = (TextView) findViewById(R.id.tx_city_country);
		this.setupNormalTextViewWithClickable(tx_city_country, true, false, 0);
		
		tx_unique = (TextView) findViewById(R.id.tx_unique);
		this.setupNormalTextViewWithClickable(tx_unique, true, false, 0);
		
		tx_date = (TextView) findViewById(R.id.tx_date);
		
		tx_incredible = (FontFitTextView) findViewById(R.id.tx_incredible);
		this.setupDailyTextViewWitchClickable(tx_incredible, true, false, 0);
		
		Typeface PT_SANS_REGU = DailyFont.getPTRegular(getContext());
		Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
		tx_incredible.setTypeface(PT_SANS_BOLD);
		tx_date.setTypeface(PT_SANS_REGU);
		tx_city_country.setTypeface(PT_SANS_REGU);
		tx_unique.setTypeface(PT_SANS_REGU);
		
		this.processTextViewShadow();
		
	}
	
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
	
		super.setGeometry(geoItem);
		
		// Both parts must be present; if either is null the previous text stays, otherwise they
		// are joined with one space, e.g. city Paris and country France give "Paris France".
		if (geoItem.getCity() != null && geoItem.getCountry() != null)
			tx_city_country.setText(geoItem.getCity() + " " + geoItem.getCountry());
	}
	
	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		
		// Only a language code exactly equal to zh takes the pattern branch; every other language
		// goes through the English helper.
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
		
		// Matched by reference, not by text; a view that is none of the three is ignored, and
		// tx_date is never set this way.
		if (tx_city_country == edit) {
			tx_city_country.setText(text);
			
		}
		else if (tx_unique == edit) {
			tx_unique.setText(text);
		}
		else if (tx_incredible == edit) {
			tx_incredible.setText(text);
		}

		
	}
	
}
