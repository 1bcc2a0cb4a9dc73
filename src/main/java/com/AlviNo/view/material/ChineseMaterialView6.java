/*
 * Shows a random verse entry in one vertical column and the geocoded city name in a second
 * vertical column. Both use a font loaded from the app's assets. The constructor loads the verse
 * list, the fonts and a size tweak for one screen shape, then posts the random pick through
 * processChangeText. setGeometry later fills the city column whenever a city is known. Both
 * columns go through textToLine, which stacks text one character per line, and neither gets click
 * setup here.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.SysUtil;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ChineseMaterialView6 extends MaterialParentView {

	List<String> textList = new ArrayList<String>();
	TextView tx_text1;
	TextView tx_text2;
	int changeTextIndex = 0;

	public ChineseMaterialView6(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_6, this, true);
		this.setBackgroundResource(android.R.color.transparent);
		
		//获取logo
		View logo = findViewById(R.id.layout_logo);
		SysUtil.processChaWaterMaker(getContext(), logo);
		
		// Loaded straight from the asset path; createFromAsset throws if the file cannot be read.
		Typeface font = Typeface.createFromAsset(getContext().getAssets(),
				"fonts/FZXKJW.TTF");

		initTextListString();

		// 绑定文字框
		tx_text1 = (TextView) findViewById(R.id.tx_text_1);
		tx_text1.setTypeface(font);

		tx_text2 = (TextView) findViewById(R.id.tx_text_2);
		tx_text2.setTypeface(font);
		
		float width = DensityUtil.screenWidth(this.getContext());
		float widthDp = DensityUtil.px2dip(this.getContext(), width);
		// Applies only when the screen is exactly 1080 px wide and that width converts to exactly
		// 360 dp; the verse column then gets size 42 and the text block moves 1 dp further right.
		if (width == 1080 && widthDp == 360) {
			tx_text1.setTextSize(42);
			
			//调整文字布局的左边距
			View layout_text = findViewById(R.id.lay_center_text);
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout_text.getLayoutParams();
			// The cast requires the block's parent to be a FrameLayout; null params skip the
			// shift.
			if (lp != null) {
				float margPix = DensityUtil.dip2px(this.getContext(), 1);
				// Adds 1 dp, converted to pixels, to the existing margin, and the sum is truncated
				// to int.
				lp.leftMargin = (int) (lp.leftMargin + margPix);
			}
		}
		

		changeTextIndex = -2;
		processChangeText();
		
		//增加阴影
		processTextViewShadow();
	}

	/**
	 * A null geoItem or city keeps the text already shown.
	 */
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);
		if (geoItem == null || geoItem.getCity() == null)
			return;
		String city = geoItem.getCity();
		// The city is stacked vertically the same way as the verse.
		String text = textToLine( city );
		tx_text2.setText(text);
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

				String t = textList.get(idx);
				String t_line = textToLine(t);
				tx_text1.setText(t_line);

			}
		}, 50);

	}

	/**
	 * A CRLF goes between characters but not after the last, so a three-character city becomes
	 * three lines.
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

}
