/*
 * Lays a frame over a photo with a city name and a slash-formatted date. The location and date
 * setters each fill only their own view, so the call order does not matter.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.util.DailyUtility;
import com.brinedor.geocoderlib.GeocoderItem;
import com.syvalor.xj.R;

import java.util.Date;

public class ChineseMaterialView15 extends MaterialParentView {

    TextView tx_date;
    TextView tx_city;

    public ChineseMaterialView15(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.material_chinese_frame_15, this, true);
        setBackgroundResource(android.R.color.transparent);

        tx_city = (TextView) findViewById(R.id.tx_city);
        tx_date = (TextView)findViewById(R.id.tx_date);

        processTextViewShadow();
    }


    public void setGeometry(GeocoderItem geoItem) {
        this.geoItem = geoItem;


        // A null item or null city leaves the city already shown.
        if(this.geoItem != null && this.geoItem.getCity() != null) {
            tx_city.setText(geoItem.getCity());
        }

    }

    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // Built fresh from the given Date on every call.
        String date_time = DailyUtility.getDailyTimeWithSlash(photoTime);
        tx_date.setText(date_time);
    }
}
