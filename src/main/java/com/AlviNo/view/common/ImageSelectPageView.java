/*
 * A transparent frame holding one grid of images inflated from a layout. It forwards grid clicks
 * to an ItemClick callback, passing the adapter's item for the clicked position.
 */
package com.AlviNo.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.syvalor.xj.R;

public class ImageSelectPageView extends FrameLayout {
     GridView gridView = null; 
     public interface ItemClick {
    	 public void onItemClick(Object item);
     }
     
     ItemClick _itemClick = null;
     BaseAdapter adapter = null;
     
 	public ImageSelectPageView(Context context, AttributeSet attrs) {
 		super(context, attrs);
 		LayoutInflater inflater = (LayoutInflater) getContext()
 				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 		// attachToRoot true makes the inflated layout children of this frame, so findViewById
 		// below can reach the grid.
 		inflater.inflate(R.layout.image_select_page_view, this, true);
 		this.setBackgroundResource(android.R.color.transparent);
 		
 		this.gridView = (GridView)findViewById(R.id.gridView1); 		
 	}
 	
 	
 	public void setAdapter(BaseAdapter adapt) {
 		adapter = adapt;
 		this.gridView.setAdapter(adapt);
 	}
 	
 	public void setCallback(ItemClick itemclk){
 		this._itemClick = itemclk;
 		
 		// The listener is installed only here and reads adapter at click time, so setAdapter may
 		// come before or after this call. Clicks do nothing until both are set.
 		this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (adapter != null && _itemClick != null) {
					_itemClick.onItemClick(adapter.getItem(position));
				}
			}
		});
 	}
}
