/*
 * Inflates a magazine frame with a city, a date and a title word in the typeface from
 * DailyFont.getBEBASNEUE over a large decorative background. setGeometry fills the city, and
 * setPhotoTime writes the date in a form chosen by the device's default language.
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

public class MaganizeMaterialView4  extends  MaterialParentView {

	FontFitTextView tx_fashion;
	TextView tx_city;
	TextView tx_date;
	public MaganizeMaterialView4(Context context, AttributeSet attrs) {
		super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.material_maganize_frame_4, this, true);



        this.setBackgroundResource(android.R.color.transparent);
        View logo = findViewById(R.id.lay_logo);
        SysUtil.processMagWaterMaker(getContext(),logo);


        tx_city = (TextView)findViewById(R.id.tx_city);
        // The date text gets no clickable setup here; setPhotoTime writes it.
        tx_date = (TextView)findViewById(R.id.tx_date);
        tx_fashion = (FontFitTextView)findViewById(R.id.tx_fashion);


        setupNormalTextViewWithClickable(tx_city, true, false, 0);
        setupDailyTextViewWitchClickable(tx_fashion, true, false, 0);

        Typeface font_beba = DailyFont.getBEBASNEUE(getContext());

        tx_fashion.setTypeface(font_beba);



        ImageView bg = (ImageView)findViewById(R.id.imageBackGround);

        setBigResImageToImageView(bg,R.drawable.mag_styles_6_dec);

        processTextViewShadow();

	}
	@Override
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);

        // Uses the argument directly. A null city keeps the current text.
        if (geoItem.getCity()!=null) {
            tx_city.setText(geoItem.getCity());
        }

	}


    @Override
    public  void setPhotoTime(Date photoTime){
        super.setPhotoTime(photoTime);


        // Compares only the language code, so every Chinese locale variant, such as zh_CN or
        // zh_TW, takes the Chinese format.
        if (Locale.getDefault().getLanguage().compareTo("zh")==0)  {
            // M and d print without leading zeros, and the Chinese unit characters follow month,
            // day and year.
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);
            tx_date.setText(date_string);
        }
        else {
            // Every other language uses DailyUtility's English formatting.
            String date_string = DailyUtility.getEnglishFormatString(photoTime);
            tx_date.setText(date_string);
        }
    }



}
