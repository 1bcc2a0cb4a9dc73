/*
 * Tests touch handling on the cover's text and the auto-fitting text view. The first test opens
 * the camera activity with a shadow camera and switches to the pager by clicking the view tagged
 * Magazine. It then sends synthetic touches to the decor view at the centre of the current page's
 * place text: a leftward drag must turn the page without opening the editor, and a tap must open
 * the editor without turning the page. The second test measures a FontFitTextView at a fixed width
 * with a long text and then a short one.
 */
package com.AlviNo.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.AlviNo.provider.DailyPagerAdapter;
import com.syvalor.xj.CoverCameraActivity;
import com.syvalor.xj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyTextViewTest {

    @Test
    public void dragOnTextSwipesCoverPagerAndTapStillEdits() {
        // Camera 0 is registered with the shadow so the activity finds a camera when it starts.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CoverCameraActivity a = Robolectric.buildActivity(CoverCameraActivity.class).setup().get();
        a.getWindow().getDecorView().findViewWithTag("Magazine").performClick();
        idle();
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        int first = pager.getCurrentItem();
        View place = ((DailyPagerAdapter) pager.getAdapter()).getMaterialView(first).findViewById(R.id.tx_place);
        int[] at = new int[2];
        place.getLocationInWindow(at);
        // The centre of the place text in window coordinates, where every touch lands.
        float x = at[0] + place.getWidth() / 2f;
        float y = at[1] + place.getHeight() / 2f;

        touch(a, MotionEvent.ACTION_DOWN, 0, x, y);
        // Ten moves of 25 px each, 20 ms apart, drag 250 px to the left in 200 ms, which is enough
        // for the pager to page forward.
        for (int i = 1; i <= 10; i++) {
            touch(a, MotionEvent.ACTION_MOVE, i * 20, x - i * 25, y);
        }
        touch(a, MotionEvent.ACTION_UP, 220, x - 250, y);
        idle();
        assertEquals(first + 1, pager.getCurrentItem());
        View editor = a.findViewById(R.id.dailyEditTextView);
        // The editor stays invisible, so the drag was not taken as a tap.
        assertEquals(View.INVISIBLE, editor.getVisibility());

        // Goes back without animation, so the same text is under the touch point again.
        pager.setCurrentItem(first, false);
        idle();
        touch(a, MotionEvent.ACTION_DOWN, 0, x, y);
        // A down and an up at the same point, 50 ms apart, count as a tap.
        touch(a, MotionEvent.ACTION_UP, 50, x, y);
        idle();
        assertEquals(first, pager.getCurrentItem());
        assertEquals(View.VISIBLE, editor.getVisibility());
    }

    static void touch(CoverCameraActivity a, int action, long at, float x, float y) {
        // Each event takes the current uptime as its down time and adds at to get the event time;
        // the last argument is the meta state.
        long down = SystemClock.uptimeMillis();
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x, y, 0));
    }

    static void idle() {
        // Runs the main-looper tasks due within 400 ms of fake time, which lets the page settle
        // and the posted UI changes run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void fontFitTextShrinksLongTextToItsWidthAndGrowsBack() {
        FontFitTextView text = new FontFitTextView(RuntimeEnvironment.getApplication(), null);
        text.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        text.setText("A rather long city name");
        measure(text, 200);
        // The long text does not fit 200 px at 40 px, so its size is lowered, yet it stays close
        // to the limit: its measured width ends between 180 and 200.
        assertTrue(text.getTextSize() < 40);
        assertTrue(text.getPaint().measureText(text.getText().toString()) <= 200);
        assertTrue(text.getPaint().measureText(text.getText().toString()) > 180);

        text.setText("Rome");
        measure(text, 200);
        // A short text that fits goes back to the 40 px set earlier, not to the shrunk size.
        assertEquals(40, text.getTextSize(), 0);
    }

    static void measure(View v, int width) {
        // An exact width with an unconstrained height, as a parent of fixed width would measure
        // the view.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
}
