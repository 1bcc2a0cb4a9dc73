/*
 * Line page indicator whose page count comes from the pager adapter's real count instead of its
 * item count, so one line is drawn per real page; each constructor sets a line width of 20 dp
 * converted to pixels.
 */
package com.AlviNo.view.cover;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.util.DensityUtil;
import com.viewpagerindicator.LinePageIndicator;

public class LoopLinePageIndicator extends LinePageIndicator{

	public LoopLinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setLineWidth(DensityUtil.dip2px(getContext(), 20));
	}

	public LoopLinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLineWidth(DensityUtil.dip2px(getContext(), 20));
	}

	public LoopLinePageIndicator(Context context) {
		super(context);
		setLineWidth(DensityUtil.dip2px(getContext(), 20));
	}

	@Override
	public int getViewPageCount() {
		ViewPager v = getViewPager();

		int realCount = 0;

		// Without a pager the count is 0; with one, its adapter must be a non-null
		// DailyPagerAdapter for the cast and call to succeed.
		if(v != null){
			PagerAdapter ad = v.getAdapter();
			DailyPagerAdapter daily_ad = (DailyPagerAdapter) ad;
			realCount = daily_ad.getRealCount();
		}

		return realCount;
	}

}
