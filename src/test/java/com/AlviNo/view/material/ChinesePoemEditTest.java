/*
 * Builds the two-column material frame directly and feeds it two poem edits through
 * setUserEditText, reading both column TextViews after each edit.
 */
package com.AlviNo.view.material;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.syvalor.xj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A poem edit reaches a two-column frame through the three-argument setUserEditText the camera
 * screen calls: a comma splits it into the two columns, else its characters alternate.
 */
@RunWith(RobolectricTestRunner.class)
public class ChinesePoemEditTest {

    @Test
    public void poemEditFillsBothColumns() {
        MaterialParentView frame = new ChineseMaterialView8(RuntimeEnvironment.getApplication(), null);
        TextView right = (TextView) frame.findViewById(R.id.tx_text_1);
        TextView left = (TextView) frame.findViewById(R.id.tx_text_2);

        // With a comma, each half goes to one column with one character per line, joined by CRLF,
        // and the first half lands in tx_text_1.
        frame.setUserEditText(right, true, "春眠不觉晓,处处闻啼鸟");
        assertEquals("春\r\n眠\r\n不\r\n觉\r\n晓", right.getText().toString());
        assertEquals("处\r\n处\r\n闻\r\n啼\r\n鸟", left.getText().toString());

        // The view passed does not pick the column: the left view is passed here, yet both columns
        // are refilled.
        frame.setUserEditText(left, true, "白日依山尽");
        // Without a comma, characters 0, 2 and 4 go to tx_text_1 and characters 1 and 3 to
        // tx_text_2, with no line breaks added.
        assertEquals("白依尽", right.getText().toString());
        assertEquals("日山", left.getText().toString());
    }
}
