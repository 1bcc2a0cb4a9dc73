/*
 * Extends SimpleAdapter's row binding so that each row's image view is filled according to the row
 * map's "imgType" and "img" entries. The title text is then set from "ItemTitle". With "NETWORK",
 * "img" is a URL string loaded through ImageViewOnline. With "RES", it is an Integer resource id.
 */
package com.brinedor.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.AlviNo.view.custome.ImageViewOnline;
import com.syvalor.xj.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TWithImageAdapter extends SimpleAdapter {

	public TWithImageAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The superclass binds the from/to columns first, so the image and title set below replace
		// whatever that generic binding put there.
		View view = super.getView(position, convertView, parent);
		// The cast relies on every row being a HashMap, which is how
		// TextSelectActivity.SetDataItems builds them.
		HashMap<String, Object> map = (HashMap<String, Object>) getItem(position);

		ImageViewOnline img = (ImageViewOnline) view.findViewById(R.id.img);
		String type = (String) map.get("imgType");
		
		// Any other type value leaves the image as the superclass bound it.
		if(type.compareTo("NETWORK") == 0)
		{
		   String url = (String) map.get("img");
		   img.setImageBitmapFromUrl(url);
		} else if (type.compareTo("RES") == 0) {
			int resId = (Integer)map.get("img") ;
			img.setImageResource(resId);
		}

		String text = (String) map.get("ItemTitle");
		TextView tx_title = (TextView) view.findViewById(R.id.ItemTitle);
		tx_title.setText(text);

		return view;
	}

}
