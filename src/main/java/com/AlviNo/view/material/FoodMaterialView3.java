/*
 * Food overlay frame with two editable captions, a watermark and a transparent background, all set
 * up in the constructor. Both captions go through the parent's daily-text setup: the first is a
 * FontFitTextView with its own bold script typeface, and the second is a DailyTextView that keeps
 * the layout's font. The location, weather and photo-time setters only delegate to the parent, and
 * the text-change hook does nothing.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.DailyTextView;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.Date;

public class FoodMaterialView3 extends MaterialParentView{


    ArrayList<String> textList = new ArrayList<>();
    int changeTextIndex = 0;


    FontFitTextView tx_text_1;
    DailyTextView tx_text_2;

    public FoodMaterialView3(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching the inflated layout to this view lets the lookups below find both captions.
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_3, this,true);
        this.setBackgroundResource(android.R.color.transparent);


        View water_mark = this.findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(this.getContext(), water_mark);

        tx_text_1 = (FontFitTextView)this.findViewById(R.id.tx_text_1);
        setupDailyTextViewWitchClickable(tx_text_1, true, false, 0);

        tx_text_2 = (DailyTextView)this.findViewById(R.id.tx_text_2);
        setupDailyTextViewWitchClickable(tx_text_2, true, false, 0);


        // Only the first caption's face is replaced here.
        Typeface _tf = DailyFont.getSnell_Roundhand_Bold_FONT(this.getContext());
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
