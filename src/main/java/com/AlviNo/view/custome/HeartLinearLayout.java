/*
 * Row of heart images: setHeartInfo clears the row and inflates redHeart red hearts, then
 * grayHeart gray ones only when showGray is set.
 */
package com.AlviNo.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvalor.xj.R;

public class HeartLinearLayout extends LinearLayout{

	int redHeart = 2;
	int grayHeart = 3;
	boolean showGray;
	/**
	 * showGray is still false here, so the initial row is two red hearts.
	 */
	public HeartLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHeartInfo(redHeart,grayHeart);
	}


	/**
	 * Does not rebuild the row; call it before setHeartInfo for it to take effect.
	 */
	public void setIsShowGray(boolean showGray){
		this.showGray = showGray;
	}


	public void setHeartInfo(int redHeart,int grayHeart){
		this.redHeart = redHeart;
		this.grayHeart = grayHeart;

		removeAllViews();

		LayoutInflater inflater = LayoutInflater.from(getContext());

		// A count of zero or less adds no hearts.
		for(int i=0;i<this.redHeart; i++){
			View itemView = inflater.inflate(R.layout.view_heart_item, null);
			ImageView heartImage =(ImageView)itemView.findViewById(R.id.imageView1);
			heartImage.setImageResource(R.drawable.mood_mod_heart_red);
			addView(itemView);
		}

		if(showGray){
			for(int i=0;i<this.grayHeart; i++){
		        View itemView = inflater.inflate(R.layout.view_heart_item, null);
		        ImageView heartImage =(ImageView)itemView.findViewById(R.id.imageView1);
		        heartImage.setImageResource(R.drawable.mood_mod_heart_gray);
		        addView(itemView);
		   }
		}


	}



}
