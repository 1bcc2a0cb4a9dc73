/*
 * Shows one four-part verse entry in a single vertical column, one character per line, over a
 * transparent frame with a watermark logo. The constructor loads the verse list and sets
 * changeTextIndex to -2 before calling processChangeText, so entry 0 appears at once. After that,
 * changeTextIndex works as a small state machine across later calls, and a posted task steps
 * through the list in order, wrapping at its end. getTextDataSource offers the list for selection,
 * and setUserEditText stacks the chosen string the same way.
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

public class ChineseMaterialView5 extends MaterialParentView {

	List<String> textList = new ArrayList<String>();
	DailyTextView tx_text_1;
	/**
	 * -2 means nothing has been shown yet, -1 means entry 0 was just shown, and 0 or more is the
	 * next list index to display.
	 */
	int changeTextIndex = 0;

	public ChineseMaterialView5(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_5, this, true);
		this.setBackgroundResource(android.R.color.transparent);
		
		//获取logo
		View logo = findViewById(R.id.layout_logo);
		SysUtil.processChaWaterMaker(getContext(), logo);
		
		initTextListString();

		// 绑定文字框和事件
		tx_text_1 = (DailyTextView) findViewById(R.id.tx_text_1);
		Typeface kjw_font = DailyFont.getFZXKJW_FONT(this.getContext());
		tx_text_1.setTypeface(kjw_font);
		setupDailyTextViewWitchClickable(tx_text_1, true, true, 0);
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

		// Starting from -2, the first call shows entry 0 and sets -1, the second call only sets 0,
		// and each later call posts a task that shows the current index and then advances it; so
		// the third call shows entry 0 again.
		if (changeTextIndex == -2) {
			processChangeTextImmd(0);
			changeTextIndex = -1;
		}else if (changeTextIndex == -1) {
			changeTextIndex = 0;
		}else {
			Handler handler = new Handler();
			// The task runs about 50 ms later on the constructing thread's looper, and it reads
			// and advances the shared index there.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// Wraps an index that ran past the end: with 4 entries, index 4 becomes 0 and
					// index 5 becomes 1; an empty list would make the modulo throw
					// ArithmeticException.
					if (changeTextIndex >= textList.size()) {
						changeTextIndex %= textList.size();
					}

					processChangeTextImmd(changeTextIndex);
					changeTextIndex++;
				}
			}, 50);
		}

	}

	public void processChangeTextImmd(int index) {
		// The index must lie inside the list; the constructor path passes 0.
		String t = textList.get(index);
		String t_line = textToLine(t);
		tx_text_1.setText(t_line);
	}

	/**
	 * A CRLF goes between characters but not after the last, so four characters become four lines.
	 */
	protected String textToLine(String text) {
		String chi_line = "";
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			String temp = Character.toString(c);
			if (i != text.length() - 1)
				chi_line = chi_line + temp + "\r\n";
			else
				chi_line = chi_line + temp;
		}
		return chi_line;
	}

	protected void initTextListString() {
		textList = ChineseMaterialText.fourPoems();
	}

	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(textList);
		return item;
	}

	@Override
	public void setUserEditText(TextView edit, boolean withEdit, Object data) {

		if (data == null || !(data instanceof String)) {
			return;
		}

		// Only edits aimed at this one column are applied.
		if (tx_text_1 == edit  ) {
			String text = (String) data;
			String t_line = textToLine(text);
			tx_text_1.setText(t_line);
		}

	}

}
