/*
 * Food frame that names a place of interest and a dish, both editable, over a transparent
 * background with a watermark and one shared typeface. setPoiItems shows the best-rated place and
 * keeps the list, and getTextDataSource hands that list out as a place list. setUserEditText
 * writes back the user's choice: a place entry for the place label or a plain string for the dish
 * label.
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
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;
import java.util.Vector;

public class FoodMaterialView5 extends com.AlviNo.view.material.MaterialParentView
{

    Vector<FotoPoiItem> poiItems;


    Vector<FotoPoiItem> defaultPoiItems = new Vector<>();


    FontFitTextView _tx_poi;
    FontFitTextView tx_dish;


    public FoodMaterialView5(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_5, this,true);
        this.setBackgroundResource(android.R.color.transparent);


        View water_mark = this.findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(this.getContext(), water_mark);


        _tx_poi = (FontFitTextView)findViewById(R.id.tx_poi);
        setupDailyTextViewWitchClickable(_tx_poi, true, true, 0);
        FotoPoiItem poiItem = FotoPoiItem.createFromDefault("Yummy Food","Roma","Address",0,0);
        defaultPoiItems.add(poiItem);

        tx_dish = (FontFitTextView)findViewById(R.id.tx_dish);
        setupDailyTextViewWitchClickable(tx_dish, true, false, 0);

        // One typeface object serves both labels.
        Typeface _tf = DailyFont.getPTRegular(this.getContext());
        _tx_poi.setTypeface(_tf);
        tx_dish.setTypeface(_tf);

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

    }

    @Override
    public void setPoiItems(Vector<FotoPoiItem> poiItems){
        // Null or empty input changes no label, but it is still stored below.
        if(poiItems != null && poiItems.size() > 0){
            // show the highest-rated POI first
            int selectIndex = 0;
            // Starting at -1 with a strict greater-than keeps the first of tied entries: ratings
            // 3.5, 4.2, 4.2 select index 1.
            double highestRank = -1;
            for (int i = 0; i < poiItems.size();i++){
                if(poiItems.get(i).rating > highestRank){
                    highestRank = poiItems.get(i).rating;
                    selectIndex = i;
                }
            }
            FotoPoiItem item = poiItems.get(selectIndex);
            this.setupDailyTextViewWitchClickable(_tx_poi, true, true, selectIndex);
            _tx_poi.setText(item.name);
        }
        // getTextDataSource attaches this list only when it is non-null.
        this.poiItems = poiItems;
    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object objView){
        MaterialClickDataItem clickDataItem = new MaterialClickDataItem();

        // The place-list type is set whichever view is asked about, including the dish label.
        clickDataItem.setType(E_Click_Item_Type.POIS);
        if (poiItems != null)
            clickDataItem.setData(poiItems);

        return clickDataItem;
    }

    @Override
    public void processChangeText() {

    }


    @Override
    public void	setUserEditText(TextView textView, boolean withEdit, Object obj) {

        if (textView == _tx_poi) {

            FotoPoiItem selectItem = (FotoPoiItem) obj;

            if (this.poiItems != null) {
                // indexOf matches by equals; an entry not found in the stored list leaves the
                // label's index unchanged, but its name is still shown.
                int inx = this.poiItems.indexOf(selectItem);
                if (inx >= 0) {
                    setupDailyTextViewWitchClickable(_tx_poi, true, true, inx);
                }
            }
            _tx_poi.setText(selectItem.name);
        } else if (textView == tx_dish) {

            // Dish edits arrive as a String; any other object here fails the cast.
            String text = (String) obj;
            tx_dish.setText(text);
        }
    }
}
