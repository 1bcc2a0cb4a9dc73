/*
 * A single static helper that sizes the square collage area from the display metrics alone, with
 * no view or measuring involved.
 */
package com.syvalor.xj.Assistant;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class LayoutAssitant {

    /**
     * The square that holds preview, image and cover spans the screen width, read from the display
     * metrics because it is asked for before any layout. Both x and y give its side in pixels.
     */
    public static Point getCollageWidth(Context context) {
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        // Width is used for both sides, so a 1080-pixel-wide screen gives (1080, 1080) whatever
        // its height.
        return new Point(metric.widthPixels, metric.widthPixels);
    }
}
