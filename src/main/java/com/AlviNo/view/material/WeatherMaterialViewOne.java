/*
 * Shows city and country on separate lines, the photo date, a truncated temperature with its unit
 * sign, and a weather description, all in one bold font. The constructor inflates the layout and
 * caches the views. setGeometry, setWeatherModel and setPhotoTime each call the parent first and
 * then fill their own views. The temperature step is shown by the background color of the
 * temperature frame rather than by the text color.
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
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialViewOne extends MaterialParentView {
    TextView tx_city;
    TextView tx_country;
    TextView tx_date;
    TextView tx_tmple;
    TextView tx_tmple_status;

    public WeatherMaterialViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_weather_frame_one, this, true);
        setBackgroundResource(android.R.color.transparent);
        
        View logo = findViewById(R.id.layout_logo);
        SysUtil.processWeatherWaterMaker(getContext(), logo);
        
        tx_city = (TextView)findViewById(R.id.tx_city);
        tx_country = (TextView)findViewById(R.id.tx_country);
        tx_date = (TextView)findViewById(R.id.tx_date); 
        tx_tmple = (TextView)findViewById(R.id.tx_temple);
        setWeatherTempleTextView(tx_tmple, false);
        tx_tmple_status = (TextView)findViewById(R.id.tx_wea_text);
        
        setupNormalTextViewWithClickable(tx_city, true, false, 0);
        setupNormalTextViewWithClickable(tx_country, true, false, 0);
        
        // One bold typeface is fetched once and shared by all five text views.
        Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
        tx_city.setTypeface(PT_SANS_BOLD);    
        tx_country.setTypeface(PT_SANS_BOLD);    
        tx_date.setTypeface(PT_SANS_BOLD);
        tx_tmple.setTypeface(PT_SANS_BOLD);
        tx_tmple_status.setTypeface(PT_SANS_BOLD);
        
        // The unit-sign view is kept only as a local, so it is filled once here and later updates
        // never touch it.
        TextView tx_temple_flag = (TextView)findViewById(R.id.tx_temple_flag);
        tx_temple_flag.setText(WeatherModel.getTempFlag(getContext())); 
        setWeatherFlagTextView(tx_temple_flag);
        
        processTextViewShadow();
    }
    
    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
        // City and country are checked separately, so a missing country still lets the city
        // update.
        if(geoItem.getCity() != null){
            tx_city.setText(geoItem.getCity());
        }
        if(geoItem.getCountry()!=null){
            tx_country.setText(geoItem.getCountry());
        }
    }
    
    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);
        
        //temple_value
        int temp = (int)WeatherModel.getTemp(getContext(), weatherModel);
        tx_tmple.setText(String.valueOf(temp));
        
        //temple_degree_color
         View v = findViewById(R.id.layout_tmple_frm);
         // The frame view is looked up on every call, and its color comes from stepColor for the
         // computed step.
         int step = WeatherModel.calStep(weatherModel);
         int color = WeatherModel.stepColor(step);
         v.setBackgroundColor(color);
         
         //weather text
         String text = WeatherModel.getWeatherText(weatherModel,Locale.getDefault().getLanguage());
         tx_tmple_status.setText( text );
        
        
    }
    
    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);
        
        // Only a language code of exactly "zh" selects the Chinese pattern; every other language
        // uses the English helper.
        if (Locale.getDefault().getLanguage()
                .compareTo("zh") == 0) {
            // The pattern prints month and day without zero padding, then the four-digit year,
            // with a Chinese unit character after each field.
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);
            tx_date.setText(date_string);
        } else{
            String date_string = DailyUtility.getEnglishFormatString(photoTime);
            tx_date.setText(date_string);
        }
    } 
}
