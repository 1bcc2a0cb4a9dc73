/*
 * Lays a frame over a photo with a day/month date and a detailed time in rotated text views, a
 * lunar hour, a lunar greeting and an editable city written vertically. setGeometry fills only the
 * city and setPhotoTime fills only the time texts, so the two can come in either order. One
 * typeface from DailyFont is shared by the lunar, greeting, time-text and city views, while the
 * rotated date views keep the layout's font. setUserEditText keeps the city vertical when the user
 * replaces it.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.Lunar.Lunar;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.AlviNo.view.ui.RotateTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.syvalor.xj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChineseMaterialView12 extends MaterialParentView {

    RotateTextView tx_date;
    RotateTextView tx_date2;
    FontFitTextView tx_lunar;
    FontFitTextView tx_hello;
    TextView tx_time_text;
    TextView tx_city;

    public ChineseMaterialView12(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.material_chinese_frame_12, this, true);
        setBackgroundResource(android.R.color.transparent);

        View logo_view = findViewById(R.id.layout_logo);
        SysUtil.processChaWaterMaker(getContext(),logo_view);

        tx_date = (RotateTextView) findViewById(R.id.tx_date);
        tx_date2 = (RotateTextView) findViewById(R.id.tx_date2);
        tx_lunar = (FontFitTextView) findViewById(R.id.tx_lunar);
        tx_hello = (FontFitTextView) findViewById(R.id.tx_hello);
        tx_time_text = (TextView) findViewById(R.id.tx_time_text);
        tx_city = (TextView) findViewById(R.id.tx_city);

        // Fetched once and applied to four views.
        Typeface kjw_font = DailyFont.getFZXKJW_FONT(getContext());

        tx_lunar.setTypeface(kjw_font);
        tx_hello.setTypeface(kjw_font);
        tx_time_text.setTypeface(kjw_font);
        tx_city.setTypeface(kjw_font);

        // The city and the greeting are the two user-editable texts here, and edits come back
        // through setUserEditText.
        setupNormalTextViewWithClickable(tx_city,true,false,0);
        setupNormalTextViewWithClickable(tx_hello,true,false,0);

        processTextViewShadow();
    }

    public void setGeometry(GeocoderItem geoItem) {
        this.geoItem = geoItem;

        // A null item or null city leaves the city text unchanged.
        if(this.geoItem !=null && this.geoItem.getCity() != null) {
            // textToLine puts each character on its own line, so the city reads top to bottom.
            String textCityChi = textToLine(this.geoItem.getCity());
            tx_city.setText(textCityChi);
        }

    }

    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // Day before month in the default locale, e.g. 5 April gives "05/04".
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
        String str_date = dateFormat.format(photoTime);
        tx_date.setText(str_date);

        String time_detail = DailyUtility.getDetailTime(photoTime);
        tx_date2.setText(time_detail);

        // Unlike the other frames, which build a Lunar from a Calendar, the lunar hour and
        // greeting come from static calls that take the Date directly.
        String str_lunar =  Lunar.lunarHour(photoTime);
        tx_lunar.setText(str_lunar);

        String str_hello = Lunar.lunarHelloString(photoTime);
        tx_hello.setText(str_hello);
    }


    @Override
    public void setUserEditText(TextView edit,boolean withEdit,Object data) {

        // Non-String or null data is ignored. A new city goes through textToLine again so it stays
        // vertical, and every other view, such as the greeting, falls through to the parent.
        if(data !=null && data instanceof String) {
            String text = (String)data;
            if(tx_city == edit) {
                String t_line = textToLine(text);
                tx_city.setText(t_line);
            } else {
                super.setUserEditText(edit, withEdit,data);
            }
        }
        return ;
    }

}
