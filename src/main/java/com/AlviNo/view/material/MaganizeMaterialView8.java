/*
 * Inflates material_maganize_frame_8, a layout whose only wired text is dream_text, set in
 * Helvetica Neue Light Italic over a decoration image. It overrides neither setGeometry nor
 * setPhotoTime, so location and time reach only the parent's handling.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.syvalor.xj.R;

public class MaganizeMaterialView8  extends MaterialParentView{
	
	
	FontFitTextView dreamTextView;
	
	
	public MaganizeMaterialView8(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获取Inflater对象
		LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_maganize_frame_8, this,true);

		// Clears this container's own background so only the inflated layout draws.
		setBackgroundResource(android.R.color.transparent);
		
		View logo = this.findViewById(R.id.lay_logo);
		SysUtil.processMagWaterMaker(getContext(), logo);
		
		dreamTextView = (FontFitTextView) findViewById(R.id.dream_text);
		// Registered through the Daily variant of the click setup.
		this.setupDailyTextViewWitchClickable(dreamTextView, true, false, 0);
		
		Typeface font = DailyFont.getHelveticaNeueLightItalic(getContext());
		dreamTextView.setTypeface(font);
		
		
		ImageView bg = (ImageView) findViewById(R.id.imageBackGround);
		this.setBigResImageToImageView(bg, R.drawable.mag_styles_7_dec);
		
		
		this.processTextViewShadow();
		
	}
	
	

	

	
}
