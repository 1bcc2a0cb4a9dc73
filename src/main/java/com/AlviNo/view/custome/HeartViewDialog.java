/*
 * Shows a dialog without a window title listing five heart ratings and reports the chosen one. The
 * row at position p shows p+1 red hearts; a tap gives the callback red = p+1 and gray = row count
 * minus red, then dismisses the dialog.
 */
package com.AlviNo.view.custome;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syvalor.xj.R;

public class HeartViewDialog {

	/**
	 * Called with a red count from 1 to 5 and the gray count that brings the total to five.
	 */
	public interface HeartSelect{
		public void select(int redCount, int grayCount);
	}

	class HeartAdapter extends ArrayAdapter<String> {


		Context context;

		public HeartAdapter(Context context, int textViewResourceId,  String[] objects) {
			super(context, textViewResourceId, objects);
			this.context = context;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		    View view = inflater.inflate(R.layout.select_item3, parent, false);
		    HeartLinearLayout heartView = (HeartLinearLayout)view.findViewById(R.id.heartView);

		     // Counts come from the position, not the row string: position 2 gives 3 red and 2
		     // gray, and gray hearts are hidden so only the red part shows.
		     int redNum = position + 1;
		     int grayHeart = getCount() - redNum ;

		     heartView.setIsShowGray(false);
		     heartView.setHeartInfo(redNum, grayHeart);


		    return view;
		}

	}


	private Dialog dialog;
	HeartAdapter mAdapter;

	public void showDialog(Context context,final HeartSelect callback){
		 dialog = new Dialog(context);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 LayoutInflater inflater = (LayoutInflater) context
			        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		 View view = inflater.inflate(R.layout.view_list_select, null);

		 // Only the number of entries is used: five rows give ratings 1 to 5.
		 String[] rows = new String[]{"0","0","0","0","0",};


		 ListView listView = (ListView)view.findViewById(R.id.listView1);
	     mAdapter = new HeartAdapter(context, R.layout.select_item3, rows);
		 listView.setAdapter(mAdapter);
		 listView.setOnItemClickListener(new OnItemClickListener() {
		    	    @Override
		    	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


		    	    	// Without a callback the tap still dismisses the dialog.
		    	    	if(callback!=null){
		    	    		int red = position + 1;
		    	    		int gray = mAdapter.getCount() - red;

		    	    		callback.select(red, gray);
		    	    	}

		    	    	dialog.dismiss();
		    	    }
		    	});

		 dialog.setContentView(view);
		 dialog.show();
	}

}
