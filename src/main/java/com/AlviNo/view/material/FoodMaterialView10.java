/*
 * Food frame that names a place of interest and its street address, with a watermark and a
 * transparent background. setPoiItems picks the best-rated entry to show and keeps the whole list.
 * getTextDataSource then hands that list, or a one-entry fallback, to whoever asks about the place
 * label. setUserEditText writes the user's pick back onto both labels and leaves address edits to
 * the parent.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;
import java.util.Vector;

public class FoodMaterialView10 extends com.AlviNo.view.material.MaterialParentView
{

    Vector<FotoPoiItem> poiItems;

    /**
     * Holds a single placeholder entry built in the constructor; it is offered only while no list
     * has been stored.
     */
    Vector<FotoPoiItem> defaultPoiItems = new Vector<>();



    FontFitTextView _tx_poi;
    FontFitTextView tx_address;

    public FoodMaterialView10(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_10, this,true);
        this.setBackgroundResource(android.R.color.transparent);


        View water_mark = this.findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(this.getContext(), water_mark);


        _tx_poi = (FontFitTextView)findViewById(R.id.tx_poi);
        setupDailyTextViewWitchClickable(_tx_poi, true, true, 0);
        // The placeholder's name, city and address are read from string resources.
        FotoPoiItem poiItem = FotoPoiItem.createFromDefault(
                getResources().getString(R.string.default_poi_name),
                getResources().getString(R.string.default_poi_city),
                getResources().getString(R.string.default_poi_address),
                -1,0);
        defaultPoiItems.add(poiItem);

        tx_address = (FontFitTextView)findViewById(R.id.tx_address);
        setupDailyTextViewWitchClickable(tx_address, true, false, 0);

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
            // A missing address leaves the previous address text in place.
            if (item.address != null){
                tx_address.setText(item.address);
            }
        }
        // Only null falls back to the placeholder, so storing an empty list hides it.
        this.poiItems = poiItems;
    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object objView){
        MaterialClickDataItem clickDataItem = new MaterialClickDataItem();

        // Only the place label gets a type and data; any other view receives an item with nothing
        // set.
        if( objView == _tx_poi){
            clickDataItem.setType(E_Click_Item_Type.POIS);
            if (poiItems != null)
                clickDataItem.setData(poiItems);
            else
                clickDataItem.setData(defaultPoiItems);
        }

        return clickDataItem;
    }

    @Override
    public void processChangeText() {

    }

    @Override
    public void	setUserEditText(TextView textView, boolean withEdit, Object obj){
        if (textView == _tx_poi){
            FotoPoiItem selectItem = (FotoPoiItem)obj;
            if (this.poiItems != null){
                // indexOf matches by equals, so an entry not found in the stored list leaves the
                // label's index unchanged while its name and address are still shown.
                int inx = this.poiItems.indexOf(selectItem);
                if (inx >= 0){
                    setupDailyTextViewWitchClickable(_tx_poi, true, true, inx);
                }
            }
            _tx_poi.setText(selectItem.name);
            if (selectItem.address != null){
                tx_address.setText(selectItem.address);
            }
        } else if (textView == tx_address){
            super.setUserEditText(textView,withEdit, obj);
        }
    }

}
