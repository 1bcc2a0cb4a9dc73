/*
 * A horizontal scroll strip of share targets, built in code. The constructor places a horizontal
 * LinearLayout inside the scroll view and adds one centred text item per target. Each item carries
 * its target name as its tag, and a click sends that name and this strip to the callback set with
 * setCallback.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvalor.xj.R;

/**
 * Horizontal strip of the share targets. A tap reports the item's fixed name, with this strip as
 * the source, to the same callback type the catalog strip uses.
 */
public class TShareScrollView extends HorizontalScrollView {

    private LinearLayout mLayout;

    private TCatalogScrollView.ItemSelectedCallback mCallback;

    public TShareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView holds a single child, so all items go into this row.
        addView(mLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // Items appear left to right in the order they are added here.
        addItem("sync_roll", R.string.share_roll);
        addItem("sync_sina", R.string.share_sina);
        addItem("sync_fb", R.string.share_fb);
        addItem("sync_more", R.string.share_more);
        addItem("sync_wechat", R.string.share_wechat);
        addItem("sync_moment", R.string.share_moment);
    }

    public void setCallback(TCatalogScrollView.ItemSelectedCallback callback) {
        mCallback = callback;
    }

    private void addItem(String name, int textId) {
        TextView item = new TextView(getContext());
        item.setText(textId);
        item.setGravity(Gravity.CENTER);
        // 12dp of side padding converted with the screen density, which is 24px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, 0, padding, 0);
        item.setTag(name);
        item.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click before setCallback, or after the callback was set to null, does nothing.
                if (mCallback != null) {
                    // The name is read back from the clicked view's tag, set above to the item's
                    // name.
                    mCallback.itemSelected((String) v.getTag(), TShareScrollView.this);
                }
            }
        });
        mLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
