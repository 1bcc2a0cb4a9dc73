/*
 * A FragmentActivity base that only adjusts window features in onCreate, so screens extending it
 * get a titleless, full-screen window without doing anything themselves.
 */
package com.syvalor.xj;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's screens: no title and full screen. Subclasses call super.onCreate before
 * setContentView, so the window features are set in time.
 */
public class FullscreenActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the same value as flag and mask turns FLAG_FULLSCREEN on and leaves every other
        // window flag untouched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
