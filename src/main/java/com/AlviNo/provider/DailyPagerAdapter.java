/*
 * Base pager adapter that pages endlessly through a short set of template views: the pager sees
 * Integer.MAX_VALUE items, and each position maps to a template index by modulo. Templates come
 * from list, or, in subclasses that set count and clear isDataInList, from an overridden getView
 * that builds one per call. Pages that have been created are tracked by pager position in
 * viewMaps, so callers can reach the live view.
 */
package com.AlviNo.provider;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.ui.DailyTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public abstract class DailyPagerAdapter extends PagerAdapter {

	ArrayList<MaterialParentView> list = new ArrayList<MaterialParentView>();
	boolean isDataInList = true;
	Date photoTime;
	int count = 0;
	MaterialParentView.EditEventListener editEventListener;
	DailyTextView.TextEventListener textEventListener;

	/**
	 * A start of count × 1000 leaves room to swipe both ways, and being a multiple of the count it
	 * opens on template 0; e.g. 6 templates start at 6000.
	 */
	public int getRecommendFirtPostion() {
		return isDataInList ? list.size() * 1000 : count * 1000;
	}

	public int getRealCount() {
		return isDataInList ? list.size() : count;
	}

	public void setEidtEventListener(MaterialParentView.EditEventListener editEventListener) {
		this.editEventListener = editEventListener;
	}
	
	public void setTextEventListener(DailyTextView.TextEventListener textEventListener) {
		this.textEventListener = textEventListener;
	}

	public void setPhotoTime(Date photoTime) {
		this.photoTime = photoTime;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * POSITION_NONE makes notifyDataSetChanged rebuild every page, so new listeners and photo time
	 * reach the new views.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		MaterialParentView v = (MaterialParentView) object;
		((ViewPager) container).removeView(v);
		// Only generated views are unbound; views held in list are reused by later positions.
		if (!isDataInList) {
			v.unbindDrawables();
		}
		viewMaps.remove(position);
	}

	@SuppressLint("UseSparseArrays")
	HashMap<Integer, MaterialParentView> viewMaps = new HashMap<Integer, MaterialParentView>();

	@Override
	public Object instantiateItem(View container, int position) {

		MaterialParentView view = null;
		try {
			// For example, count 11 and position 11014 give template 3.
			int idx = isDataInList ? (position % list.size())
					: (position % count);
			view = getView(idx);

			int width = ((ViewPager) container).getWidth();
			int height = ((ViewPager) container).getHeight();
			// A pager that has not been measured yet reports width 0, so the view keeps its own
			// size.
			if (width != 0) {
				view.setWithAndHeight(width, height);
			}

			if (null != photoTime) {

				view.setPhotoTime(photoTime);
			}
			viewMaps.put(position, view);

			view.setEidtEventListener(editEventListener);
			view.setTextEventListener(textEventListener);
			((ViewPager) container).addView(view, 0);
		} catch (Exception e) {
			// A page that fails to build is printed, and null is returned instead of throwing out
			// of the pager.
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	protected MaterialParentView getView(int position) {
		return (isDataInList ? list.get(position) : null);
	}

	public MaterialParentView getMaterialView(int position) {
		return viewMaps.get(position);
	}

	public void clearImageResource() {
		for (MaterialParentView v : list) {
			v.unbindDrawables();
		}
	}
}
