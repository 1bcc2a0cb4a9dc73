/*
 * Shows a dialog without a window title, with a header line for the temperature setting and rows
 * for Celsius and Fahrenheit, then reports the choice as an E_TempleStyle. Row 0 maps to C and row
 * 1 to F both in the adapter's labels and in the click handler, so the two must stay in step. The
 * dialog is dismissed after any tap.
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
import android.widget.TextView;

import com.syvalor.xj.R;

public class TempleSettingDialog {

	public enum E_TempleStyle {
	    C,F
	}

	public interface TempleStyleSelect{
		public  void userSelectTempleStyle(E_TempleStyle templeStyle);
	}


    class TempleAdapter extends ArrayAdapter<String> {
 		Context context;

 		public TempleAdapter(Context context, int textViewResourceId,  String[] objects) {
 			super(context, textViewResourceId, objects);
 			 this.context = context;
 		}

 		 /**
 		  * Labels come from string resources by position, not from the row strings; a position
 		  * other than 0 or 1 keeps the layout's own text.
 		  */
 		 public View getView(int position, View convertView, ViewGroup parent) {

 			 LayoutInflater inflater = (LayoutInflater) context
 				        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

 			 View view = inflater.inflate(R.layout.select_item4, parent, false);
 			 TextView tx_view = (TextView)view.findViewById(R.id.textView1);

 			 if(0 == position){
 				 tx_view.setText(context.getString(R.string.CelsiusDegree));
 			 }else if (1 == position) {
 				 tx_view.setText(context.getString(R.string.FahrenheitDegree));
			 }

 		    return view;
 		 }

    }


    private Dialog dialog;
    TempleAdapter mAdapter;

	public void showDialog(Context context, final TempleStyleSelect callback){
		 dialog = new Dialog(context);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 LayoutInflater inflater = (LayoutInflater) context
			        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		 View view = inflater.inflate(R.layout.view_list_select, null);

		 // Only the count of entries is used: two rows.
		 String[] temple = new String[]{"0","0",};

		 TextView tx = (TextView)view.findViewById(R.id.textView1);

		 // The header text view is shown here, unlike in HeartViewDialog, which leaves it as the
		 // layout sets it.
		 tx.setVisibility(View.VISIBLE);
		 tx.setText(context.getString(R.string.temperatureSetting));

		 ListView listView = (ListView)view.findViewById(R.id.listView1);
	     mAdapter = new TempleAdapter(context, R.layout.select_item3, temple);
		 listView.setAdapter(mAdapter);
		 listView.setOnItemClickListener(new OnItemClickListener() {
		    	    @Override
		    	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


		    	    	// A null callback skips the report but the dialog still closes.
		    	    	if(callback!=null){
		    	    		if(position == 0 )
		    	    			callback.userSelectTempleStyle(E_TempleStyle.C);
		    	    		else if (position == 1) {
		    	    			callback.userSelectTempleStyle(E_TempleStyle.F);
							}
		    	    	}

		    	    	dialog.dismiss();
		    	    }
		    	});

		 dialog.setContentView(view);
		 dialog.show();
	}


}
