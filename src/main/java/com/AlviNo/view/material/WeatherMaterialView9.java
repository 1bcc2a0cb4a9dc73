/*
 * Fills a weather frame with a place name, a photo time and weather readings, and tints the
 * temperature, its unit sign and the weather text with one shared color. The constructor must run
 * first: it inflates the layout, caches the text views in fields and applies the parent's styling
 * helpers. The three overridden setters then write into those fields. Each setter calls the
 * parent's version before writing its own text.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView9 extends MaterialParentView {
    FontFitTextView tx_city;
    TextView tx_date_2;
    FontFitTextView tx_tmple_degree;
    TextView tx_flow;
    TextView tx_uv;
    TextView tx_flag;
    TextView tx_weather;
    
    public WeatherMaterialView9(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_weather_frame_9, this, true);
        setBackgroundResource(android.R.color.transparent);
        
        View logo = findViewById(R.id.layout_logo);
        SysUtil.processWeatherWaterMaker(getContext(), logo);
        
        tx_city = (FontFitTextView)findViewById(R.id.tx_city);
        // The city line is the only view here given the clickable setup.
        setupDailyTextViewWitchClickable(tx_city, true, false, 0);
        tx_date_2 = (TextView)findViewById(R.id.tx_date_2);
        tx_tmple_degree = (FontFitTextView)findViewById(R.id.tx_tmple_degree);
        tx_flow = (TextView)findViewById(R.id.tx_flow);
        tx_uv = (TextView)findViewById(R.id.tx_uv);
        
        tx_flag = (TextView)findViewById(R.id.tx_flag);

        // The unit sign is set once, at construction, so later setWeatherModel calls do not
        // refresh it.
        tx_flag.setText(WeatherModel.getTempFlag(getContext())); 
        setWeatherTempleTextView(tx_tmple_degree, false);
        setWeatherFlagTextView(tx_flag);

        tx_weather = (TextView)findViewById(R.id.tx_weather);

        processTextViewShadow();
    }
    
    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
        // City and country are shown together only when both are present; a city with no country
        // leaves the line's previous text in place.
        if(geoItem.getCity() != null && geoItem.getCountry()!=null){
            String text = geoItem.getCity() + " " + geoItem.getCountry();
            tx_city.setText(text);
        }
    }
    
    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);
        
        int step = WeatherModel.calStep(weatherModel);
        //check step with color
        int color = Color.WHITE;
        // Steps 1 to 5 pick a color resource, and any other value from calStep falls to default
        // and stays white. For example, step 3 turns the temperature, sign and weather text
        // yellow.
        switch (step) {
        case 1:
            color = getResources().getColor(R.color.weather_indicate_blue);
            break;
        case 2:
            color = getResources().getColor(R.color.weather_indicate_green);
            break;
        case 3:
            color = getResources().getColor(R.color.weather_indicate_yellow);
            break;
        case 4:
            color = getResources().getColor(R.color.weather_indicate_orange);
            break;
        case 5:
            color = getResources().getColor(R.color.weather_indicate_red);
            break;

        default:
            break;
        }
        tx_tmple_degree.setTextColor(color);
        tx_flag.setTextColor(color);
        tx_weather.setTextColor(color);
        
        //temple_value
        int temp = (int)WeatherModel.getTemp(getContext(), weatherModel);
        // The cast truncates toward zero, so 23.7 shows as 23 and -3.6 shows as -3.
        tx_tmple_degree.setText(String.valueOf(temp));
        
        //uv
        if(weatherModel.UV != null){
            // When UV is null the label keeps whatever it last showed.
            tx_uv.setText(weatherModel.UV + " UV");
        }
        
        //wind
        String wind_kph = String.valueOf( (int) weatherModel.wind_kph ); 
        // Wind speed is truncated the same way, so 12.9 gives "12km/h", with no space before the
        // unit.
        tx_flow.setText(wind_kph + "km/h");
        
        //weather text
        String text = WeatherModel.getWeatherText(weatherModel,Locale.getDefault().getLanguage());
        // The text language follows the device's default locale, not the photo's location.
        tx_weather.setText( text );
    }
    
    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);
        
        String detail = DailyUtility.getDetailTime(photoTime);
        String daily = DailyUtility.getDailyTime(photoTime);
        String text = detail+" "+daily;
        // The detail and daily parts are joined by one space into a single line.
        tx_date_2.setText(text);
    }

}
