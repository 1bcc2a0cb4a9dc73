/*
 * Lays a frame of vertical Chinese text over a photo: a city, a lunar month-and-day date and a
 * random poem from ChineseMaterialText.fourPoems(), each written one character per line. The
 * constructor fills placeholder location and date texts, hides the location unless the default
 * language code is zh, sizes the poem text for a few exact screen configurations and picks a first
 * poem. setGeometry and setPhotoTime then replace the placeholders. The poem list backs the random
 * picks, getTextDataSource and the edits in setUserEditText. textToLine is the shared splitting
 * helper, and setGeometry and setPhotoTime repeat its loop inline.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.Lunar.Lunar;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ChineseMaterialView3 extends MaterialParentView {
    TextView tx_location;
    TextView tx_date;
    DailyTextView tx_text;

    /**
     * Replaced by initTextListString in the constructor. It needs at least one entry, because
     * Random.nextInt(0) throws IllegalArgumentException.
     */
    List<String> textList = new ArrayList<String>();
    int changeTextIndex = 0;
    boolean isClicking = false;

    public ChineseMaterialView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.material_chinese_frame_3, this, true);
        setBackgroundResource(android.R.color.transparent);

        View logo_view = findViewById(R.id.layout_logo);
        SysUtil.processChaWaterMaker(getContext(),logo_view);

        Typeface kjw_font = DailyFont.getFZXKJW_FONT(getContext());

        tx_location= (TextView)findViewById(R.id.tx_location);
        tx_location.setTypeface(kjw_font);
        // The placeholder city is already broken into one character per line, matching what
        // setGeometry writes later.
        tx_location.setText("北\r\n京");

        setupNormalTextViewWithClickable(tx_location,true,false,0);


        // Locale.TRADITIONAL_CHINESE has language code zh, so both checks test the same thing. Any
        // locale whose language is zh, simplified or traditional, keeps the location visible.
        if(Locale.getDefault().getLanguage().compareTo("zh") != 0) {
            tx_location.setVisibility(View.INVISIBLE);
        }

        if(Locale.getDefault().getLanguage().compareTo(Locale.TRADITIONAL_CHINESE.getLanguage()) != 0) {
            tx_location.setVisibility(View.INVISIBLE);
        }

        tx_date = (TextView)findViewById(R.id.tx_date);
        tx_date.setTypeface(kjw_font);
        // The placeholder lunar date uses the same vertical layout until setPhotoTime replaces it.
        tx_date.setText("四\r\n月\r\n初\r\n一");


        // This second typeface is used only for the poem.
        Typeface cjw_font = DailyFont.getFZXCJW_FONT(getContext());

        initTextListString();

        tx_text= (DailyTextView)findViewById(R.id.tx_text) ;
        setupDailyTextViewWitchClickable(tx_text,true,true,0);

        tx_text.setTypeface(cjw_font);

        // Both the pixel width and the dp width are compared, so each branch matches one density.
        // A screen matching none of them keeps the layout's own text size.
        float width = DensityUtil.screenWidth(getContext());

        float widthDp = DensityUtil.px2dip(getContext(), width);

        // 1080 px at 360 dp means density 3.
        if(width == 1080 && widthDp == 360){
            tx_text.setTextSize(59);
        }
        else if(width == 480 && widthDp == 320){
            // At 480 px and 320 dp (densityDpi 240) this gives 38 × 1.5 = 57, which is then passed
            // to setTextSize. The line spacing adds 3.4 px to each line.
            float new_size = convertToPxSize(38,getContext());
            tx_text.setTextSize(new_size);
            tx_text.setLineSpacing(3.4f,1);

            View layout_text = findViewById(R.id.layout_text);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout_text.getLayoutParams();

            if(lp != null) {
                float margPix = DensityUtil.dip2px(getContext(), 3);
                // The compound assignment narrows the float to int, e.g. 4.5 px adds only 4.
                lp.leftMargin += margPix;
            }

        }

        else if(width == 320 && widthDp == 320){
            tx_text.setTextSize(59);
            View layout_text = findViewById(R.id.layout_text);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout_text.getLayoutParams();

            if(lp != null) {
                float margPix = DensityUtil.dip2px(getContext(), 3);
                lp.leftMargin += margPix;
            }
        }

        else if(width >= 720 && widthDp == 360){
            tx_text.setTextSize(59);
        }

        changeTextIndex = -2;

        // The first poem is set synchronously in the constructor, before any geometry or time
        // arrives.
        Random rand = new Random();
        int idx = rand.nextInt(textList.size());
        String text = textList.get(idx);
        String t_line = textToLine(text);
        tx_text.setText(t_line);

    }

    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // No item or no city keeps the city already shown.
        if(geoItem == null || geoItem.getCity() == null) {
            return;
        }

        // Each character is joined by "\r\n", e.g. a two-character city becomes "A\r\nB". An empty
        // city string leaves chi_line empty and clears the text.
        String chiCity = geoItem.getCity();
        String chi_line = "";
        for(int i =0 ; i < chiCity.length(); i++){
            char temp_c = chiCity.charAt(i);

            String temp_s = Character.toString(temp_c);

            if(i != chiCity.length() - 1) {
                chi_line += temp_s + "\r\n";
            } else {
                chi_line += temp_s;
            }
        }

        tx_location.setText(chi_line);
    }

    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);
    }

    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);


        Calendar cal = Calendar.getInstance();
        cal.setTime(photoTime);

        // The lunar month text, the character 月 and the lunar day text are joined and then split
        // one per line. For example, two characters each for month and day give five characters
        // and five lines.
        Lunar lunar = new Lunar(cal);
        String month = lunar.get_month();
        String day = lunar.get_date();

        String chiDate = month + "月" + day;

        String chi_line = "";
        for(int i =0 ; i < chiDate.length(); i++){
            char temp_c = chiDate.charAt(i);

            String temp_s = Character.toString(temp_c);

            if(i != chiDate.length() - 1) {
                chi_line += temp_s + "\r\n";
            } else {
                chi_line += temp_s;
            }
        }

        tx_date.setText(chi_line);
    }


    public void processChangeText(){
        // Posts to the looper of the calling thread. This version only sets the text and does not
        // refresh the clickable index.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            public void run(){
                Random rand = new Random();
                int idx = rand.nextInt(textList.size());
                String text = textList.get(idx);
                String t_line = textToLine(text);
                tx_text.setText(t_line);
            }
        }, 50);
    }

    // one character per line, for vertical text
    protected String textToLine(String text) {
        // For "abc" it returns "a\r\nb\r\nc", and an empty string returns "". It splits by UTF-16
        // char, so a surrogate pair lands on two lines.
        String chi_line = "";
        for (int i = 0; i < text.length(); i++) {
            char temp_c = text.charAt(i);

            String temp_s = Character.toString(temp_c);

            if (i != text.length() - 1) {
                chi_line += temp_s + "\r\n";
            } else {
                chi_line += temp_s;
            }
        }
        return chi_line;
    }

    protected void initTextListString() {

        // Must run before the constructor's random pick, which reads this list.
        textList = ChineseMaterialText.fourPoems();
    }

    private float convertToPxSize(float dpSize,Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Converts dp to px by densityDpi / 160, e.g. 38 at 320 dpi gives 76.
        return dpSize * (dm.densityDpi / 160f);
    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {

        // Returns the full poem list, typed as STRINGS, as the choices offered on click.
        MaterialClickDataItem item = new MaterialClickDataItem();
        item.setType(E_Click_Item_Type.STRINGS);
        item.setData(textList);
        return item;
    }

    /**
     * The poem is re-laid vertically, but the location text is set as given, without line breaks.
     */
    @Override
    public void setUserEditText(TextView edit,boolean withEdit,Object data) {
        // Null or non-String data is ignored. Edits aimed at any view other than the poem or the
        // location are dropped here, with no call to the parent.
        if(data !=null && data instanceof String) {
            String text = (String)data;
            if(tx_text == edit ) {
                String t_line = textToLine(text);
                tx_text.setText(t_line);
            } else if(tx_location == edit){
                tx_location.setText(text);
            }

        }
        return ;
    }

}
