/*
 * Builds a fixed decorated frame: a transparent view inflated from its own layout, a watermark
 * logo, a large background image set through setBigResImageToImageView, and text shadows. It holds
 * no fields and no text list of its own.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.AlviNo.util.SysUtil;
import com.syvalor.xj.R;

public class ChineseMaterialView9 extends MaterialParentView {
	
	public ChineseMaterialView9(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_9, this, true);
		this.setBackgroundResource(android.R.color.transparent);
		
		//获取logo
		View logo = findViewById(R.id.layout_logo);
		SysUtil.processChaWaterMaker(getContext(), logo);
		
		//设置背景
		ImageView bg = (ImageView) findViewById(R.id.imageBackGround);
		setBigResImageToImageView(bg,R.drawable.style_chinese_20_dec);
		
		//增加阴影
		processTextViewShadow();
	}

}
