/*
 * Shows a city name and a day/month date over a transparent background, and passes each location
 * and photo time it receives on to an embedded weather view so both stay in step. The constructor
 * inflates the layout into this view before looking up its children. setGeometry and setPhotoTime
 * each call the parent first, then update their own label, then update the weather view.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.view.weather.WeatherChineseViewTwo;
import com.brinedor.geocoderlib.GeocoderItem;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChineseMaterialViewTwo extends com.AlviNo.view.material.MaterialParentView
{

    WeatherChineseViewTwo weather_cobine;

    TextView tx_city;
    TextView tx_date;

    public ChineseMaterialViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_chinese_frame_two, this,true);
        this.setBackgroundResource(android.R.color.transparent);

        weather_cobine = (WeatherChineseViewTwo)this.findViewById(R.id.weather_cobine);
        tx_city = (TextView)this.findViewById(R.id.tx_city);
        tx_date = (TextView)this.findViewById(R.id.tx_date);

        processTextViewShadow();
    }

    @Override
    public void setGeometry(GeocoderItem geoItem){
        super.setGeometry(geoItem);
        // A null city leaves whatever text the label already shows.
        if(geoItem.getCity() != null){
            tx_city.setText(geoItem.getCity());
        }

        weather_cobine.setGeometry(geoItem);
    }

    @Override
    public void setPhotoTime(Date photoTime){
        super.setPhotoTime(photoTime);
        // Day comes before month, two digits each, so 5 March becomes "05/03".
        SimpleDateFormat f = new SimpleDateFormat("dd/MM", Locale.getDefault());

        String s = f.format(photoTime);
        tx_date.setText(s);

        weather_cobine.setPhotoTime(photoTime);
    }


}
