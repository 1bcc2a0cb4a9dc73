/*
 * Shows the bitmap that ImageKeeper holds under the key ImageResult in a full-screen image view;
 * that bitmap must be stored before this activity is created.
 */
package com.syvalor.xj;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.AlviNo.util.ImageKeeper;

public class ResultImageAcitvity extends FullscreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        getIntent();
        Bitmap bm=ImageKeeper.stGet("ImageResult");
        ImageView imgView=(ImageView) findViewById(R.id.imageViewResult);
        imgView.setImageBitmap(bm);
    }
}
