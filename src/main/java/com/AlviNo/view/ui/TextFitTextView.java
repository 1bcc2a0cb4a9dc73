/*
 * Behaves as FontFitTextView; it only passes its constructor arguments through.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text of a magazine frame that shrinks to fit, as FontFitTextView.
 */
public class TextFitTextView extends FontFitTextView {

	public TextFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
