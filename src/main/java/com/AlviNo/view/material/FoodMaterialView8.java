/*
 * Inflates a food frame with a price, a dish name and a place name. The dish text starts as a
 * random entry from ChineseMaterialText.foodArray(), and the same list is offered as choices when
 * the dish is clicked. The place text is offered the list from setPoiItems, or a one-item default
 * while none has arrived. setUserEditText applies a picked place, passes dish edits to the parent
 * and puts a dollar sign before price edits. Photo time, geometry and weather go only to the
 * parent and change no text here.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.AlviNo.view.ui.PriceFontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class FoodMaterialView8  extends  MaterialParentView {

    FontFitTextView _tx_poi;
    PriceFontFitTextView tx_price;
    FontFitTextView tx_dish;

    /**
     * Shared by the random first dish and the STRINGS choice list. It must not be empty, since
     * Random.nextInt throws IllegalArgumentException for a bound of 0.
     */
    List<String> textList;

    Vector<FotoPoiItem> poiItems;
    Vector<FotoPoiItem> defaultPoiItems = new Vector<FotoPoiItem>();

    public FoodMaterialView8(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.material_food_frame_8, this, true);

        this.setBackgroundResource(android.R.color.transparent);
        View water_mark = findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(getContext(),water_mark);


        textList =  ChineseMaterialText.foodArray();



        tx_price = (PriceFontFitTextView)findViewById(R.id.tx_price);
        setupDailyTextViewWitchClickable(tx_price, true, false, 0);

        tx_dish = (FontFitTextView)findViewById(R.id.tx_dish);
        setupDailyTextViewWitchClickable(tx_dish, true, true, 0);
        Random rand = new Random();

        // nextInt(size) returns 0 to size-1, so a 20-entry list yields an index from 0 to 19. A
        // new Random for each view lets each frame open with its own dish.
        int randIdx = rand.nextInt(textList.size());



        tx_dish.setText(textList.get(randIdx));

        _tx_poi = (FontFitTextView)findViewById(R.id.tx_poi);
        setupDailyTextViewWitchClickable(_tx_poi, true, true, 0);
        FotoPoiItem item = FotoPoiItem.createFromDefault(getResources().getString(R.string.default_poi_name),
                getResources().getString(R.string.default_poi_city),getResources().getString(R.string.default_poi_address),-1, 0);
        defaultPoiItems.add(item);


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

        if (poiItems!=null && poiItems.size()>0) {

            // The first item wins unless a later one rates strictly higher, and ties keep the
            // earliest. Ratings 3, 5, 5 pick index 1.
            double maxRank = -1;
            int selectedIndex = 0;
            for (int i = 0; i < poiItems.size(); i++) {
                if (poiItems.get(i).rating > maxRank) {
                    maxRank = poiItems.get(i).rating;
                    selectedIndex = i;
                }
            }


            FotoPoiItem item =poiItems.get(selectedIndex);

            // Passes the chosen position so the place view's stored index matches the name shown.
            setupDailyTextViewWitchClickable(_tx_poi, true, true,selectedIndex);
            _tx_poi.setText(item.name);


        }

        // Stored even when empty; only null makes getTextDataSource fall back to the default
        // entry.
        this.poiItems = poiItems;


    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {


        MaterialClickDataItem item = new MaterialClickDataItem();

        // These are two separate checks. A click on any other view, such as the price, returns an
        // item with no type or data set.
        if (clickObject==tx_dish){
            item.setType(E_Click_Item_Type.STRINGS);
            item.setData(textList);
        }

        if (clickObject==_tx_poi){

            item.setType(E_Click_Item_Type.POIS);


            if (poiItems!=null ) {

                item.setData(poiItems);
            }else {

               item.setData(defaultPoiItems);
            }
        }




        return  item;
    }

    @Override
    public void processChangeText(){

    }

    @Override
    public void setUserEditText( TextView edit, boolean withEdit,Object data){


        if (edit==_tx_poi) {

            // data must be a FotoPoiItem here, or the cast throws.
            FotoPoiItem item = (FotoPoiItem)data;

            if (poiItems!=null) {

                // An item not found by equals keeps the previous index but still replaces the
                // name.
                int index = poiItems.indexOf(item);

                if (index>=0) {
                    setupDailyTextViewWitchClickable(_tx_poi, true, true, index);
                }

            }

            _tx_poi.setText(item.name);

        }
        else if (edit==tx_dish) {

            // Dish edits are handled entirely by the parent.
            super.setUserEditText(edit,withEdit,data);
        }
        else if (edit==tx_price) {


            // data must be a String. It is stored with a leading dollar sign, so "12" shows "$12".
            tx_price.setText("$"+(String)data);
        }
    }


}
