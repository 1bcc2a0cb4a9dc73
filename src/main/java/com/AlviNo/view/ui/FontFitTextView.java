/*
 * A text view that picks the largest font, up to maxFontSize, at which every line of its text fits
 * the width inside its padding. The fit runs in onMeasure when the parent limits the width, and in
 * onTextChanged with the current width. Both go through refitText, which measures on a copy of the
 * view's paint.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.syvalor.xj.R;

/**
 * A one-line text that shrinks its font until its widest line fits its width. It never grows past
 * its largest size: index 0 of the FontFitTextView styleable when the layout gives it, else the
 * last size set on it (the layout's text size at first).
 */
public class FontFitTextView extends DailyTextView {

	private float maxFontSize;
	private Paint mTestPaint = new Paint();

	public FontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FontFitTextView);
		maxFontSize = attributes.getDimension(R.styleable.FontFitTextView_maxTextSize, getTextSize());
		attributes.recycle();
	}

	@Override
	public void setTextSize(int unit, float size) {
		// A size set from outside becomes the new upper bound, in pixels: 20sp at a scaled density
		// of 2 gives 40px.
		maxFontSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
		super.setTextSize(unit, size);
	}

	/**
	 * Before layout (width 0) the size is kept.
	 */
	private void refitText(String text, int textWidth) {
		if (textWidth <= 0) {
			return;
		}
		float size = maxFontSize;
		mTestPaint.set(getPaint());
		// Shrinks one pixel at a time and stops at 2px even if the text still does not fit.
		// Example: with a 40px maximum, a line measuring 300px in a 250px width steps down until
		// it measures 250px or less.
		while (size > 2 && widestLine(text, size) > textWidth) {
			size -= 1;
		}
		// This calls super directly so the fitted size does not replace maxFontSize, as the
		// override above would.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	private float widestLine(String text, float size) {
		mTestPaint.setTextSize(size);
		float widest = 0;
		// Lines are split on newlines only; a line the view wraps by itself is measured as one
		// line.
		for (String line : text.split("\n")) {
			widest = Math.max(widest, mTestPaint.measureText(line));
		}
		return widest;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Under an UNSPECIFIED width the size is kept, since there is no width to fit.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			refitText(getText().toString(),
					MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		// getWidth is 0 before the first layout, so refitText skips the fit and onMeasure does it
		// later.
		refitText(text.toString(), getWidth() - getPaddingLeft() - getPaddingRight());
	}
}
