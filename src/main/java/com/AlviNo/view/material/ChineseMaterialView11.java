/*
 * Lays a frame over a photo with a season picture, a month-and-day date, an editable city and a
 * poem picked at random and written one character per line. As in the other season frames,
 * processSeason runs from whichever of setGeometry or setPhotoTime is called once the other value
 * is set. The constructor loads the poem list, and processChangeText posts the random pick 50 ms
 * later, then makes tx_text clickable with the chosen index. getTextDataSource hands that same
 * list to the click handling, and setUserEditText writes a chosen or typed text back.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoSeasonUti;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ChineseMaterialView11 extends MaterialParentView {

    ImageView season_image;
    TextView tx_date;
    TextView tx_text;
    FontFitTextView tx_city;
    /**
     * Replaced in the constructor by ChineseMaterialText.halfPoems(). It must hold at least one
     * entry when the delayed pick runs, because Random.nextInt(0) throws IllegalArgumentException.
     */
    List<String> textList = new ArrayList<String>();

    public ChineseMaterialView11(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.material_chinese_frame_11, this, true);
        setBackgroundResource(android.R.color.transparent);

        View logo_view = findViewById(R.id.layout_logo);
        SysUtil.processChaWaterMaker(getContext(),logo_view);

        textList = ChineseMaterialText.halfPoems();

        season_image = (ImageView) findViewById(R.id.season_image);
        tx_text= (TextView) findViewById(R.id.tx_text) ;
        tx_date = (TextView) findViewById(R.id.tx_date);
        tx_city = (FontFitTextView) findViewById(R.id.tx_city);
        setupNormalTextViewWithClickable(tx_city,true,false,0);


        processChangeText();
        processTextViewShadow();
    }


    public void setGeometry(GeocoderItem geoItem) {
        this.geoItem = geoItem;
        if(photoTime != null) {
            processSeason(photoTime);
        }

        // The city is overwritten only when one is present, so a null item or null city keeps the
        // text already shown.
        if(this.geoItem !=null && this.geoItem.getCity() != null) {
            tx_city.setText(this.geoItem.getCity());
        }

    }

    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        if(geoItem != null) {
            processSeason(photoTime);
        }

        String mothandDay = DailyUtility.getMonthAndDay(photoTime);
        tx_date.setText(mothandDay);

    }

    public void processChangeText() {
        // A Handler built with no arguments uses the looper of the thread running the constructor,
        // so the pick runs on that thread after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Random rand = new Random();
                // The index falls in [0, size), e.g. a list of 10 gives 0 to 9. The same index is
                // passed to setupNormalTextViewWithClickable so the click refers to the poem
                // shown.
                int idx = rand.nextInt(textList.size());
                String text = textList.get(idx);
                String t_line = textToLine(text);
                tx_text.setText(t_line);
                setupNormalTextViewWithClickable(tx_text, true, true, idx);
            }
        }, 50);
    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {
        MaterialClickDataItem item = new MaterialClickDataItem();
        // Returns the whole poem list, typed as STRINGS, so the click handling offers every poem
        // as a choice.
        item.setType(E_Click_Item_Type.STRINGS);
        item.setData(textList);
        return item;
    }

    private void processSeason(Date phototime){
        // Uses the same 1 to 4 drawable mapping as the other season frames but sets no season
        // text. Other values leave the image unchanged.
        int season = FotoSeasonUti.getSeasonByDate(geoItem.getGeometry().getLocationLat(),geoItem.getGeometry().getLocationLon(),photoTime);
        switch (season){
            case 1 :  season_image.setImageResource(R.drawable.season_fall_1);
                break;
            case 2: season_image.setImageResource(R.drawable.season_summer_1);
                break;
            case 3: season_image.setImageResource(R.drawable.season_spring_1);
                break;
            case 4: season_image.setImageResource(R.drawable.season_winter_1);
                break;
        }
    }

    @Override
    public void setUserEditText(TextView edit,boolean withEdit,Object data) {
        // Only non-null String data is applied. A poem is laid out vertically again through
        // textToLine, the city goes through the parent's handling, and edits to any other view are
        // ignored.
        if(data !=null && data instanceof String) {
            String text = (String)data;
            if(tx_text == edit) {
                String t_line = textToLine(text);
                tx_text.setText(t_line);
            } else if(tx_city == edit){
                super.setUserEditText(edit, withEdit,data);
            }
        }
        return ;
    }
}
