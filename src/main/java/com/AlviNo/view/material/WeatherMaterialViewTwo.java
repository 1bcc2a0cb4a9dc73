/*
 * Shows the city, the photo date, the time of day, a temperature with its unit sign appended, and
 * a weather icon, all in one bold font. The constructor inflates the layout and caches the text
 * views. The overridden setters call the parent first and then fill those views. Unlike the other
 * frames, it has no separate unit-sign view and no step coloring.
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
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialViewTwo extends MaterialParentView {
    TextView tx_city;
    TextView tx_date;
    TextView tx_tmple;
    TextView tv_date_detail;

    public WeatherMaterialViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_weather_frame_2, this, true);
        setBackgroundResource(android.R.color.transparent);

        View logo = findViewById(R.id.layout_logo);
        SysUtil.processWeatherWaterMaker(getContext(), logo);

        tx_city = (TextView)findViewById(R.id.tx_city);
        tx_date = (TextView)findViewById(R.id.tx_date); 
        tx_tmple = (TextView)findViewById(R.id.tx_temple);
        // This frame passes true as the second argument, where the other frames pass false.
        setWeatherTempleTextView(tx_tmple, true);
        tv_date_detail =(TextView)findViewById(R.id.tx_date_desc);

        setupNormalTextViewWithClickable(tx_city, true, false, 0);

        Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
        tx_city.setTypeface(PT_SANS_BOLD);    
        tx_date.setTypeface(PT_SANS_BOLD);
        tx_tmple.setTypeface(PT_SANS_BOLD);
        tv_date_detail.setTypeface(PT_SANS_BOLD);

        processTextViewShadow();
    }


    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
        if(geoItem.getCity() != null){
            tx_city.setText(geoItem.getCity());
        }
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);
        //temple_value
        int temp = (int)WeatherModel.getTemp(getContext(), weatherModel);
        // Number and unit are concatenated after truncation, so 21.8 becomes "21" followed by the
        // sign.
        tx_tmple.setText(String.valueOf(temp)+WeatherModel.getTempFlag(getContext()));
        //weather icon
        ImageView v_flag = (ImageView)findViewById(R.id.image_wea2_flag);
        int resId = WeatherModel.getWeatherResId(weatherModel);
        v_flag.setImageResource(resId);
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // As in the other frames, only the "zh" language code selects the Chinese date pattern.
        if (Locale.getDefault().getLanguage()
                .compareTo("zh") == 0) {
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);
            tx_date.setText(date_string);
        } else{
            String date_string = DailyUtility.getEnglishFormatString(photoTime);
            tx_date.setText(date_string);
        }

        // "hh" is the 12-hour hour and "a" adds the locale's AM/PM marker, so 14:05 renders as
        // "02:05 PM".
        SimpleDateFormat f = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String date_desc_string = f.format(photoTime);
        tv_date_detail.setText(date_desc_string);
    }
}
