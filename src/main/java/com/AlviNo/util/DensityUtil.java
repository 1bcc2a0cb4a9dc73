/*
 * Converts between pixels and density-independent pixels using the display metrics of the given
 * Context, and scales text sizes and view layouts in proportion to the screen.
 */
package com.AlviNo.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class DensityUtil {

    public static float screenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen width in dp, truncated: 1080 px at density 3 gives 360.
     */
    public static int screenDp(Context context) {
        // The int cast drops the fraction, so 1080 px at density 2.625 gives 411, not 411.43.
        return (int) (screenWidth(context) / screenDensity(context));
    }

    /**
     * Rounded to the nearest pixel: 60 dp at density 3 gives 180 px.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * screenDensity(context) + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // Rounded like dip2px: 181 px at density 3 gives 60 (60.33 + 0.5, cut to 60).
        return (int) (px / screenDensity(context) + 0.5f);
    }

    /**
     * Text sizes are designed for a 320 dp wide screen and grow with the screen: 28 sp on a 360 dp
     * screen gives 32 sp (31.5 rounded).
     */
    public static int fontSize(Context context, int size) {
        // size * screenDp is an int product; dividing by 320.0f keeps the fraction for the + 0.5
        // rounding.
        return (int) (size * screenDp(context) / 320.0f + 0.5f);
    }

    /**
     * Scales every descendant's fixed width, height and margins by rate, rounding to the nearest
     * pixel. MATCH_PARENT and WRAP_CONTENT are kept.
     */
    public static void resizeChildRecursive(ViewGroup viewGroup, float rate) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            ViewGroup.LayoutParams layout = v.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative constants, so the >= 0 test skips them;
            // for example, 100 px at rate 1.5 becomes 150.
            if (layout.width >= 0) {
                layout.width = (int) (layout.width * rate + 0.5);
            }
            if (layout.height >= 0) {
                layout.height = (int) (layout.height * rate + 0.5);
            }
            if (layout instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m_layout = (ViewGroup.MarginLayoutParams) layout;
                m_layout.setMargins((int) (m_layout.leftMargin * rate + 0.5), (int) (m_layout.topMargin * rate + 0.5),
                        (int) (m_layout.rightMargin * rate + 0.5), (int) (m_layout.bottomMargin * rate + 0.5));
            }
            // Set back on the view so the changed sizes take effect in the next layout.
            v.setLayoutParams(layout);
            if (v instanceof ViewGroup) {
                // Only descendants are scaled; the ViewGroup passed in keeps its own size and
                // margins.
                resizeChildRecursive((ViewGroup) v, rate);
            }
        }
    }
}
