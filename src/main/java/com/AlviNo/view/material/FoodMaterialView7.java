/*
 * Inflates a food frame with a food image, a date line, a place name and an address, then fills
 * them from the photo time and the place data the caller passes in. setPoiItems shows the
 * highest-rated place and keeps the whole list. getTextDataSource hands that list back as the
 * choices for a click, and setUserEditText writes the chosen item back into the place and address
 * texts. Until a list arrives, a single default place built from string resources is offered
 * instead. Taps on the image go to editEventListener as a Food item.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;
import java.util.Vector;

public class FoodMaterialView7  extends  MaterialParentView {

    TextView tx_date;
    ImageView img_face_1;
    FontFitTextView _tx_poi;
    FontFitTextView tx_address;

    /**
     * Last list given to setPoiItems, kept even when it is empty; getTextDataSource returns it and
     * setUserEditText searches it.
     */
    Vector<FotoPoiItem> poiItems;
    /**
     * Holds the one entry built in the constructor, rated -1; it is returned as the choices only
     * while poiItems is null.
     */
    Vector<FotoPoiItem> defaultPoiItems = new Vector<FotoPoiItem>();


    public FoodMaterialView7(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.material_food_frame_7, this, true);

        this.setBackgroundResource(android.R.color.transparent);
        View water_mark = findViewById(R.id.layout_water_mark);
        SysUtil.processFoodWaterMaker(getContext(),water_mark);


        img_face_1 = (ImageView)findViewById(R.id.img_face_1);
        img_face_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                editEventListener.onImageClick(FoodMaterialView7.this,img_face_1, MaterialParentView.E_Image_Click_Item_Type.Food,null,0);

            }
        });


        tx_date = (TextView)findViewById(R.id.tx_date);
        _tx_poi = (FontFitTextView)findViewById(R.id.tx_poi);
        // The final argument is an index into the place list; setPoiItems and setUserEditText pass
        // it again once a real position is known.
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

        String monthAndDay  = DailyUtility.getMonthAndDay(photoTime);

        String detail = DailyUtility.getDetailTime(photoTime);

        // Joins the detail time and the month-and-day text with a bare comma and no space.
        tx_date.setText(detail+","+monthAndDay);

    }

    @Override
    public void setPoiItems(Vector<FotoPoiItem> poiItems) {

        // A null or empty list leaves both texts untouched, but it is still stored below.
        if (poiItems!=null && poiItems.size()>0) {

            // The search starts at -1, so the first item wins unless a later one is strictly
            // higher, and ties keep the earliest. Ratings 4.0, 4.5, 4.5 select index 1. If every
            // rating is -1 or lower, index 0 stays selected.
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
            // A place without an address keeps whatever address text was shown before.
            if (item.address != null) {
                tx_address.setText(item.address);
            }

        }

        // An empty but non-null list is stored as is, so getTextDataSource then returns it instead
        // of the default entry.
        this.poiItems = poiItems;


    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {

        // The type is POIS whichever view was clicked, the address text included.
        MaterialClickDataItem item = new MaterialClickDataItem();

        item.setType(E_Click_Item_Type.POIS);

        if (poiItems!=null) {

            item.setData(poiItems);
        }else {

            item.setData(defaultPoiItems);
        }


        return item;

    }

    @Override
    public void processChangeText(){

    }

    @Override
    public void setUserEditText( TextView edit, boolean withEdit,Object data){


        if (edit==_tx_poi) {

          // For the place text, data must be a FotoPoiItem, or the cast throws.
          FotoPoiItem item = (FotoPoiItem)data;

            if (poiItems!=null) {

                // indexOf compares with equals. An item not in the list, such as the default
                // entry, leaves the stored index alone, but its name and address are still shown.
                int index = poiItems.indexOf(item);

                if (index>=0) {
                    setupDailyTextViewWitchClickable(_tx_poi, true, true, index);
                }
            }

            _tx_poi.setText(item.name);
            if (item.address!=null) {
                tx_address.setText( item.address);
            }

        }else if (edit==tx_address) {
            // For the address text, data must be a String.
            String text = (String)data;
            tx_address.setText( text);
        }


    }
}
