/*
 * Food overlay frame with two editable captions, a watermark and a transparent background,
 * configured entirely in the constructor. The first caption is a DailyTextView registered through
 * the daily-text setup and given its own typeface; the second is a plain TextView registered
 * through the normal-text setup. Location, weather and photo-time calls pass straight to the
 * parent, and the text-change hook is empty.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.Date;

public class FoodMaterialView4 extends MaterialParentView{


    ArrayList<String> textList = new ArrayList<>();
    int changeTextIndex = 0;


    DailyTextView tx_text_1;
    TextView tx_text_2;

    public FoodMaterialView4(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching the inflated layout to this view lets the lookups below find both captions.
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_4, this,true);
        this.setBackgroundResource(android.R.color.transparent);


        View water_mark = this.findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(this.getContext(), water_mark);

        tx_text_1 = (DailyTextView)this.findViewById(R.id.tx_text_1);
        setupDailyTextViewWitchClickable(tx_text_1, true, false, 0);

        tx_text_2 = (TextView)this.findViewById(R.id.tx_text_2);
        setupNormalTextViewWithClickable(tx_text_2, true, false, 0);


        // Set after registration, so this face overrides the layout's font for the first caption
        // only.
        Typeface _tf = DailyFont.getChalkBoard_FONT(this.getContext());
        tx_text_1.setTypeface(_tf);


        processTextViewShadow();
    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

    }

    @Override
    public void processChangeText() {

    }
}
