/*
 * Shows a random two-part verse entry as two vertical clickable columns over a transparent frame
 * with a watermark logo. The constructor loads the list and binds both columns with the same font.
 * It shrinks them to size 24 on one screen shape, then calls processChangeText. That method's
 * posted task splits a random entry at the ASCII comma and stacks each half one character per
 * line. getTextDataSource exposes the list for selection. setUserEditText writes a picked or typed
 * string into both columns: it splits at a comma, or without one alternates characters between the
 * columns.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ChineseMaterialView8 extends MaterialParentView {

	List<String> textList = new ArrayList<String>();
	DailyTextView tx_text1;
	DailyTextView tx_text2;
	int changeTextIndex = 0;

	public ChineseMaterialView8(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_8, this, true);
		this.setBackgroundResource(android.R.color.transparent);
		
		//获取logo
		View logo = findViewById(R.id.layout_logo);
		SysUtil.processChaWaterMaker(getContext(), logo);
		
		Typeface font = DailyFont.getFZXKJW_FONT(getContext());

		// Must run before processChangeText, whose task reads textList.
		initTextListString();
		
		// 绑定文字框和事件
		tx_text1 = (DailyTextView) findViewById(R.id.tx_text_1);
		tx_text1.setTypeface(font);
		setupDailyTextViewWitchClickable(tx_text1, true, true, 0);
		
		tx_text2 = (DailyTextView) findViewById(R.id.tx_text_2);
		tx_text2.setTypeface(font);
		setupDailyTextViewWitchClickable(tx_text2, true, true, 0);
		
		float width = DensityUtil.screenWidth(this.getContext());
		float widthDp = DensityUtil.px2dip(this.getContext(), width);
		// Applies only when the width is exactly 1080 px and converts to exactly 360 dp; both
		// columns then get size 24.
		if (width == 1080 && widthDp == 360) {
			tx_text1.setTextSize(24);
			tx_text2.setTextSize(24);
		}

		changeTextIndex = -2;
		processChangeText();
		
		//增加阴影
		processTextViewShadow();
	}

	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);
	}
	
	public void setWeatherModel(WeatherModel weatherModel) {
		super.setWeatherModel(weatherModel);
	}
	
	public void setPhotoTime(Date photoTime){
		super.setPhotoTime(photoTime);
	}

	public void processChangeText() {
		Handler handler = new Handler();
		// Runs about 50 ms later on the constructing thread's looper; nextInt needs a non-empty
		// list.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Random rand = new Random();
				int idx = rand.nextInt(textList.size());// 随机下标
				String[] t_array = textList.get(idx).split(",");
				
				// An entry that does not split into exactly two parts, such as one with no comma,
				// leaves both columns as they were.
				if (t_array.length == 2) {
					String t_line_1 = textToLine(t_array[0]);
					tx_text1.setText(t_line_1);

					String t_line_2 = textToLine(t_array[1]);
					tx_text2.setText(t_line_2);
				}
				
			}
		}, 50);

	}
	
	/**
	 * A CRLF follows each character but the last, so a five-character half becomes five lines; an
	 * empty half gives an empty string.
	 */
	protected String textToLine(String text){
		String chi_line = "";
		for (int i = 0 ; i < text.length(); i++) {
			char c = text.charAt(i) ;
			String temp = Character.toString(c);
			if (i != text.length() - 1) 
				chi_line = chi_line + temp + "\r\n";			
			else
				chi_line = chi_line + temp;
				
		}
		return chi_line;
	}

	protected void initTextListString() {
		textList = ChineseMaterialText.halfPoems();
	}

	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		// The whole list is returned whatever clickObject is.
		item.setData(textList);
		return item;
	}

	@Override
	public void setUserEditText(TextView edit, boolean withEdit, Object data) {

		if (data == null || !(data instanceof String) ) {
			return ;
		}
		
		// An edit to either column rewrites both.
		if(tx_text1 == edit || tx_text2 == edit){
			String text = (String) data;
			// The comma must come after index 0; a leading comma sends the text to the alternating
			// split, with the comma kept as a character.
			if (text.indexOf(",") > 0) {
				String[] t_array = text.split(",");
				
				// Split drops trailing empty parts: a,b, still gives two parts, while ab, gives
				// one and nothing changes.
				if (t_array.length == 2) {
					String t_line_1 = textToLine(t_array[0]);
					tx_text1.setText(t_line_1);

					String t_line_2 = textToLine(t_array[1]);
					tx_text2.setText(t_line_2);
				}
				
			} else {
				String text1 = "";
				String text2 = "";
				// Even indexes fill the first column and odd indexes the second, so 12345 gives
				// 135 and 24; these are set as they are, not through textToLine.
				for (int i = 0 ; i < text.length(); i++) {
					if ( i%2 == 0 ) {
						text1 = text1 + String.valueOf(text.charAt(i));
					} else {
						text2 = text2 + String.valueOf(text.charAt(i));
					}
				}
				
				tx_text1.setText(text1);
				tx_text2.setText(text2);
			}
		}
	}
}
