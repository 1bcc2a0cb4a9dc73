/*
 * Shows a random single-line verse, stacked vertically, in one clickable column over a large
 * decorative background image, with a watermark logo and a transparent frame. The constructor
 * loads the list before binding the column, sets the background through setBigResImageToImageView,
 * then posts the random pick via processChangeText. getTextDataSource offers the same list for
 * selection, and setUserEditText writes the chosen string back, stacked through textToLine. The
 * geometry, weather and time setters only forward to the parent.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ChineseMaterialView7 extends MaterialParentView {

	List<String> textList = new ArrayList<String>();
	DailyTextView tx_text1;
	int changeTextIndex = 0;

	public ChineseMaterialView7(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_7, this, true);
		this.setBackgroundResource(android.R.color.transparent);

		// Must come before processChangeText, whose posted task reads the list.
		initTextListString();
		
		//获取logo
		View logo = findViewById(R.id.layout_logo);
		SysUtil.processChaWaterMaker(getContext(), logo);

		// 绑定文字框和事件
		tx_text1 = (DailyTextView) findViewById(R.id.tx_text_1);
		Typeface font = DailyFont.getFZXKJW_FONT(this.getContext());
		tx_text1.setTypeface(font);
		setupDailyTextViewWitchClickable(tx_text1, true, true, 0);
		
		//设置背景
		ImageView bg = (ImageView) findViewById(R.id.imageBackGround);
		setBigResImageToImageView(bg,R.drawable.style_chinese_17_dec);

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

	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
	}

	public void processChangeText() {
		Handler handler = new Handler();
		// The task runs about 50 ms later on the constructing thread's looper; an empty list would
		// make nextInt throw.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Random rand = new Random();
				int idx = rand.nextInt(textList.size());// 随机下标

				String t = textList.get(idx);
				String t_line = textToLine(t);
				tx_text1.setText(t_line);

			}
		}, 50);

	}

	protected void initTextListString() {
		textList = ChineseMaterialText.onePoems();
	}

	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(textList);
		return item;
	}

	@Override
	public void setUserEditText(TextView edit, boolean withEdit,
			Object data) {
		// Null and non-string data leave the column untouched.
		if (data == null || !(data instanceof String) ) {
			return ;
		}
		
		// Only edits aimed at this column are applied; the text is stacked one character per line.
		if(tx_text1 == edit ) {
			String text = (String) data;
			String t_line = textToLine(text);
			tx_text1.setText(t_line);
		}
		
	}
}
