/*
 * Ad frame showing an image from the online resource set "mood_ad_1", or a default drawable set
 * when the lookup returns null. setImgRes runs on that first result and again when the load
 * callback fires. Each run shows the first entry and refills textList. A click on the image sends
 * the hidden t_hide view to the edit listener with IMAGE_TEXT data, and the host sends the chosen
 * index back through setUserEditText.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.view.custome.ImageViewOnline;
import com.ixlevia.ImageResource.ImageResourceOnline;
import com.ixlevia.ImageResource.TImageResInfo;
import com.ixlevia.model.EResType;
import com.syvalor.xj.R;

import java.util.List;

public class MoodMaterialAdView01 extends MoodMaterialParentView {
	
	List<TImageResInfo> imageResInfos ;

	ImageViewOnline imgOnline;
	/**
	 * Never added to the layout; it only serves as the key that marks image-choice edits.
	 */
	TextView t_hide;

	public MoodMaterialAdView01(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(this.getContext())
				.inflate(R.layout.material_mood_frame_ad_01, this, true);
		setBackgroundResource(android.R.color.transparent);
		
		imgOnline = (ImageViewOnline) findViewById(R.id.onlineImg);

		t_hide = new TextView(this.getContext());
		
		ImageResourceOnline imageOnlineRes = ImageResourceOnline.onLineRes(getContext(), "mood_ad_1", new ImageResourceOnline.ImageResourceItemCallback() {
			
			@Override
			public void imageResourceItemLoaded(ImageResourceOnline res) {
				setImgRes(res);
			}
			
			@Override
			public void imageResourceError(Exception e) {
				e.printStackTrace();
			}
		});
		
		if(imageOnlineRes == null) {
			imageOnlineRes = ImageResourceOnline.defaultDrawableResource();
		}
		
		// Applied at once so the frame shows something before any callback arrives.
		setImgRes(imageOnlineRes);
		
		processTextViewShadow();
		

	}
	
	
	/**
	 * Shows the first entry by URL for NETWORK or by resource id for RES; other types change no
	 * image. The click listener is set only for clickable sets, with default position 0; a null or
	 * empty set changes nothing.
	 */
	protected void setImgRes(ImageResourceOnline resOnline) {
		if(resOnline!=null) {
			imageResInfos = resOnline.getImageResInfos();
			if(imageResInfos!=null && imageResInfos.size() > 0) {
		
				TImageResInfo res_01 = imageResInfos.get(0);
				if(res_01.getResType() == EResType.NETWORK) {
					imgOnline.setImageBitmapFromUrl(imageResInfos.get(0).getImageUrl());
				} else if(res_01.getResType() == EResType.RES) {
					imgOnline.setImageResource(res_01.resId);
				}
				
				textList.clear();
				for(TImageResInfo res : imageResInfos) {
					textList.add(res.getText());
				}
				
				if(resOnline.isClickable()) {
				imgOnline.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						editEventListener.onEditClick(MoodMaterialAdView01.this, t_hide, false, true , 0);
					}
				});
				}
			}
		}
	}
	
	
	/**
	 * The clicked object is ignored, and the whole image entry list is returned.
	 */
	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.IMAGE_TEXT);
		item.setData(this.imageResInfos);
		return item;
	}
	
	 /**
	  * For t_hide, data must be an Integer index, and an index at or past the list size is
	  * ignored. The listener is set again with that index so the next dialog opens on the current
	  * image; other views go to the parent.
	  */
	 public void setUserEditText(TextView edit , boolean withEdit , Object data){
		 if(edit == t_hide) {
			 Integer pos = (Integer)data;

			 if(imageResInfos!=null && imageResInfos.size()>pos.intValue()) {
				 TImageResInfo res = imageResInfos.get(pos);
				 if(res.getResType() == EResType.NETWORK) {
						imgOnline.setImageBitmapFromUrl(res.getImageUrl());
				 } else if(res.getResType() == EResType.RES) {
						imgOnline.setImageResource(res.resId);
				 }
				 
				    final int idx = pos;
					imgOnline.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							editEventListener.onEditClick(MoodMaterialAdView01.this, t_hide, false, true , idx );
						}
					});

			 }
			 
		 } else {
			 super.setUserEditText(edit, withEdit, data);
		 }
	}
}
