/*
 * Hosts the cover editor: a square slide view of template pages, a page indicator under it and a
 * one-time help overlay. onCreateView must inflate the views first; the host then calls setLayout
 * to size them and setPageViewAdapter to attach a DailyPagerAdapter. Location, weather, photo time
 * and POI values are pushed straight to the slide view and also cached here, so a later adapter
 * swap gets them again. getBitmap logs which template is showing to Flurry and renders the slide
 * view into a bitmap.
 */
package com.AlviNo.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.AlviNo.provider.ChinaStyleAdapter;
import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.provider.FoodAdapter;
import com.AlviNo.provider.MaganizeAdapter;
import com.AlviNo.provider.MoodAdapter;
import com.AlviNo.provider.TimeAdapter;
import com.AlviNo.provider.WeatherAdapter;
import com.AlviNo.view.cover.LoopLinePageIndicator;
import com.AlviNo.view.cover.SlideCoverView2;
import com.AlviNo.view.material.MaterialParentView;
import com.flurry.android.FlurryAgent;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

public class CoverSurfaceFragment extends Fragment {
	private SlideCoverView2 coverView2;
	private LoopLinePageIndicator indicator;
	Runnable runnable;
	Handler handler = new Handler();
	/**
	 * Last values given to the setters below; setPageViewAdapter re-applies each non-null one
	 * after a new adapter is attached.
	 */
	private GeocoderItem geoItem;
	private WeatherModel weatherModel;
	private Date photoTime;
	private Vector<FotoPoiItem> poiItems;
	private DailyPagerAdapter dailyAdapter;
	private MaterialParentView.EditEventListener editEventListener;
	private ImageView imageHelpView;
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println("Fragment-->onCreateView");
		super.onCreateView(inflater, container, savedInstanceState);
		View layoutView = inflater.inflate(R.layout.fragment_cover, container, false);
		coverView2 = (SlideCoverView2) layoutView.findViewById(R.id.slideCoverView1);
		indicator = (LoopLinePageIndicator) layoutView.findViewById(R.id.indicator);
		
