/*
 * Inflates material_maganize_frame_9 with one editable dream_text view in the Snell Roundhand
 * script face and a fixed RGB text color, over a decoration image. No location or date is shown,
 * and setUserEditText writes typed text back to the view.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.syvalor.xj.R;

public class MaganizeMaterialView9  extends MaterialParentView{
	
	
	/**
	 * The single editable text view; the other children of this layout are not kept as fields.
	 */
	FontFitTextView dreamTextView;
	
	
	public MaganizeMaterialView9(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获取Inflater对象
		LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_maganize_frame_9, this,true);

		setBackgroundResource(android.R.color.transparent);
		
		View logo = this.findViewById(R.id.lay_logo);
		SysUtil.processMagWaterMaker(getContext(), logo);
		
		dreamTextView = (FontFitTextView) findViewById(R.id.dream_text);
		this.setupDailyTextViewWitchClickable(dreamTextView, true, false, 0);
		
		Typeface font = DailyFont.getSnellRoundhandScript(getContext());
		dreamTextView.setTypeface(font);
		
		// Color.rgb packs the three 0–255 components with full alpha, so this text color is
		// opaque.
		int color = Color.rgb(83,40,17);
		dreamTextView.setTextColor(color);
		
		this.processTextViewShadow();
		
		ImageView bg = (ImageView) findViewById(R.id.imageBackGround);
		this.setBigResImageToImageView(bg, R.drawable.mag_styles_8_dec);
	}
	
	
	public void setUserEditText(TextView edit, String text){
		
		// Identity check; text for any other view is dropped.
		if (dreamTextView == edit) {
			dreamTextView.setText(text);
		}
		
	}

	
}
