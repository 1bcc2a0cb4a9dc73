/*
 * Food-themed overlay frame with two editable captions and a watermark, drawn over a transparent
 * background. All the work happens in the constructor: it inflates the layout into this view,
 * prepares the watermark, registers both captions through the parent's normal-text setup and gives
 * the first caption its own typeface. The location, weather and photo-time setters only pass
 * through to the parent, and the text-change hook does nothing.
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
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.Date;

public class FoodMaterialView1 extends MaterialParentView{


    ArrayList<String> textList = new ArrayList<>();
    int changeTextIndex = 0;


    TextView tx_text_1;
    TextView tx_text_2;

    public FoodMaterialView1(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot set makes the layout's views children of this view, which
        // the findViewById calls below rely on.
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_1, this,true);
        this.setBackgroundResource(android.R.color.transparent);


        View water_mark = this.findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(this.getContext(), water_mark);

        tx_text_1 = (TextView)this.findViewById(R.id.tx_text_1);
        setupNormalTextViewWithClickable(tx_text_1, true, false, 0);

        tx_text_2 = (TextView)this.findViewById(R.id.tx_text_2);
        setupNormalTextViewWithClickable(tx_text_2, true, false, 0);


        // Only the first caption gets this typeface; the second keeps the layout's font.
        Typeface _tf = DailyFont.getMarkerFeltWildFont(this.getContext());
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
