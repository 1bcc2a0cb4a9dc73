/*
 * Food frame with an editable dish caption, a tappable image and a date label, over a transparent
 * background with a watermark. Tapping the image reports a food image click to the edit listener
 * held by the parent. Each photo time refreshes the date label, and location and weather only pass
 * through to the parent.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;

public class FoodMaterialView11 extends com.AlviNo.view.material.MaterialParentView
{


    FontFitTextView tx_dish;


    ImageView img_face_1;

    FontFitTextView tx_date;

    public FoodMaterialView11(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_11, this,true);
        this.setBackgroundResource(android.R.color.transparent);


        View water_mark = this.findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(this.getContext(), water_mark);

        tx_dish = (FontFitTextView)findViewById(R.id.tx_dish);
        setupDailyTextViewWitchClickable(tx_dish, true, false, 0);

        img_face_1 = (ImageView)findViewById(R.id.img_face_1);
        // The listener field is read when the tap happens, not when the handler is installed, so
        // it can be assigned after construction.
        img_face_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editEventListener.onImageClick(FoodMaterialView11.this, img_face_1,
                        E_Image_Click_Item_Type.Food, null, 0);

            }
        });


        // The date label is not registered as editable, unlike the dish caption.
        tx_date = (FontFitTextView)findViewById(R.id.tx_date);

        processTextViewShadow();
    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel){
        super.setWeatherModel(weatherModel);

    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);
        String date = DailyUtility.getDailyTime(photoTime);
        tx_date.setText(date);
    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object objView){
        // Returns null for every view, including the dish caption.
        return null;
    }

    @Override
    public void processChangeText() {

    }

}
