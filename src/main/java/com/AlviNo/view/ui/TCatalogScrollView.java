/*
 * Shows a horizontal, scrollable row of style items, each with an icon and a label, and reports
 * which one the user taps. init puts one horizontal LinearLayout inside the scroll view and adds
 * six items. Their order and which one starts selected depend on whether the device language is
 * Chinese. The current selection is kept in mCurSelectedItem and shown by swapping the item's
 * background drawable. Tapping a different item moves the selection and passes that item's filter
 * name to the registered callback, and cancelSelected drops the current selection.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvalor.xj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TCatalogScrollView extends HorizontalScrollView {
    
    /**
     * The second argument is the scroll view itself, so one callback can serve several instances.
     */
    public interface ItemSelectedCallback {
        public void itemSelected(String filterName,Object filterScrollView);
    };

    private static final String TAG = "TFilterListScrollView";
    
    /**
     * A HorizontalScrollView holds a single direct child, so every item goes into this row.
     */
    private LinearLayout mLayout;

    /**
     * Holds the item's frame rather than the inflated root; this is the view whose background is
     * swapped and whose tag holds the filter name.
     */
    private View mCurSelectedItem;

    private ItemSelectedCallback mCallback;

    private List<Bitmap> bmList = new ArrayList<Bitmap>();

    int lastSelectIndex = 0;
    
    HashMap<ImageButton, Bitmap> buttonBitmaps = new HashMap<ImageButton, Bitmap>();

    public TCatalogScrollView(Context context) {
        super(context);
        init();
    }

    public TCatalogScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }    

    
    public void setCallback(ItemSelectedCallback callback) {
        mCallback = callback;
    }

    /**
     * Clears the view's selected flag and drops the reference, so the next tap on any item, this
     * one included, counts as a change and fires the callback.
     */
    public void cancelSelected() {
        if (mCurSelectedItem != null) {
            mCurSelectedItem.setSelected(false);
            mCurSelectedItem = null;
        }
    }
    
    
    
    private final void init() {
        mLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mLayout.setLayoutParams(params);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(mLayout);
        
        // Chinese-language devices get the Chinese style first and preselected, while others start
        // on Mood and put Chinese last. Both branches add the same six filter names.
        if (Locale.getDefault().getLanguage()
                .compareTo("zh") == 0) {
            addItem(R.drawable.gr_style_oriental, "Chinese",getResources().getString(R.string.style_china), true);
            addItem(R.drawable.gr_style_weather, "Weather",getResources().getString(R.string.style_weather), false);
            addItem(R.drawable.gr_style_feeling, "Mood", getResources().getString(R.string.style_mood),false);
            addItem(R.drawable.gr_style_food, "Food",getResources().getString(R.string.style_food), false);
            addItem(R.drawable.gr_style_time, "Time",getResources().getString(R.string.style_time), false);
            addItem(R.drawable.gr_style_mag, "Magazine",getResources().getString(R.string.style_mag), false);
        } else {
            addItem(R.drawable.gr_style_feeling, "Mood",getResources().getString(R.string.style_mood), true);
            addItem(R.drawable.gr_style_weather, "Weather",getResources().getString(R.string.style_weather), false);
            addItem(R.drawable.gr_style_mag, "Magazine",getResources().getString(R.string.style_mag), false);
            addItem(R.drawable.gr_style_food, "Food",getResources().getString(R.string.style_food), false);
            addItem(R.drawable.gr_style_time, "Time",getResources().getString(R.string.style_time), false);
            addItem(R.drawable.gr_style_oriental, "Chinese",getResources().getString(R.string.style_china), false);
        }
    }

    public void addItem(int iconId, String filterName,String text,boolean selected) {
        
        // Each call appends to the end of the row, so call order is display order.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.catalog_item_view2, null);
        mLayout.addView(view);
        FrameLayout lay_item = (FrameLayout) view.findViewById(R.id.layout_item);
        if(selected){
            lay_item.setBackgroundResource(R.drawable.btn_style_selected_i4);
        }
        else{
            lay_item.setBackgroundResource(R.drawable.btn_style_unselected_i4);
        }
        ImageView imgStyle= (ImageView) view.findViewById(R.id.imgStyle);
        imgStyle.setImageResource(iconId);
        TextView tv = (TextView) view.findViewById(R.id.txStyle);
        tv.setText(text);
        // The tag holds the untranslated filter name, so the callback receives names such as
        // "Weather" whatever the label language.
        lay_item.setTag(filterName);
        lay_item.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the current item again does nothing and does not fire the callback.
                if (mCurSelectedItem != v) {
                    if (mCurSelectedItem != null) {
                        
                        // The previous item goes back to the unselected background before the new
                        // one is marked.
                        mCurSelectedItem.setBackgroundResource(R.drawable.btn_style_unselected_i4);
                    }
                    mCurSelectedItem = v;
                    mCurSelectedItem.setBackgroundResource(R.drawable.btn_style_selected_i4);
                    // Without a callback the selection still moves on screen.
                    if (mCallback != null) {
                        mCallback.itemSelected((String) v.getTag(),TCatalogScrollView.this);
                    }
                }
            }
        });
        // A preselected item becomes current without the callback being called, so the listener is
        // not told about the initial choice.
        if (selected) {
            mCurSelectedItem = lay_item;
        }

    }
 
    
    /**
     * Sets the button's background from the resource; the button's image is left unchanged.
     */
    public void setImageButtonWithResource(ImageButton icon,int resId){
        icon.setBackgroundResource(resId);
    }
    
}
