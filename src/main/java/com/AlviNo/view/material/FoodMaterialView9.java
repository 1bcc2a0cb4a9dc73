/*
 * Inflates a food frame with a dish title in a script typeface, a place name and an address.
 * setPoiItems shows the highest-rated place's name and address and keeps the list.
 * getTextDataSource offers that list when the place text is clicked, falling back to a one-item
 * default built from string resources. setUserEditText writes a picked place into both texts and
 * passes dish and address edits to the parent.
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

public class FoodMaterialView9  extends  MaterialParentView {

    FontFitTextView tx_dish;
    FontFitTextView _tx_poi;
    FontFitTextView tx_address;


    Vector<FotoPoiItem> poiItems;
    /**
     * One entry rated -1, returned as the choices only while poiItems is null.
     */
    Vector<FotoPoiItem> defaultPoiItems = new Vector<FotoPoiItem>();

    public FoodMaterialView9(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.material_food_frame_9, this, true);

        this.setBackgroundResource(android.R.color.transparent);
        View water_mark = findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(getContext(),water_mark);

        tx_dish = (FontFitTextView)findViewById(R.id.tx_dish);
        // The dish text is clickable, but getTextDataSource gives it no choice list.
        setupDailyTextViewWitchClickable(tx_dish, true, false, 0);


        Typeface font = DailyFont.getSnell_Roundhand_Bold_FONT(getContext());
        tx_dish.setTypeface(font);


        _tx_poi = (FontFitTextView)findViewById(R.id.tx_poi);
        setupDailyTextViewWitchClickable(_tx_poi, true, true, 0);

        FotoPoiItem item = FotoPoiItem.createFromDefault(getResources().getString(R.string.default_poi_name),
                getResources().getString(R.string.default_poi_city),getResources().getString(R.string.default_poi_address),-1, 0);
        defaultPoiItems.add(item);


        tx_address = (FontFitTextView)findViewById(R.id.tx_address);
        setupDailyTextViewWitchClickable(tx_address, true, false, 0);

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
    public void setPoiItems(Vector<FotoPoiItem> poiItems) {

        if (poiItems!=null  && poiItems.size()>0) {

            // The first item wins unless a later one rates strictly higher. Ratings 2, 4, 4 select
            // index 1, and all ratings at -1 or below leave index 0.
            double maxRank = -1;
            int selectedIndex = 0;
            for (int i = 0; i < poiItems.size(); i++) {
                if (poiItems.get(i).rating > maxRank) {
                    maxRank = poiItems.get(i).rating;
                    selectedIndex = i;
                }
            }


            FotoPoiItem item =poiItems.get(selectedIndex);

            setupDailyTextViewWitchClickable(_tx_poi, true, true, selectedIndex);

            _tx_poi.setText(item.name);
            // A place without an address keeps the previous address text.
            if (item.address != null) {
                tx_address.setText(item.address);
            }

        }

        // An empty list is stored as is and then returned as the choices in place of the default.
        this.poiItems = poiItems;


    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {

        MaterialClickDataItem item = new MaterialClickDataItem();

        // Only the place text gets a typed result. For the dish or address the returned item has
        // no type or data set.
        if (clickObject==_tx_poi) {

            item.setType(E_Click_Item_Type.POIS);




            if (poiItems!=null) {

                item.setData(poiItems);
            }else {

                item.setData(defaultPoiItems);
            }

        }


        return item;
    }

    @Override
    public void processChangeText(){

    }

    @Override
    public void setUserEditText( TextView edit, boolean withEdit,Object data){


        if (edit==_tx_poi) {

            // data must be a FotoPoiItem, or the cast throws.
            FotoPoiItem item = (FotoPoiItem)data;

            if (poiItems!=null) {

                int index = poiItems.indexOf(item);

                // A negative index means no equal item was found, so the stored position stays as
                // it was while the text still changes.
                if (index>=0) {
                    setupDailyTextViewWitchClickable(_tx_poi, true, true, index);
                }
            }

            _tx_poi.setText(item.name);
            if (item.address!=null) {
                tx_address.setText( item.address);
            }

        }else if (edit==tx_dish) {

            // Unlike FoodMaterialView7, both dish and address edits go to the parent instead of
            // being set here.
            super.setUserEditText(edit,withEdit,data);
        }

        else if (edit==tx_address) {

            super.setUserEditText(edit,withEdit,data);
        }


    }
}
