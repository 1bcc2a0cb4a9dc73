/*
 * Lays a transparent frame over a photo that shows a season picture and season name, a day/month
 * date and a lunar date. The season depends on both place and time. So setGeometry and
 * setPhotoTime each store their value and run processSeason only when the other value is already
 * set, and whichever arrives second triggers it. The two date texts are rewritten on every
 * setPhotoTime call, with or without a location. Both inputs are held in the geoItem and photoTime
 * fields, which this class uses but does not declare.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.Lunar.Lunar;
import com.AlviNo.util.SysUtil;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoSeasonUti;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChineseMaterialView10 extends MaterialParentView {

    ImageView season_image;
    TextView tx_season;
    TextView tx_date1,tx_date2;

    public ChineseMaterialView10(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.material_chinese_frame_10, this, true);
        setBackgroundResource(android.R.color.transparent);

        View logo_view = findViewById(R.id.layout_logo);
        SysUtil.processChaWaterMaker(getContext(),logo_view);

        season_image = (ImageView) findViewById(R.id.season_image);
        tx_season = (TextView) findViewById(R.id.tx_season);
        tx_date1 = (TextView) findViewById(R.id.tx_date1);
        tx_date2 = (TextView) findViewById(R.id.tx_date2);

        processTextViewShadow();
    }


    public void setGeometry(GeocoderItem geoItem) {
        this.geoItem = geoItem;
        if(photoTime != null) {
            processSeason(photoTime);
        }

    }

    public void setPhotoTime(Date photoTime) {
        // processSeason reads the photoTime field, not this argument, so the season reflects
        // whatever that field holds after the super call.
        super.setPhotoTime(photoTime);

        if(geoItem != null) {
            processSeason(photoTime);
        }

        // A new formatter is built per call, and its pattern gives day before month, e.g. 5 April
        // becomes "05/04".
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
        String str_date = dateFormat.format(photoTime);
        tx_date1.setText(str_date);

        Calendar cal = Calendar.getInstance();
        cal.setTime(photoTime);
        // The Calendar carries the photo instant in the default time zone, and get_date gives the
        // lunar day text shown in tx_date2.
        Lunar lunar = new Lunar(cal);
        String lunarDate = lunar.get_date();
        tx_date2.setText(lunarDate);

    }

    private void processSeason(Date phototime){
        // Needs geoItem and its geometry to be non-null. The switch maps 1 to the fall drawable, 2
        // to summer, 3 to spring and 4 to winter. Any other value leaves the previous image, but
        // the season text below is still set from that value.
        int season = FotoSeasonUti.getSeasonByDate(geoItem.getGeometry().getLocationLat(),geoItem.getGeometry().getLocationLon(),photoTime);
        switch (season){
            case 1 :
                season_image.setImageResource(R.drawable.season_fall_1);
                break;
            case 2: season_image.setImageResource(R.drawable.season_summer_1);
                break;
            case 3: season_image.setImageResource(R.drawable.season_spring_1);
                break;
            case 4: season_image.setImageResource(R.drawable.season_winter_1);
                break;
        }
        String str_season = DailyUtility.getSeasonEnglishString(season);
        tx_season.setText(str_season);
    }

}
