/*
 * Draws its text rotated by -90 degrees. onMeasure runs the normal measure with the specs swapped
 * and swaps the result back. onDraw moves the origin to the bottom edge, rotates, and draws the
 * text layout directly instead of calling TextView's own drawing.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text turned a quarter left, read from bottom to top: it is measured with width and height
 * swapped and drawn rotated.
 */
public class RotateTextView extends TextView {

	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The layout draws with the view's paint, so its colour is set first from the current text
		// colour.
		getPaint().setColor(getCurrentTextColor());
		canvas.save();
		// Moving to the bottom edge before the -90 turn keeps the rotated text inside the view;
		// the padding shift then applies in the rotated frame.
		canvas.translate(0, getHeight());
		canvas.rotate(-90);
		canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
		getLayout().draw(canvas);
		canvas.restore();
	}
}
