/*
 * Tests two custom views. The heart test opens the dialog in a set-up Activity, finds it through
 * ShadowDialog and clicks the row at position 2. It checks the heart count in that row, the red
 * and gray numbers passed to the callback, and that the dialog closes. The digit test sets a
 * number and reads each child's text in order.
 */
package com.AlviNo.view.custome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syvalor.xj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The heart dialog reports red and gray counts; the digit row shows a number.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartDigitTest {

    @Test
    public void heartRowReportsItsRedAndGrayCounts() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] got = new int[2];
        new HeartViewDialog().showDialog(a, (red, gray) -> {
            got[0] = red;
            got[1] = gray;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) dialog.findViewById(R.id.listView1);
        // The row at position 2 is built directly from the adapter and shows three hearts.
        View row = rows.getAdapter().getView(2, null, rows);
        assertEquals(3, ((ViewGroup) row.findViewById(R.id.heartView)).getChildCount());

        // performItemClick with that row, its position and an id of 2 triggers the item listener
        // just as a tap would.
        rows.performItemClick(row, 2, 2);
        assertEquals(3, got[0]);
        // The callback gets 3 red and 2 gray, five hearts in all.
        assertEquals(2, got[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void digitRowShowsPaddedNumber() {
        // The activity is only built, not set up; the view needs just a Context.
        DigitLinearLayout digits = new DigitLinearLayout(Robolectric.buildActivity(Activity.class).get(), null);
        digits.setDigit(7);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < digits.getChildCount(); i++) {
            shown.append(((TextView) digits.getChildAt(i).findViewById(R.id.tx_digital)).getText());
        }
        // The children's texts are joined from left to right, so setDigit(7) shows up as 007.
        assertEquals("007", shown.toString());
    }
}
