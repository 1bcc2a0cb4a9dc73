/*
 * Inflates a magazine frame with clickable city, country, altitude and coordinates texts, all set
 * up through setupNormalTextViewWithClickable rather than the Daily variant. Only city and country
 * are filled here, from the geocoder result passed to setGeometry. Altitude and coordinates keep
 * their layout text unless the parent changes them.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.TextFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.syvalor.xj.R;

public class MaganizeMaterialView3  extends  MaterialParentView {


    TextFitTextView textFitTextView1;
    TextView tx_city;
    TextView tx_country;
    TextView tx_altitude;
    TextView tx_lat_lon;

    public MaganizeMaterialView3(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.material_maganize_frame_3, this, true);




        this.setBackgroundResource(android.R.color.transparent);
        View logo = findViewById(R.id.lay_logo);
        SysUtil.processMagWaterMaker(getContext(),logo);


        tx_city = (TextView)findViewById(R.id.tx_city);

        setupNormalTextViewWithClickable(tx_city, true, false, 0);


        tx_country = (TextView)findViewById(R.id.tx_country);

        setupNormalTextViewWithClickable(tx_country, true, false, 0);


        tx_altitude = (TextView)findViewById(R.id.tx_altitude);

        setupNormalTextViewWithClickable(tx_altitude, true, false, 0);

        tx_lat_lon = (TextView)findViewById(R.id.tx_lat_lon);

        setupNormalTextViewWithClickable(tx_lat_lon, true, false, 0);


        processTextViewShadow();

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // Reads the inherited geoItem field, not the argument. A null city or country leaves that
        // text as it was.
        if (this.geoItem.getCity()!=null) {
            tx_city.setText(this.geoItem.getCity());
        }
        if (this.geoItem.getCountry()!=null) {
            tx_country.setText(this.geoItem.getCountry());
        }
    }




}
