/*
 * Runs on a 360dp by 640dp xxhdpi device, where the density is 3. The first test checks the unit
 * conversions at that density. The second builds a two-level layout and checks that
 * resizeChildRecursive multiplies the fixed sizes and margins of every descendant while leaving
 * MATCH_PARENT and WRAP_CONTENT alone.
 */
package com.AlviNo.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DensityUtilTest {

    @Test
    public void convertsAtDensityThree() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(3.0f, DensityUtil.screenDensity(context), 0);
        // 360 dp times a density of 3 gives 1080 pixels.
        assertEquals(1080, DensityUtil.screenWidth(context));
        assertEquals(360, DensityUtil.screenDp(context));
        // 60 dp times 3 is 180 pixels; px2dip goes the other way, 1080 / 3 = 360.
        assertEquals(180, DensityUtil.dip2px(context, 60));
        assertEquals(360, DensityUtil.px2dip(context, 1080), 0);
        assertEquals(32, DensityUtil.fontSize(context, 28));
    }

    @Test
    public void resizeScalesFixedSizesAndMarginsOfAllDescendants() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        root.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        FrameLayout.LayoutParams item = new FrameLayout.LayoutParams(45, ViewGroup.LayoutParams.WRAP_CONTENT);
        item.leftMargin = 15;
        // A LinearLayout.LayoutParams built from margin params keeps the width, height and
        // margins, so the child starts at width 45 with a left margin of 15.
        row.addView(new FrameLayout(context), new LinearLayout.LayoutParams(item));

        DensityUtil.resizeChildRecursive(root, 1.5f);
        // MATCH_PARENT is a negative marker value and has to stay unscaled.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
        // 40 × 1.5 is exactly 60.
        assertEquals(60, row.getLayoutParams().height);
        ViewGroup.MarginLayoutParams scaled = (ViewGroup.MarginLayoutParams) row.getChildAt(0).getLayoutParams();
        // 45 × 1.5 = 67.5 is expected as 68 and 15 × 1.5 = 22.5 as 23, so halves round up rather
        // than being truncated.
        assertEquals(68, scaled.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, scaled.height);
        assertEquals(23, scaled.leftMargin);
    }
}
