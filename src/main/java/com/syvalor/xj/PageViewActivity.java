/*
 * Full-screen activity that only inflates the activity_pageview layout and adds no behaviour of
 * its own.
 */
package com.syvalor.xj;

import android.os.Bundle;

public class PageViewActivity extends FullscreenActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pageview);
    }
}
