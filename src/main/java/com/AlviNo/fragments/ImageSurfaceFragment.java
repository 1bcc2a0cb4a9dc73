/*
 * Shows one square result image on a dark grey background and keeps the bitmap it shows, along
 * with where the image came from and when it was last worked on. Callers set the image with
 * setImageByte or setImageBitmap and size it with setLayout; getBitmap returns the bitmap being
 * shown.
 */
package com.AlviNo.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syvalor.xj.R;

import java.util.Date;

public class ImageSurfaceFragment extends Fragment {
	View processingView;

	Date imageOperationTime;
	private ImageView imageView;
	private Bitmap bitmap;
	public static enum E_Image_Origin {
		Camera,
		Gallery,
	}
	
	E_Image_Origin orgin = E_Image_Origin.Camera;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View layoutView = inflater.inflate(R.layout.fragment_image, container, false);
		// Dark grey, 45 in each channel, fills the area around the square image.
		cover_color = Color.rgb(45, 45, 45);
		layoutView.setBackgroundColor(cover_color);
		imageView = (ImageView)layoutView.findViewById(R.id.result_image_view);
		return layoutView;			
	}

	public void resetToDefaultImage() {
	}
	 
	int cover_color;
	/**
	 * A null array clears the view and recycles the held bitmap; otherwise the bytes are decoded
	 * and shown as a view_width square.
	 */
	public void setImageByte(byte[] data,int view_width) {
		if (null == data) {
			
			imageView.setImageBitmap(null);
			if (null != bitmap && !bitmap.isRecycled()) {
				bitmap.recycle();
				bitmap = null;
			}
			return;
		}
		
		ViewGroup.LayoutParams layout = imageView.getLayoutParams();
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		layout.width = view_width;
		layout.height = view_width;
		
		imageView.setImageBitmap(bmp);
		bitmap = bmp; 
	}
	
	 /**
	  * The old bitmap is detached from the view before it is recycled, so the view is never left
	  * drawing a recycled bitmap; a null bmp leaves the view empty.
	  */
	 public void setImageBitmap(Bitmap bmp,int view_width) {
         
         imageView.setImageBitmap(null);
         if (null != bitmap && !bitmap.isRecycled()) {
             bitmap.recycle();
             bitmap = null;
         }

         
         if (bmp == null) {
            
             return;
         }
         
         ViewGroup.LayoutParams layout = imageView.getLayoutParams();
         layout.width = view_width;
         layout.height = view_width;
         
         imageView.setImageBitmap(bmp);
         bitmap = bmp; 
     }
	public void setImageOrgin(E_Image_Origin origin) {
		orgin = origin;
	}
	public E_Image_Origin getImageOrigin() {
		return orgin;
	}
	 
	public void setImageOperationTime(Date date) {
		imageOperationTime = date;
	}
	/**
	 * Milliseconds elapsed since setImageOperationTime, or 0 if it was never called.
	 */
	public long getThisUiShowLastTime() {
		if (null == imageOperationTime) {
			return 0;
		}
		Date nowTime = new Date();
		return nowTime.getTime() - imageOperationTime.getTime();
		 
	}
	 
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	/**
	 * Same vertical centring as the cover: topMargin is half the height left over by a view_width
	 * square, e.g. (1000 − 720) / 2 = 140.
	 */
	public void setLayout(int width,int height,int view_width) {
		int topMargin = (height - view_width) / 2;

		FrameLayout.LayoutParams lf_image = (FrameLayout.LayoutParams) imageView.getLayoutParams();
		lf_image.width = view_width;
		lf_image.height = view_width;
		lf_image.topMargin = topMargin;
		imageView.setLayoutParams(lf_image);
	}
}
