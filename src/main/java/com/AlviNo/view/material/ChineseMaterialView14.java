/*
 * Lays a frame over a photo showing the temperature as a whole number and a slash-formatted date.
 * Weather and date come through separate setters and each updates only its own view. A
 * weather-flag view gets the same typeface as the temperature but is not kept as a field, so
 * nothing here changes its text later.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;

public class ChineseMaterialView14 extends MaterialParentView {

    TextView tx_weather;
    TextView tx_date;

    public ChineseMaterialView14(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.material_chinese_frame_14, this, true);
        setBackgroundResource(android.R.color.transparent);

        tx_weather= (TextView)findViewById(R.id.tx_weather);


        // Looked up only to set its typeface, and it is not stored.
        TextView tx_weather_flag = (TextView) findViewById(R.id.tx_weather_flag);

        Typeface kjw_font = DailyFont.getFZXKJW_FONT(getContext());

        // One typeface instance is shared by the temperature and the flag.
        tx_weather.setTypeface(kjw_font);
        tx_weather_flag.setTypeface(kjw_font);

        tx_date = (TextView)findViewById(R.id.tx_date);

        processTextViewShadow();
    }

    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // Recomputed from the given Date on each call.
        String str_dateslash = DailyUtility.getDailyTimeWithSlash(photoTime);

        tx_date.setText(str_dateslash);
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);
        // The cast to int drops the fraction toward zero, e.g. 23.7 shows "23" and -3.7 shows
        // "-3".
        int temp = (int)WeatherModel.getTemp(getContext(),weatherModel);
        tx_weather.setText(String.valueOf(temp));
    }

}
