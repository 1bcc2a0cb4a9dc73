/*
 * Pages a list of drawable ids through a ViewPager, eight per page, with each page an
 * ImageSelectPageView backed by a GridImageAdapter. The id list comes from one of two sources. One
 * is a weather or mood resource team looked up by id, which also fills a map from id string to
 * resource info for getItemResInfo. The other is one of the fixed mood and food arrays. One of the
 * two setters must run before the pager asks for getCount or pages, and setCallback must run
 * before pages are built for their grids to report clicks.
 */
package com.AlviNo.view.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.material.MaterialParentView;
import com.ixlevia.model.ImageResTeam;
import com.ixlevia.model.TResInfo;
import com.ixlevia.moodImage.MoodImageManager;
import com.ixlevia.moodImage.TMoodResInfo;
import com.ixlevia.weatherImage.TWeatherResInfo;
import com.ixlevia.weatherImage.WeatherImageManager;
import com.ixlevia.weatherImage.WeatherImageResTeam;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ImagePageAdapter extends PagerAdapter {
		public static ImageView imgView = null;
		public  static MaterialParentView materialView = null;
		public  static MaterialParentView.E_Image_Click_Item_Type imgClickType;
		
		/**
		 * Keyed by String.valueOf(resId); a repeated resId keeps only the last resource info put
		 * for it.
		 */
		HashMap<String, TResInfo> resMaps = null;
		ImageSelectPageView.ItemClick _itemClick = null;
		public void setCallback(ImageSelectPageView.ItemClick itemClick) {		
			this._itemClick = itemClick;
		}
		
		/**
		 * Null until setImageClickTypeAndObjectId or setImageClickType assigns it, and both
		 * getCount and instantiateItem dereference it.
		 */
		Integer[] mSelectThumbIds; 
		MaterialParentView.E_Image_Click_Item_Type _imgClickType;
		
        public void setImageClickTypeAndObjectId(MaterialParentView.E_Image_Click_Item_Type _clickType, String objectId) {
        	// A fresh map on each call, so lookups only see the latest team. If the team or its
        	// list is null, the map stays empty while mSelectThumbIds keeps its earlier value.
        	resMaps = new HashMap<String, TResInfo>();
			_imgClickType = _clickType;
			List<Integer> li = null;
			int i = 0;
			
			if (_clickType ==  MaterialParentView.E_Image_Click_Item_Type.Weather) {
				WeatherImageResTeam team = WeatherImageManager.getInstance().getById(objectId);					
				if (team != null) {					
					List<TWeatherResInfo> lst = (List<TWeatherResInfo>) team.getResItems();
					if (lst != null) {
					li = new LinkedList<Integer>();
					// Builds an ordered list without repeats while mapping every item: resIds 5,
					// 7, 5 give thumbs 5 and 7, and key "5" ends up on the third item. indexOf
					// makes this quadratic in the list size.
					for (i = 0; i < lst.size(); i++) {					
							if (li.indexOf(lst.get(i).resId) < 0)
								li.add(lst.get(i).resId);
							resMaps.put(String.valueOf(lst.get(i).resId), lst.get(i));
						}						
						// Copies the deduplicated list into the array the pager slices into pages.
						mSelectThumbIds = new Integer[li.size()];					
						for (i = 0; i < li.size(); i++) {
							mSelectThumbIds[i] = li.get(i);
						}						   	  
					}
				}					
			}
			
			// Same dedup and mapping as the weather branch, for mood teams, and only when an id is
			// given.
			if (_clickType ==  MaterialParentView.E_Image_Click_Item_Type.Mood && objectId != null ) {
				ImageResTeam team = MoodImageManager.getInstance().getById(objectId);
				if (team != null) {
					List<TMoodResInfo> lst = (List<TMoodResInfo>) team.getResItems();
					if (lst != null) {
						li = new LinkedList<Integer>();
						for (i = 0; i < lst.size(); i++) {
							if (li.indexOf(lst.get(i).resId) < 0)
								li.add(lst.get(i).resId);
							resMaps.put(String.valueOf(lst.get(i).resId), lst.get(i));
						}
						mSelectThumbIds = new Integer[li.size()];					
						for (i = 0; i < li.size(); i++) {
							mSelectThumbIds[i] = li.get(i);
						}
					}
				}
			}
			
			// With no id, falls back to the fixed arrays; the map just cleared above stays empty,
			// so getItemResInfo returns null for these ids.
			if (objectId == null)
				setImageClickType(_clickType);   
		 }

        /**
         * Only Mood and Food are handled; any other type changes _imgClickType but leaves
         * mSelectThumbIds as it was. resMaps is not touched here.
         */
        public void setImageClickType(MaterialParentView.E_Image_Click_Item_Type clickType) {
        	_imgClickType = clickType;
        	
        	if (clickType == MaterialParentView.E_Image_Click_Item_Type.Mood) {
        		mSelectThumbIds = mfMoodThumbIds;
        	}
        	
        	if (clickType == MaterialParentView.E_Image_Click_Item_Type.Food) {
        		// Chooses the food array by exact locale: zh_CN gets the simplified array, zh_TW
        		// the traditional one, every other locale the English one.
        		if (SysUtil.isSimpleChinese())
        			mSelectThumbIds = mFoodCnThumbIds;
        		else if (SysUtil.isTraditionChinese())
        			mSelectThumbIds = mFoodTrThumbIds;
        		else
        			mSelectThumbIds = mFoodEnThumbIds;
        	}
        } 
        
        /**
         * Eight entries, so the mood set fills exactly one page.
         */
        public Integer[] mfMoodThumbIds = {
        		R.drawable.face_mood_01,R.drawable.face_mood_02,
        		R.drawable.face_mood_03,R.drawable.face_mood_04,
        		R.drawable.face_mood_05,R.drawable.face_mood_06,
        		R.drawable.face_mood_07,R.drawable.face_mood_08
        		};
        
    /**
     * Starts with entries found only in the Chinese arrays, then the shared icon run that
     * mFoodEnThumbIds also holds.
     */
    public Integer[] mFoodCnThumbIds = {
    	    R.drawable.gr_food_icon_33, R.drawable.gr_food_icon_34, R.drawable.gr_food_icon_36, R.drawable.gr_food_icon_35,
        		R.drawable.gr_food_icon_37, R.drawable.gr_food_icon_38, R.drawable.gr_food_icon_39, R.drawable.gr_food_icon_40,
        		
        		R.drawable.gr_food_001,R.drawable.gr_food_002, R.drawable.gr_food_003,
        		R.drawable.gr_food_004, R.drawable.gr_food_005, R.drawable.gr_food_006,
        		R.drawable.gr_food_007,R.drawable.gr_food_008, 
        		R.drawable.gr_food_02, R.drawable.gr_food_03,
        		R.drawable.gr_food_05,			
        		R.drawable.gr_food_06,R.drawable.gr_food_08,
        		R.drawable.gr_food_09, R.drawable.gr_food_10,
        		R.drawable.gr_food_11,
        		
        		R.drawable.gr_food_icon_2,
        		R.drawable.gr_food_icon_3, R.drawable.gr_food_icon_4, R.drawable.gr_food_icon_5,
        		R.drawable.gr_food_icon_6, R.drawable.gr_food_icon_7,
        		R.drawable.gr_food_icon_8, R.drawable.gr_food_icon_9, R.drawable.gr_food_icon_10,
        		R.drawable.gr_food_icon_11, R.drawable.gr_food_icon_12, R.drawable.gr_food_icon_13,
        		R.drawable.gr_food_icon_14, R.drawable.gr_food_icon_15, R.drawable.gr_food_icon_16,
        		R.drawable.gr_food_icon_17, R.drawable.gr_food_icon_18, R.drawable.gr_food_icon_19,
        		R.drawable.gr_food_icon_20,R.drawable.gr_food_icon_54,
        		R.drawable.gr_food_icon_21, R.drawable.gr_food_icon_22, R.drawable.gr_food_icon_23,
        		R.drawable.gr_food_icon_24, R.drawable.gr_food_icon_25, R.drawable.gr_food_icon_26,
        		R.drawable.gr_food_icon_27, R.drawable.gr_food_icon_28,
        		R.drawable.gr_food_icon_29, R.drawable.gr_food_icon_30, R.drawable.gr_food_icon_31,
        		R.drawable.gr_food_icon_32, R.drawable.gr_food_icon_41, R.drawable.gr_food_icon_42,
        		R.drawable.gr_food_icon_43, R.drawable.gr_food_icon_44, R.drawable.gr_food_icon_45,
        		R.drawable.gr_food_icon_46, R.drawable.gr_food_icon_47, 
        		R.drawable.gr_food_icon_48, R.drawable.gr_food_icon_49, R.drawable.gr_food_icon_50,
        		R.drawable.gr_food_icon_51,
        		R.drawable.gr_food_icon_52, R.drawable.gr_food_icon_53,
        		R.drawable.gr_food_icon_55, R.drawable.gr_food_icon_56,
        		};   
	    /**
	     * 39 entries, giving (39 - 1) / 8 + 1 = 5 pages, the last one holding 7 icons.
	     */
	    public Integer[] mFoodEnThumbIds = {
	    		R.drawable.gr_food_icon_2,
        		R.drawable.gr_food_icon_3, R.drawable.gr_food_icon_4, R.drawable.gr_food_icon_5,
        		R.drawable.gr_food_icon_6, R.drawable.gr_food_icon_7,
        		R.drawable.gr_food_icon_8, R.drawable.gr_food_icon_9, R.drawable.gr_food_icon_10,
        		R.drawable.gr_food_icon_11, R.drawable.gr_food_icon_12, R.drawable.gr_food_icon_13,
        		R.drawable.gr_food_icon_14, R.drawable.gr_food_icon_15, R.drawable.gr_food_icon_16,
        		R.drawable.gr_food_icon_17, R.drawable.gr_food_icon_18, R.drawable.gr_food_icon_19,
        		R.drawable.gr_food_icon_20,R.drawable.gr_food_icon_54,
        		R.drawable.gr_food_icon_21, R.drawable.gr_food_icon_22, R.drawable.gr_food_icon_23,
        		R.drawable.gr_food_icon_24, R.drawable.gr_food_icon_25, R.drawable.gr_food_icon_26,
        		R.drawable.gr_food_icon_27, R.drawable.gr_food_icon_28,
        		R.drawable.gr_food_icon_29, R.drawable.gr_food_icon_30, R.drawable.gr_food_icon_31,
        		R.drawable.gr_food_icon_32, 
        		 R.drawable.gr_food_icon_49, R.drawable.gr_food_icon_50,
        		R.drawable.gr_food_icon_51,
        		R.drawable.gr_food_icon_52, R.drawable.gr_food_icon_53,
        		R.drawable.gr_food_icon_55, R.drawable.gr_food_icon_56,
	    };
	    public Integer[] mFoodTrThumbIds = {
	    	    R.drawable.gr_food_icon_33, R.drawable.gr_food_icon_34, R.drawable.gr_food_icon_36, R.drawable.gr_food_icon_35,
	        		R.drawable.gr_food_icon_37, R.drawable.gr_food_icon_38, R.drawable.gr_food_icon_39, R.drawable.gr_food_icon_40,
	        		
	        		R.drawable.gr_food_001,R.drawable.gr_food_002, R.drawable.gr_food_003,
	        		R.drawable.gr_food_0004, R.drawable.gr_food_0005, R.drawable.gr_food_006,
	        		R.drawable.gr_food_007,R.drawable.gr_food_008, 
	        		R.drawable.gr_food_01, 
	        		R.drawable.gr_food_04,
	        		
	        		R.drawable.gr_food_05,			
	        		R.drawable.gr_food_06,
	        		R.drawable.gr_food_07,
	        		R.drawable.gr_food_09, R.drawable.gr_food_10,
	        		R.drawable.gr_food_11,
	        		
	        		R.drawable.gr_food_icon_2,
	        		R.drawable.gr_food_icon_3, R.drawable.gr_food_icon_4, R.drawable.gr_food_icon_5,
	        		R.drawable.gr_food_icon_6, R.drawable.gr_food_icon_7,
	        		R.drawable.gr_food_icon_8, R.drawable.gr_food_icon_9, R.drawable.gr_food_icon_10,
	        		R.drawable.gr_food_icon_11, R.drawable.gr_food_icon_12, R.drawable.gr_food_icon_13,
	        		R.drawable.gr_food_icon_14, R.drawable.gr_food_icon_15, R.drawable.gr_food_icon_16,
	        		R.drawable.gr_food_icon_17, R.drawable.gr_food_icon_18, R.drawable.gr_food_icon_19,
	        		R.drawable.gr_food_icon_20,R.drawable.gr_food_icon_54,
	        		R.drawable.gr_food_icon_21, R.drawable.gr_food_icon_22, R.drawable.gr_food_icon_23,
	        		R.drawable.gr_food_icon_24, R.drawable.gr_food_icon_25, R.drawable.gr_food_icon_26,
	        		R.drawable.gr_food_icon_27, R.drawable.gr_food_icon_28,
	        		R.drawable.gr_food_icon_29, R.drawable.gr_food_icon_30, R.drawable.gr_food_icon_31,
	        		R.drawable.gr_food_icon_32, R.drawable.gr_food_icon_41, R.drawable.gr_food_icon_42,
	        		R.drawable.gr_food_icon_43, R.drawable.gr_food_icon_44, R.drawable.gr_food_icon_45,
	        		R.drawable.gr_food_icon_46, R.drawable.gr_food_icon_47, 
	        		R.drawable.gr_food_icon_48, R.drawable.gr_food_icon_49, R.drawable.gr_food_icon_50,
	        		R.drawable.gr_food_icon_51,
	        		R.drawable.gr_food_icon_52, R.drawable.gr_food_icon_53,
	        		R.drawable.gr_food_icon_55, R.drawable.gr_food_icon_56,
	        		
		    };

        
        /**
         * Page size shared by getCount and instantiateItem; changing it changes both the page
         * count and each page's slice.
         */
        int perPage = 8;
        
		public ImagePageAdapter() {
		}
		
		@Override
		public int getCount() {
			// Ceiling division in integers: 16 ids give 15 / 8 + 1 = 2 pages, 17 give 3. An empty
			// array gives -1 / 8 + 1 = 1, since integer division truncates toward zero, so the
			// pager still shows one empty page.
			return  ( (mSelectThumbIds.length -1 ) / perPage + 1);
		}
		
		/**
		 * Takes the id as a string, matching the keys built from resId.
		 */
		public TResInfo getItemResInfo(String resId) {
			
			return (resMaps != null) ? resMaps.get(resId) : null;
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity check is
			// enough.
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting that no page keeps its position makes notifyDataSetChanged rebuild every
			// page after the id list changes.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
		}
		
		@Override
		public Object instantiateItem(View container, int position) {
			// A new page view on every call, built with the application context rather than the
			// container's.
			ImageSelectPageView gviewPage = new ImageSelectPageView(AlviNoApplication.context, null);
			ArrayList<Integer> imgIds = new ArrayList<Integer>();			
			// Slice bounds for this page: with 39 ids, position 4 gives start 32 and end 39, so 7
			// icons.
			int startIndex = position * perPage; 
			// A position past the data still yields an empty page, which is added and returned
			// like any other.
			if (startIndex < mSelectThumbIds.length ) {
				int endIndex = (mSelectThumbIds.length > startIndex + perPage )? startIndex + perPage : mSelectThumbIds.length;
				for (int i = startIndex; i < endIndex; i++)
					 imgIds.add(mSelectThumbIds[i]);
				
				GridImageAdapter gadapt = new GridImageAdapter(AlviNoApplication.context);		
				gadapt.setImageResDate(imgIds);
				gviewPage.setAdapter(gadapt);
				// The callback is handed over when the page is created, so pages built before
				// setCallback keep no click handler.
				if (this._itemClick != null)
				   gviewPage.setCallback(this._itemClick);			
			}
			
			((ViewPager) container).addView(gviewPage, 0);
			return gviewPage;
		}
}
