// Stand-in for the in-house ad library's FotoAdFactory: it makes the placeholder banner.
package com.brinedor.ad;

import android.app.Activity;

import com.google.ads.AdView;

public class FotoAdFactory {
    public static AdView createAlviNoBanner(Activity activity) {
        return new AdView(activity);
    }
}
