/*
 * Food frame showing a place of interest in an italic face beside a second label set in another
 * typeface, over a transparent background with a watermark. setPoiItems shows the best-rated place
 * and keeps the list. getTextDataSource offers that list, or a one-entry placeholder read from
 * string resources when nothing has been stored. setUserEditText shows the place the user picked.
 * Only the place label is registered as editable.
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

public class FoodMaterialView6 extends com.AlviNo.view.material.MaterialParentView
{

    Vector<FotoPoiItem> poiItems;

    /**
     * Holds the single placeholder entry built in the constructor, offered only while the stored
     * list is null.
     */
    Vector<FotoPoiItem> defaultPoiItems = new Vector<>();

    FontFitTextView _tx_poi;

    TextView tx_cafe;


    public FoodMaterialView6(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_6, this,true);
        this.setBackgroundResource(android.R.color.transparent);


        View water_mark = this.findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(this.getContext(), water_mark);


        _tx_poi = (FontFitTextView)findViewById(R.id.tx_poi);
        setupDailyTextViewWitchClickable(_tx_poi, true, true, 0);

        FotoPoiItem poiItem = FotoPoiItem.createFromDefault(
                getResources().getString(R.string.default_poi_name),
                getResources().getString(R.string.default_poi_city),
                getResources().getString(R.string.default_poi_address),
                -1,0);
        defaultPoiItems.add(poiItem);

        // This label is not passed to the editable-text setup, unlike the place label.
        tx_cafe = (TextView)findViewById(R.id.tx_cafe);


        Typeface _tf = DailyFont.getZapfino(this.getContext());
        tx_cafe.setTypeface(_tf);


        Typeface _tf2 = DailyFont.getGeorgiaItalic(this.getContext());
        _tx_poi.setTypeface(_tf2);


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
            // The strict greater-than keeps the first of tied entries, and any entry rated above
            // -1 beats the start: ratings 2.0, 5.0, 1.0 select index 1. If every rating is -1 or
            // lower, index 0 stays.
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
        // Only a null list falls back to the placeholder; an empty one is offered as it is.
        this.poiItems = poiItems;
    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object objView){
        MaterialClickDataItem clickDataItem = new MaterialClickDataItem();

        // The place-list type is set for any view asked about.
        clickDataItem.setType(E_Click_Item_Type.POIS);
        if (poiItems != null)
            clickDataItem.setData(poiItems);
        else
            clickDataItem.setData(defaultPoiItems);

        return clickDataItem;
    }

    @Override
    public void processChangeText() {

    }

    @Override
    public void	setUserEditText(TextView textView, boolean withEdit, Object obj){

        // Edits for any other label are ignored.
        if (textView == _tx_poi){

            FotoPoiItem selectItem = (FotoPoiItem)obj;

            if (this.poiItems != null){
                // indexOf matches by equals; an entry not found in the stored list leaves the
                // label's index unchanged, but its name is still shown.
                int inx = this.poiItems.indexOf(selectItem);
                if (inx >= 0){
                    setupDailyTextViewWitchClickable(_tx_poi, true, true, inx);
                }
            }
            _tx_poi.setText(selectItem.name);
        }


    }
}
