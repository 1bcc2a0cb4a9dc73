/*
 * A text view that shares its touch stream with the nearest ancestor implementing
 * TextEventListener, then handles the touch itself. Each event is copied, moved into the
 * coordinates of that ancestor's parent, passed on and recycled. A later horizontal move past the
 * touch slop, measured from the down event, cancels the text's own press, so a drag is not taken
 * as a click.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * A frame's text. Its touches also go to the nearest ancestor that is a TextEventListener (the
 * frame, which hands them on to the cover pager), so a drag on a text swipes the pager while a
 * tap still clicks the text.
 */
public class DailyTextView extends TextView {

	public interface TextEventListener {
		public void onTextTouchEvent(MotionEvent event);
	}

	float downRawX;

	public DailyTextView(Context context) {
		super(context);
	}

	public DailyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The listener gets the whole gesture (no parent may take it over), each event in the
	 * coordinates of the listener's own parent: for a frame that is the pager, whose coordinates
	 * stay put while it moves the page. Once the finger has moved past the touch slop the gesture
	 * is a drag, and the text's own press is cancelled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		ViewParent p = getParent();
		// Walks up through the parents; with no listener above, only this view handles the touch.
		while (p != null && !(p instanceof TextEventListener)) {
			p = p.getParent();
		}
		if (p != null) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				// This is asked on the down event so the parent chain leaves the rest of the
				// gesture to this view.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			// Raw screen coordinates minus the parent's screen position give local ones: a touch
			// at raw x 300 over a parent at screen x 40 arrives as x 260.
			int[] at = new int[2];
			((View) ((View) p).getParent()).getLocationOnScreen(at);
			// A copy is sent so the original event keeps its own coordinates for
			// super.onTouchEvent below.
			MotionEvent e = MotionEvent.obtain(event);
			e.setLocation(event.getRawX() - at[0], event.getRawY() - at[1]);
			((TextEventListener) p).onTextTouchEvent(e);
			e.recycle();
		}

		// Only horizontal distance counts, and the slop comes from ViewConfiguration, so it scales
		// with screen density.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downRawX = event.getRawX();
		} else if (Math.abs(event.getRawX() - downRawX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			MotionEvent cancel = MotionEvent.obtain(event);
			// A cancel copy clears the pressed state and the pending click. Returning true keeps
			// the rest of the gesture coming to this view.
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
