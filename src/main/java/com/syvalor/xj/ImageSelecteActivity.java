/*
 * Full-screen picker that pages through images with a dot indicator and reports the tapped one
 * back to the calling material view. onCreate copies the static view and click type into
 * ImagePageAdapter and passes the obj_id extra. The adapter calls onItemClick, which turns the id
 * into a TResInfo and hands it to materialView.onUserClickImageEvent.
 */
package com.syvalor.xj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.AlviNo.view.common.DotPageIndicator;
import com.AlviNo.view.common.ImagePageAdapter;
import com.AlviNo.view.common.ImageSelectPageView;
import com.AlviNo.view.material.MaterialParentView;
import com.ixlevia.model.EResType;
import com.ixlevia.model.TResInfo;

/**
 * Callers set the static materialView, imgView and imgClickType before starting this activity.
 * The two views are cleared when it finishes, with or without a pick.
 */
public class ImageSelecteActivity extends FullscreenActivity implements ImageSelectPageView.ItemClick{
    DotPageIndicator indicator;
    private ViewPager mPager;
    ImagePageAdapter adapter;
    public static MaterialParentView materialView;
    public static ImageView imgView;
    public static MaterialParentView.E_Image_Click_Item_Type imgClickType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        mPager = (ViewPager) findViewById(R.id.pager);
        indicator = (DotPageIndicator) this.findViewById(R.id.dotPageIndicator1);
        Intent it=getIntent();
        String obj_id= it.getStringExtra("obj_id");
        ImagePageAdapter.materialView=materialView;
        ImagePageAdapter.imgView=imgView;
        adapter=new ImagePageAdapter();
        adapter.setCallback(this);
        adapter.setImageClickTypeAndObjectId(imgClickType,obj_id);
        mPager.setAdapter(adapter);
        indicator.setViewPager(mPager);
    }
    @Override
    public void onItemClick(Object item_id){
        if(item_id !=null){
            // The adapter's item id is an Integer, and its string form looks up the adapter's
            // TResInfo; with no match a plain RES entry is built with resId set to the id, so id 7
            // gives resId 7.
            int itemId=(Integer) item_id;
            TResInfo resInfo=adapter.getItemResInfo(String.valueOf(itemId));
            if(resInfo==null){
                resInfo=new TResInfo();
                resInfo.setResType(EResType.RES);
                resInfo.resId=itemId;
            }
            if(materialView!=null)
                materialView.onUserClickImageEvent(imgView, imgClickType, resInfo);
            materialView = null;
            imgView = null;
            finish();
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        materialView = null;
        imgView = null;
        finish();
        overridePendingTransition(R.anim.fade, R.anim.push_up_out);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rtn=false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            materialView = null;
            imgView = null;
            finish();
            overridePendingTransition(R.anim.fade, R.anim.push_up_out);
            rtn=true;
        }
        // Only back is consumed; other keys return false and go to default handling.
        return rtn;
    }
}
