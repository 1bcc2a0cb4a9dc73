/*
 * An image view that downloads and decodes a bitmap from a URL in an AsyncTask and sets it on the
 * main thread. The url field marks the latest request: setImageBitmapFromUrl stores it before
 * starting the task, and setImageResource clears it. A finished task applies its bitmap only if
 * the field still holds its own url.
 */
package com.AlviNo.view.custome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * An ImageView that can show an image from a URL, loaded off the main thread. Only the latest
 * request is shown: a load that ends after another URL or a resource was set is dropped.
 */
public class ImageViewOnline extends ImageView {

    private String url;

    public ImageViewOnline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmapFromUrl(final String url) {
        this.url = url;
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    InputStream in = new URL(url).openStream();
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    in.close();
                    return bmp;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bmp) {
                // The comparison is by reference, so it matches only the very string object this
                // call stored. A failed download returns null and leaves the current image
                // unchanged.
                if (bmp != null && url == ImageViewOnline.this.url) {
                    setImageBitmap(bmp);
                }
            }
        }.execute();
    }

    @Override
    public void setImageResource(int resId) {
        // Clearing url makes any download still in flight drop its result instead of replacing
        // this resource.
        url = null;
        super.setImageResource(resId);
    }
}
