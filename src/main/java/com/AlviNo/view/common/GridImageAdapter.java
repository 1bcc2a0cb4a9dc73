/*
 * Feeds a grid with image views built from drawable resource ids. setImageResDate swaps in a new
 * list and tells the grid to rebind. getView reuses a recycled ImageView when the grid passes one,
 * and creates and sizes a new view only otherwise.
 */
package com.AlviNo.view.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.AlviNo.util.DensityUtil;

import java.util.ArrayList;

/**
 * The thumbnails of one page of the image picker; an item is its drawable id as an Integer.
 */
public class GridImageAdapter extends BaseAdapter {

	Context context;
	ArrayList<Integer> imageIds = new ArrayList<Integer>();

	public GridImageAdapter(Context context) {
		this.context = context;
	}

	public void setImageResDate(ArrayList<Integer> imageIds) {
		// The list is kept as given rather than copied, so later changes by the caller appear at
		// the next rebind.
		this.imageIds = imageIds;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return imageIds.size();
	}

	@Override
	public Object getItem(int position) {
		return imageIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			// Every cell is 70dp tall and as wide as its column, with the image fitted inside
			// without cropping.
			imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					DensityUtil.dip2px(context, 70)));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		imageView.setImageResource(imageIds.get(position));
		return imageView;
	}
}
