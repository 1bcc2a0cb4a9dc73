/*
 * Wraps a ViewPager of MaterialParentView pages and feeds them a photo's time, place, nearby
 * points and weather. Each setter stores its value and pushes it to the page at the current index,
 * looked up through the DailyPagerAdapter, while MyListener pushes every stored value into a newly
 * selected page. Touches on page text come back through the adapter's text listener and are fed to
 * the pager.
 */
package com.AlviNo.view.cover;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;
import com.syvalor.xj.R;

import java.util.Date;
import java.util.Vector;

public class SlideCoverView2 extends FrameLayout implements  DailyTextView.TextEventListener{
	private ViewPager mPager;
	private MyListener myListener;
	Activity activity;
	private Date photoTime;
	private GeocoderItem geoItem;
	private Vector<FotoPoiItem> poiItems;
	private WeatherModel weatherModel;



	public SlideCoverView2(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
		      Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.slide_cover_view_2, this, true);

		// The layout must contain a ViewPager with id pager; every other method uses mPager
		// without a null check.
		mPager = (ViewPager)findViewById(R.id.pager);
		myListener = new MyListener();



	}


	public void setActivity(Activity activity){
		this.activity = activity;


		// Only the current page gets the activity now; other pages get it in onPageSelected.
		int currIdx = mPager.getCurrentItem();
		MaterialParentView p = getMaterialView(currIdx);

		if(p!=null)
			p.setActivity(this.activity);

	}


	public void setDataAdapter(DailyPagerAdapter adapter){
		 PagerAdapter oldAdapter = mPager.getAdapter();

		 // Frees the outgoing adapter's images before it is replaced.
		 if(oldAdapter!= null){
			 DailyPagerAdapter oldDailyAdapter = (DailyPagerAdapter)oldAdapter;
			 oldDailyAdapter.clearImageResource();
		 }

		 int pos = adapter.getRecommendFirtPostion();

		 adapter.setTextEventListener(this);

		 mPager.setAdapter(adapter);
		 mPager.setCurrentItem(pos);

		 adapter.notifyDataSetChanged();



	}



	public void setPhotoTime(Date photoTime){
		this.photoTime = photoTime;


		// The page shown now is updated. Other pages get the stored values in onPageSelected.
		int currIdx = mPager.getCurrentItem();
		MaterialParentView p = getMaterialView(currIdx);
		// A null time becomes the current time for the page and the adapter, but the field keeps
		// the null.
		if(photoTime == null ){
			photoTime = new Date();
		}

		if(p!=null)
			p.setPhotoTime(photoTime);

		// Pages made later, such as the first one before the pager's first layout, take it from
		// the adapter.
		if(mPager.getAdapter() != null)
			((DailyPagerAdapter)mPager.getAdapter()).setPhotoTime(photoTime);


	}



	public void setGeometry(GeocoderItem geoItem){
		this.geoItem = geoItem;

		int currIdx = mPager.getCurrentItem();
		MaterialParentView p = getMaterialView(currIdx);

		// A null place is stored but not pushed, so the current page keeps its previous value.
		if(geoItem != null){

			if(p!=null){
				p.setGeometry(geoItem);
			}
		}


	}


	public void setWeatherModel(WeatherModel weatherModel){
		this.weatherModel = weatherModel;

		int currIdx = mPager.getCurrentItem();
		MaterialParentView p = getMaterialView(currIdx);


    	if(weatherModel != null){

    		if(p!=null)
				p.setWeatherModel(weatherModel);
    	}
		}


	public void setPoiItems(Vector<FotoPoiItem> poiItems){
		this.poiItems = poiItems;

		int currIdx = mPager.getCurrentItem();
		MaterialParentView p = getMaterialView(currIdx);

    	// An empty vector is still sent here, unlike in onPageSelected.
    	if(poiItems != null){

    		if(p!=null)
				p.setPoiItems(poiItems);
    	}

	}


    public ViewPager getViewPager(){
    	return mPager;
    }



	/**
	 * Not attached to the pager in this class; getWatingListener hands it out. The scroll
	 * callbacks only log.
	 */
	class MyListener implements ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageScrollStateChanged(int state) {

			Log.v("lb","onPageScrollStateChanged");
		}


		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			Log.v("lb","onPageScrolled");
		}


		@Override
		public void onPageSelected(int index) {


			// Same fallback as setPhotoTime, but here the field itself keeps the new date, so
			// later selections reuse that time.
			if(photoTime == null){
				photoTime = new Date();
			}

			MaterialParentView p = getMaterialView(index);
			if(p!=null){
				p.setPhotoTime(photoTime);

				if(geoItem != null){
					p.setGeometry(geoItem);
				}

				if(weatherModel != null){
					p.setWeatherModel(weatherModel);
				}

				// An empty POI list is not pushed, so the page keeps what it had.
				if(poiItems != null && poiItems.size()>0){
					p.setPoiItems(poiItems);
				}

				p.setActivity(activity);
				p.processChangeText();


			}


		}

	}



	/**
	 * Null when no adapter is set; callers also check the adapter's result for null.
	 */
	protected MaterialParentView getMaterialView(int index){

		PagerAdapter adapter = mPager.getAdapter();
		MaterialParentView p;

		if(adapter!=null){
			DailyPagerAdapter dailyAdapter = (DailyPagerAdapter)adapter;
			p = dailyAdapter.getMaterialView(index);
		}else{
			p = null;
		}

		return p;
	}


	public ViewPager.OnPageChangeListener getWatingListener(){
		return myListener;
	}


	@Override
	public void onTextTouchEvent(MotionEvent event) {

		// Passing the text's touch event to the pager lets a swipe that starts on text still turn
		// the page.
		mPager.onTouchEvent(event);

	}


}
