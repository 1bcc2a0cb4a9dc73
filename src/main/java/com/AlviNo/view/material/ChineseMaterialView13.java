/*
 * Lays a frame over a photo with a city name and a slash-formatted date. setGeometry and
 * setPhotoTime each fill only their own text view, so they work in any order.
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

public class ChineseMaterialView13 extends MaterialParentView {

    TextView tx_city;
    TextView tx_date;

    public ChineseMaterialView13(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.material_chinese_frame_13, this, true);
        setBackgroundResource(android.R.color.transparent);

        tx_city= (TextView)findViewById(R.id.tx_city);
        tx_date = (TextView)findViewById(R.id.tx_date);

        processTextViewShadow();
    }


    public void setGeometry(GeocoderItem geoItem) {
        this.geoItem = geoItem;

        // A null item or null city keeps the previous city text.
        if(this.geoItem != null && this.geoItem.getCity() != null) {
            tx_city.setText(geoItem.getCity());
        }
    }

    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);
        // The date text is recomputed from the given Date on every call.
        String str_dateslash = DailyUtility.getDailyTimeWithSlash(photoTime);
        tx_date.setText(str_dateslash);
    }

}