		imageHelpView = (ImageView) layoutView.findViewById(R.id.imageHelp);
        // The help overlay stays visible until the stored flag equals 1; a missing flag reads as
        // 0, so a first run shows it.
        SharedPreferences settings =
                getActivity().getSharedPreferences("com.insta_daily.android.WantuSetting",
                        Activity.MODE_PRIVATE);
        int userCanReaded = settings.getInt("com.insta_daily.android.help.readed", 0);
		if (userCanReaded == 1) {
			imageHelpView.setVisibility(View.INVISIBLE);
		}
		else {
			//显示中文文字
			if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
				imageHelpView.setImageResource(R.drawable.gr_loader_cn);
			}
			// Tapping the overlay stores the flag and hides it, so it stays hidden on later
			// launches.
			imageHelpView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					userHaveReadHelpImage();
				}
			});
		}
		
		
		return layoutView;
	}
	

	
	/**
	 * Centres a square of side view_width vertically within height and puts the indicator right
	 * under it; width is not used. Example: height 1000 and view_width 720 give topMargin 140, so
	 * the cover spans 140 to 860 and the indicator starts at 860. Must run after onCreateView and
	 * before getBitmap, which sizes its bitmap from these layout params.
	 */
	public void setLayout(int width,int height,int view_width) {
		int topMargin = (height - view_width) / 2;

		FrameLayout.LayoutParams lf_cover2 = (FrameLayout.LayoutParams) coverView2.getLayoutParams();
		lf_cover2.width = view_width;
		lf_cover2.height = view_width;
		lf_cover2.topMargin = topMargin;
		lf_cover2.gravity = Gravity.TOP;
		coverView2.setLayoutParams(lf_cover2);

		FrameLayout.LayoutParams lf_indicator = (FrameLayout.LayoutParams) indicator.getLayoutParams();
		lf_indicator.topMargin = topMargin + view_width;
		lf_indicator.gravity = Gravity.TOP;
		indicator.setLayoutParams(lf_indicator);
		
		// A hidden help image is not sized; it is only laid over the cover while still visible.
		if (imageHelpView.getVisibility() == View.VISIBLE) {
			FrameLayout.LayoutParams lf_help = (FrameLayout.LayoutParams) imageHelpView.getLayoutParams();
			lf_help.width = view_width;
			lf_help.height = view_width;
			lf_help.topMargin = topMargin;
			lf_help.gravity = Gravity.TOP;
			imageHelpView.setLayoutParams(lf_help);
		}
	}
	
	/**
	 * commit writes the flag synchronously; the image is then removed from the view.
	 */
	public void userHaveReadHelpImage() {
		SharedPreferences settings =
		        getActivity().getSharedPreferences("com.insta_daily.android.WantuSetting",
		                Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("com.insta_daily.android.help.readed", 1);
		editor.commit();
		imageHelpView.setVisibility(View.INVISIBLE);
		imageHelpView.setImageBitmap(null);
	}
	
	
	

    /**
     * Stores the listener and forwards it at once if an adapter is attached; otherwise
     * setPageViewAdapter forwards it later, so either call order works.
     */
    public void setEidtEventListener(MaterialParentView.EditEventListener editEventListener) {
        this.editEventListener = editEventListener;
        if (dailyAdapter != null) {
            dailyAdapter.setEidtEventListener(editEventListener);
        }
    }
    /**
     * Hands the new adapter the stored edit listener, binds the indicator to the slide view's
     * pager, then replays the cached geometry, weather, photo time and non-empty POI list, so a
     * swapped adapter keeps the current data.
     */
    public void setPageViewAdapter(DailyPagerAdapter adapter) {
    	dailyAdapter = adapter;
    	
        if (editEventListener != null) {
            dailyAdapter.setEidtEventListener(editEventListener);
        }
    	
    	coverView2.setDataAdapter(adapter);
		indicator.setViewPager(coverView2.getViewPager());
		indicator.setOnPageChangeListener(coverView2.getWatingListener());
		indicator.notifyDataSetChanged();
		
		if (null != geoItem) {
			coverView2.setGeometry(geoItem);
		}
		
		if (null != weatherModel) {
			coverView2.setWeatherModel(weatherModel);
		}
		
		if (null != photoTime) {
			coverView2.setPhotoTime(photoTime);
		}
		
		if (null != poiItems && poiItems.size() > 0) {
			coverView2.setPoiItems(poiItems);
		}
		coverView2.setActivity(getActivity());

    }
    
    /**
     * Each setter below caches its value for setPageViewAdapter and forwards it at once, so
     * onCreateView must already have run.
     */
    public void setGeometry(GeocoderItem geoItem) {
    	this.geoItem = geoItem;
    	coverView2.setGeometry(geoItem);
    }
    
    public void setWeatherModel(WeatherModel weatherModel) {
    	this.weatherModel = weatherModel;
    	coverView2.setWeatherModel(weatherModel);
    }
    
    public void setPhotoTime(Date photoTime) {
    	this.photoTime = photoTime;
    	coverView2.setPhotoTime(photoTime);
		coverView2.setActivity(getActivity());
    }
    
    public void setPoiItems(Vector<FotoPoiItem> poiItems) {
    	this.poiItems = poiItems;
    	coverView2.setPoiItems(poiItems);
    }
	
	public void showProcessing() {
	}
	
	public void hideProcessing() {
	}
	
	/**
	 * Turns the pager's current position into the template index, logs it under an event named for
	 * the adapter type, then renders the cover. Paging starts at getRecommendFirtPostion, a
	 * multiple of the real count, so the index equals the adapter's switch case. Example with 11
	 * food templates: firstPos 11000 and current item 11003 give (11003 − 11000) % 11 = 3.
	 */
	public Bitmap getBitmap() {
		try {
			ViewPager vp = coverView2.getViewPager();
			int firstPos = dailyAdapter.getRecommendFirtPostion();
			int realCount = dailyAdapter.getRealCount();
			int index = vp.getCurrentItem();
			int real_index;
			if (index >= firstPos) {
				real_index = (index - firstPos) % realCount;
			} else {
				// shift a position left of the first one back into [0, realCount)
				int dif = (firstPos - index - 1) / realCount + 1;
				real_index = index - firstPos + dif * realCount;
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("style_index", String.valueOf(real_index));

			// Only these six adapter types are logged; any other adapter type logs nothing.
			if (dailyAdapter instanceof ChinaStyleAdapter) {

				FlurryAgent.logEvent("china_style", map);

			} else if (dailyAdapter instanceof FoodAdapter) {
				FlurryAgent
						.logEvent("food_style", map);

			} else if (dailyAdapter instanceof MaganizeAdapter) {
				FlurryAgent
						.logEvent("mag_style", map);

			} else if (dailyAdapter instanceof MoodAdapter) {
				FlurryAgent
						.logEvent("mood_style", map);

			} else if (dailyAdapter instanceof WeatherAdapter) {
				FlurryAgent
						.logEvent("weather_style", map);

			} else if (dailyAdapter instanceof TimeAdapter) {
				FlurryAgent
						.logEvent("time_style", map);
			}

		} catch (Exception e) {
			// A failure while logging, such as a missing adapter, is printed and swallowed, so the
			// cover is still rendered below.
			e.printStackTrace();
		}
		return CoverSurfaceFragment.loadBitmapFromView(coverView2);
	}

	/**
	 * Lays the view out at its layout-param size and draws it into a new ARGB_8888 bitmap of that
	 * size. The params need concrete sizes, as setLayout sets them, because createBitmap rejects
	 * non-positive dimensions.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		Bitmap b = Bitmap.createBitmap(v.getLayoutParams().width,
				v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
		v.draw(c);
		return b;
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();
	}
}
