/*
 * Draws a row of dots, one per page of the attached ViewPager, and repaints when the pager reports
 * a new page. setViewPager registers this view as the pager's listener and reads the starting
 * page. onPageSelected keeps mCurrentPage current, and onDraw reads the page count from the
 * adapter on every draw.
 */
package com.AlviNo.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot a page of its pager, centred in a row; the current page's dot is white, the others gray.
 */
public class DotPageIndicator extends View implements ViewPager.OnPageChangeListener {

	ViewPager mViewPager;
	int mCurrentPage;
	Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DotPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Call after the pager has its adapter.
	 */
	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		// This replaces any listener set on the pager earlier, since setOnPageChangeListener holds
		// only one.
		mViewPager.setOnPageChangeListener(this);
		mCurrentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mViewPager == null) {
			return;
		}
		int count = mViewPager.getAdapter().getCount();
		// Sizes follow the height: the radius is a quarter of it and centres sit four radii apart,
		// and x is the first centre that centres the whole row. Example: a view 20 high and 100
		// wide with 3 pages draws 5px dots at x 30, 50 and 70.
		float radius = getHeight() / 4f;
		float gap = radius * 4;
		float x = (getWidth() - gap * (count - 1)) / 2f;
		for (int i = 0; i < count; i++) {
			mPaint.setColor(i == mCurrentPage ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, mPaint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		mCurrentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
