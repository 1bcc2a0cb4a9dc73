/*
 * Shows a randomly chosen two-part verse in two vertical text columns, over a transparent frame
 * with a watermark logo. The constructor inflates the layout and loads the verse list. It then
 * gives both columns the same font and click setup, and calls processChangeText. That method posts
 * a task that picks one entry, splits it at the ASCII comma and stacks each half one character per
 * line through textToLine. getTextDataSource hands the same list out as selectable strings, and
 * setUserEditText writes a picked or typed string back into both columns.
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
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ChineseMaterialView4 extends MaterialParentView {

	/**
	 * Replaced by initTextListString during construction; processChangeText only shows entries
	 * that split into exactly two parts at an ASCII comma, so a full-width comma does not count.
	 */
	List<String> textList = new ArrayList<String>();
	DailyTextView tx_text_1;
	DailyTextView tx_text_2;
	int changeTextIndex = 0;

	public ChineseMaterialView4(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_4, this, true);
		this.setBackgroundResource(android.R.color.transparent);
		
		//获取logo
		View logo = findViewById(R.id.layout_logo);
		SysUtil.processChaWaterMaker(getContext(), logo);
		
		// Must run before processChangeText, whose posted task reads textList.
		initTextListString();

		// 绑定文字框和事件
		tx_text_1 = (DailyTextView) findViewById(R.id.tx_text_1);
		tx_text_2 = (DailyTextView) findViewById(R.id.tx_text_2);
		Typeface font = DailyFont.getFZXKJW_FONT(this.getContext());
		tx_text_1.setTypeface(font);
		setupDailyTextViewWitchClickable(tx_text_1, true, true, 0);
		tx_text_2.setTypeface(font);
		setupDailyTextViewWitchClickable(tx_text_2, true, true, 0);

		changeTextIndex = -2;
		processChangeText();
		
		//增加阴影
		processTextViewShadow();
	}

	public void setWeatherModel(WeatherModel weatherModel) {
		super.setWeatherModel(weatherModel);
	}
	
	public void setPhotoTime(Date photoTime){
		super.setPhotoTime(photoTime);
	}

	public void processChangeText() {
		// The Handler binds to the constructing thread's looper, so the task runs there about 50
		// ms later; the list must be non-empty by then, because Random.nextInt throws on a zero
		// bound.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Random rand = new Random();
				int idx = rand.nextInt(textList.size());//随机下标
				String[] t_array = textList.get(idx).split(",");
				
				// Any other part count, such as an entry with no comma, leaves both columns as
				// they were.
				if (t_array.length == 2) {
					String t_line_1 = textToLine(t_array[0]);
					tx_text_1.setText(t_line_1);

					String t_line_2 = textToLine(t_array[1]);
					tx_text_2.setText(t_line_2);
				}

			}
		}, 50);

	}
	
	/**
	 * Puts a CRLF after every character but the last so the text reads top to bottom; for example
	 * 春眠 becomes 春, CRLF, 眠, and an empty string stays empty.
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
		// The full verse list is returned whatever clickObject is.
		item.setData(textList);
		return item;
	}

	@Override
	public void setUserEditText(TextView edit, boolean withEdit, Object data) {

		// Null or non-string data is ignored.
		if (data == null || !(data instanceof String) ) {
			return ;
		}
		
		// An edit aimed at either column rewrites both, since one string fills the pair.
		if(tx_text_1 == edit || tx_text_2 == edit){
			String text = (String) data;
			// A comma at index 0 fails this test, so that text goes to the alternating split below
			// with the comma kept as a character.
			if (text.indexOf(",") > 0) {
				String[] t_array = text.split(",");
				
				// Split drops trailing empty parts, so a,b, still gives two parts, while ab, gives
				// one and nothing changes.
				if (t_array.length == 2) {
					String t_line_1 = textToLine(t_array[0]);
					tx_text_1.setText(t_line_1);

					String t_line_2 = textToLine(t_array[1]);
					tx_text_2.setText(t_line_2);
				}
				
			} else {
				String text1 = "";
				String text2 = "";
				// Even indexes go to the first column and odd ones to the second, so abcde gives
				// ace and bd; these are set as they are, not through textToLine.
				for (int i = 0 ; i < text.length(); i++) {
					if ( i%2 == 0 ) {
						text1 = text1 + String.valueOf(text.charAt(i));
					} else {
						text2 = text2 + String.valueOf(text.charAt(i));
					}
				}
				
				tx_text_1.setText(text1);
				tx_text_2.setText(text2);
			}
		}
	}

}
