/*
 * Mood frame with a face image, a two-line caption, the date and the city. The constructor picks a
 * random face from the "mood_id_cartoon_cute_1" set and links the caption view to it. Clicking the
 * face asks for a Mood image choice, and clicking the city opens an editable text choice. Its data
 * source offers the mood string list.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.util.DailyUtility;
import com.AlviNo.view.ui.MultiLineFontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.ixlevia.model.ImageResTeam;
import com.ixlevia.model.TResInfo;
import com.ixlevia.moodImage.MoodImageManager;
import com.syvalor.xj.R;

import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 心情
 *
 */
public class MoodMaterialView1 extends MoodMaterialParentView {
	

	TextView tx_text;
	TextView tx_date;
	TextView tx_city;

	ImageView img_face_1;

    String mood_id = "mood_id_cartoon_cute_1";
    ImageResTeam resTeam;
	
	public MoodMaterialView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(this.getContext())
				.inflate(R.layout.material_mood_frame_1, this, true);
		
		this.setBackgroundResource(android.R.color.transparent);
		// Replaces the inherited list, so the STRINGS data source offers the mood strings.
		textList = ChineseMaterialText.moodArray();
		img_face_1 = (ImageView)findViewById(R.id.img_face_1);
		img_face_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editEventListener.onImageClick(MoodMaterialView1.this, img_face_1, E_Image_Click_Item_Type.Mood, mood_id , 0);
			}
		});

		tx_city = (TextView)findViewById(R.id.tx_city);
		// The city is editable with isWithString false; a FotoPoiItem chosen for it is written as
		// its name by the parent's setUserEditText.
		setupNormalTextViewWithClickable(tx_city, true , false , 0);
		
		tx_date = (TextView)findViewById(R.id.tx_date);
		
		// The layout's tx_text must be a MultiLineFontFitTextView, or this cast fails.
		tx_text = (MultiLineFontFitTextView )findViewById(R.id.tx_text);
		((MultiLineFontFitTextView)tx_text).setMaxLineNum(2);
		
		
		
		  // getById must return a set for this id; a null result would fail on the next call.
		  resTeam = MoodImageManager.getInstance().getById(mood_id);	
		  resTeam.setWithTextView(tx_text);
		  
		  List<TResInfo> resItems = (List<TResInfo>) resTeam.getResItems();
		  if(resItems!=null && resItems.size() > 0) {
			  // nextInt(size) gives 0 to size − 1, so with 5 faces any one of the 5 may show.
			  Random rand = new Random();
		      int idx = rand.nextInt( resItems.size() );
		      TResInfo res = resItems.get(idx);
		      img_face_1.setImageResource( res.resId );
		      forWithEmotionText(res);
		  }
		
		processTextViewShadow();
	}
	
	@Override
	public TextView getShowTextView() {
		return tx_text;
	}
	

	/**
	 * geoItem must not be null; a null city keeps the current text.
	 */
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);
		
		if(geoItem.getCity()!=null) {
		   this.tx_city.setText(geoItem.getCity());
		}
	}
	
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		String monthAndDay = DailyUtility.getMonthAndDay(photoTime);
		String week = DailyUtility.getDayOfWeekString(photoTime);
		// The date reads as month-and-day, a space, then the weekday string.
		tx_date.setText(monthAndDay + " " + week);
		
	}
	
	/**
	 * The clicked object is ignored, and the mood string list is always returned.
	 */
	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(this.textList);
		return item;
	}

}
