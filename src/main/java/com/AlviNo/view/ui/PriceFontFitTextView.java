/*
 * A fitting text view that holds a price and returns it without its leading dollar sign.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A price, shown with the "$" its frame puts before it.
 */
public class PriceFontFitTextView extends FontFitTextView {

	public PriceFontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The price without its "$": "12" for "$12".
	 */
	public String getPriceText() {
		String text = getText().toString();
		// Only one leading "$" is removed; a text without one comes back unchanged.
		return text.startsWith("$") ? text.substring(1) : text;
	}
}
