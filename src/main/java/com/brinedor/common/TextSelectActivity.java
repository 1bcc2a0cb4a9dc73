/*
 * Shows a pick list built from the static data_item, with an optional edit box and OK button, and
 * hands the chosen value back to the launching activity. The caller fills data_item,
 * defaultPosition and defaultText before starting it. onCreate picks the adapter by item type, and
 * an init method turns the source list into TSelectItems, which SetDataItems converts into adapter
 * row maps. A row tap or OK builds one TSelectItem, and textSelectedReturn stores its data in the
 * static result_data_item, clears data_item and finishes with RESULT_OK. A stray touch or Back
 * finishes with RESULT_CANCELED. The chosen value travels through result_data_item; the result
 * intent carries only isWithEdit.
 */
package com.brinedor.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.AlviNo.view.material.MaterialClickDataItem;
import com.AlviNo.view.material.MaterialParentView.E_Click_Item_Type;
import com.brinedor.poi.FotoPoiItem;
import com.ixlevia.ImageResource.TImageResInfo;
import com.ixlevia.model.EResType;
import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class TextSelectActivity extends Activity {

	private ListView mListView;
	private EditText mEditTextContent;
	private SimpleAdapter mAdapter;
	private ArrayList<HashMap<String, Object>> listdata = new ArrayList<HashMap<String, Object>> (0);

	private RelativeLayout selecteLayout;
	private Button mBtnOK;
	
	/**
	 * Input for one launch, set by the caller and cleared in textSelectedReturn.
	 */
	public static MaterialClickDataItem data_item = null;
	/**
	 * Output read by the caller after RESULT_OK: a String for STRINGS, a FotoPoiItem for POIS, or
	 * the row position as an Integer for a tapped IMAGE_TEXT row.
	 */
	public static Object result_data_item;
	
	/**
	 * Index whose entry prefills the edit box, and the POI that OK renames; out-of-range values
	 * are ignored.
	 */
	public static int defaultPosition;
	/**
	 * When non-empty, this prefills the edit box instead of the entry at defaultPosition.
	 */
	public static String defaultText;
	
	public static final String TEXT_EDIT_DEFAULT = "TEXT_EDIT_DEFAULT";
	public static final String TEXT_EDIT_ITEMS = "TEXT_EDIT_ITEMS";
	public static final String TEXT_EDIT_RETURN = "TEXT_EDIT_RETURN";
	
	/**
	 * Taken from the "isWithEdit" extra, default true, and echoed back in the result intent.
	 */
	private boolean isWithEdit = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		selecteLayout = (RelativeLayout) findViewById(R.id.text_select);

		mListView = (ListView) findViewById(R.id.listview);
		mEditTextContent = (EditText) findViewById(R.id.edit_text);
		mBtnOK = (Button) findViewById(R.id.btn_ok);
		
		
		// INVISIBLE rather than GONE, so the hidden edit box and button still take their layout
		// space.
		isWithEdit = getIntent().getBooleanExtra("isWithEdit", true);
		if (isWithEdit == false) {
			mEditTextContent.setVisibility(View.INVISIBLE);
			mBtnOK.setVisibility(View.INVISIBLE);
		}
		
		mBtnOK.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The typed text becomes the title. Data is set only for STRINGS (the text) and
				// POIS (the POI at defaultPosition, renamed, when the list has one there).
				TSelectItem item = new TSelectItem(mEditTextContent.getText().toString(), "");
				if(data_item != null)
				{
					if(data_item.getType() == E_Click_Item_Type.STRINGS)
					{
						item.setData(mEditTextContent.getText().toString());
						
					} else if(data_item.getType() == E_Click_Item_Type.POIS){
						Vector<FotoPoiItem> pois = data_item.getPoiDataItems();
						if(pois != null && defaultPosition >= 0 && defaultPosition < pois.size()){
							FotoPoiItem poiItem =  pois.get(defaultPosition);
							poiItem.name = mEditTextContent.getText().toString();
							item.setData(poiItem);
						}
					}
				}
				
				textSelectedReturn(item);
			}
		});

		
		// Without its data (recreated after the process died, or launched unset) there is nothing to list.
		if(data_item == null) {
			finish();
			return;
		}
		
		// IMAGE_TEXT rows use the layout with an image; TWithImageAdapter reads "imgType" and
		// "img" from each map itself.
		if(data_item.getType() ==  E_Click_Item_Type.IMAGE_TEXT) {
			mAdapter = new TWithImageAdapter(
					this, 
					listdata, 
					R.layout.select_item2, 
					new String[] { "img", "ItemTitle","type" }, 
					new int[] { R.id.img, R.id.ItemTitle, R.id.ItemDetail });

			// The adapter must be attached before the init call, because SetDataItems calls
			// mAdapter.notifyDataSetChanged().
			mListView.setAdapter(mAdapter);
			
			initWithImageTextDataItem();
		}else{
			mAdapter = new SimpleAdapter(
					this, 
					listdata, 
					R.layout.select_item, 
					new String[] { "ItemTitle", "ItemDetail" }, 
					new int[] { R.id.ItemTitle, R.id.ItemDetail });

			mListView.setAdapter(mAdapter);
			initWithNormalDataItem();
		}
		
		
		onListViewClick();

	}
	
	
	

	
	/**
	 * Only STRINGS and POIS fill the list here; any other type leaves it empty.
	 */
	protected void initWithNormalDataItem(){
		if(this.data_item != null){
			if(this.data_item.getType() == E_Click_Item_Type.STRINGS) {
				initWithStringDataItem();
			}else if (this.data_item.getType() == E_Click_Item_Type.POIS) {
				initWithPoiDataItem();			
			}
		}
		
	}
	/**
	 * Each row's title is one string. The edit box gets defaultText with CRLF pairs removed, or
	 * else, for example with defaultPosition 1 and three strings, the second string. A null list
	 * leaves the rows unchanged.
	 */
	protected void initWithStringDataItem(){
		List<String> stringItems = this.data_item.getStringDataItems();
		ArrayList<TSelectItem> items = new ArrayList<TSelectItem>();
		if(stringItems != null)
		{   
			if (defaultText != null && defaultText.length() > 0) {
				
					defaultText = defaultText.replaceAll("\r\n", "");				
				mEditTextContent.setText(defaultText);
			}
			else if(defaultPosition>=0 && defaultPosition < stringItems.size())
			{
				mEditTextContent.setText(stringItems.get(defaultPosition));
			}
			
			
		   for(int i =0; i<stringItems.size(); i++)
		   {
			   TSelectItem item = new TSelectItem("", "");
			   item.setTitle(stringItems.get(i));
			   // Row taps do not read this data; onListViewClick takes the string straight from
			   // the source list by position.
			   item.setData(this.data_item);
			   
			   items.add(item);
		   }
		   SetDataItems(items);
		}
	}
	/**
	 * Rows show each POI's name, and its distance as detail; for example, a distance of 120 gives
	 * "120m". A distance of -1 leaves the detail unset. Prefill follows the same rule as the
	 * string case, using the POI name.
	 */
	protected void initWithPoiDataItem(){
		Vector<FotoPoiItem> pois = this.data_item.getPoiDataItems();
		
		if(pois != null)
		{
          if (defaultText != null && defaultText.length() > 0) {
			
        	  defaultText = defaultText.replaceAll("\r\n", "");
			mEditTextContent.setText(defaultText);
		}
		else if(defaultPosition>=0 && defaultPosition < pois.size())
		{
			mEditTextContent.setText(pois.get(defaultPosition).name);
		}

		  ArrayList<TSelectItem> items = new ArrayList<TSelectItem>(pois.size());
		   for(int i =0; i<pois.size(); i++)
		   {
			   TSelectItem item = new TSelectItem("", "");
			   item.setTitle(pois.get(i).name);
			   if(pois.get(i).distance != -1)
			   {
				   item.setDetail(String.valueOf(pois.get(i).distance) + "m");
			   }
			   item.setData(pois.get(i));
			   
			   items.add(item);
			   // Each pass rebuilds listdata from the items added so far, so after the last pass
			   // every POI is listed.
			   SetDataItems(items);
		   }	
		}
	}
	
	/**
	 * A null or empty resource list leaves the rows empty.
	 */
	protected void initWithImageTextDataItem(){
		List<TImageResInfo> imgResItems =  this.data_item.getImageResItems();
		
		if(imgResItems != null && imgResItems.size() != 0)
		{
		   ArrayList<TSelectItem> items = new ArrayList<TSelectItem>(imgResItems.size());
		   for(int i = 0; i<imgResItems.size(); i++)
		   {
			   TImageResInfo res = imgResItems.get(i);
			   TSelectItem item = new TSelectItem("", "");
			   item.setTitle(res.getText());
			   item.setData(res.getText());
			   
			   // The enum's string form is what TWithImageAdapter compares against "NETWORK" and
			   // "RES".
			   item.setImgType(res.getResType().toString());
			   
			   if(res.getResType() == EResType.NETWORK)
			   {
				   item.setImgUrl(res.getIcon());				   
			   }else if(res.getResType() == EResType.RES){
				   // For RES entries, the icon string must parse as an integer resource id,
				   // otherwise Integer.valueOf throws NumberFormatException.
				   item.setImgResId(Integer.valueOf(res.getIcon()));
			   }
			   
			   items.add(item);
			   SetDataItems(items);
		   }
		}
	}

	/**
	 * Title and detail come from the tapped row's views. The data is looked up in the source list
	 * by position, which works because rows were built in source order.
	 */
	protected void onListViewClick(){
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				TextView txtTitle = (TextView) v.findViewById(R.id.ItemTitle);
				TextView txtDetail = (TextView) v.findViewById(R.id.ItemDetail);

				String text= txtTitle.getText().toString();
				String detail = txtDetail.getText().toString();
				
				TSelectItem item = new TSelectItem(text, detail);
				
				if(data_item != null)
				{
					if(data_item.getType() == E_Click_Item_Type.STRINGS) {
						 List<String> stringItems = data_item.getStringDataItems();
						 item.setData(stringItems.get(position));
						
					} else if(data_item.getType() == E_Click_Item_Type.POIS){
						Vector<FotoPoiItem> pois = data_item.getPoiDataItems();
						if(pois != null){
							item.setData(pois.get(position));
						}
					} else if (data_item.getType() == E_Click_Item_Type.IMAGE_TEXT) {
						// IMAGE_TEXT returns the row index as an Integer, not the resource entry.
						item.setData(position);
					}
				}
				textSelectedReturn(item);
			}
		});
	}
	
	/**
	 * Replaces the row maps with one map per item, keyed to match the adapter's from arrays.
	 * "imgType" is added only when set. "img" holds the URL if present, else the resource id. A
	 * null list clears every row.
	 */
	public void SetDataItems(List<TSelectItem> items)
	{
		if(items != null)
		{
			listdata.clear();
			for(int i=0;i<items.size();i++)
			{
				TSelectItem item = items.get(i);		
				HashMap<String, Object> map_Item = new HashMap<String, Object>();
				
				if(item.getImgType() != null)
				{
					map_Item.put("imgType", item.getImgType());
				}
				if(item.getImgUrl() != null)
				{
					map_Item.put("img", item.getImgUrl());
				}else{
					map_Item.put("img",	item.getImgResId());
				}
				map_Item.put("ItemTitle", item.getTitle());
				map_Item.put("ItemDetail", item.getDetail());
				listdata.add(map_Item);
			}
			mAdapter.notifyDataSetChanged();
		}else{
			listdata.clear();
			mAdapter.notifyDataSetChanged();
		
		}
	}
	
	
	/**
	 * Clearing data_item first makes a later launch without fresh data finish at once. A null item
	 * finishes without setResult, and any exception finishes with RESULT_CANCELED.
	 */
	protected void textSelectedReturn(TSelectItem selectedItem){
		try{
			data_item = null;
			if(selectedItem != null)
			{
				result_data_item = selectedItem.getData();
				Intent intent = new Intent();
				intent.putExtra("isWithEdit", isWithEdit);
				setResult(Activity.RESULT_OK,intent);
			}
			finish();
			overridePendingTransition(R.anim.fade, R.anim.push_up_out);
		}catch(Exception e){
			setResult(Activity.RESULT_CANCELED,null);
			finish();
		}
	}
	
	/**
	 * Any touch that no child view consumes, such as one outside the list, cancels the selection.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		setResult(Activity.RESULT_CANCELED,null);
		finish();
		overridePendingTransition(R.anim.fade, R.anim.push_up_out);
		return true;
	}
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		   setResult(Activity.RESULT_CANCELED,null);
		   finish();
		   overridePendingTransition(R.anim.fade, R.anim.push_up_out);
		   return true;
	   }
	    // Other keys are left to default handling.
	    return false;
	}
	
	
}
