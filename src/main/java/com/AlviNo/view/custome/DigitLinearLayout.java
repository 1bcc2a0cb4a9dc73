/*
 * Shows an integer as a row of single-character views, one inflated digital_item per character,
 * padding 0 to 99 to three digits; the constructor starts at 100.
 */
package com.AlviNo.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvalor.xj.R;

public class DigitLinearLayout extends LinearLayout{

	int digit = 0;
	public DigitLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		digit = 100;
		setDigit(digit);
	}

	public void setDigit(int digit){
		this.digit = digit;

		removeAllViews();

		LayoutInflater inflater = LayoutInflater.from(getContext());

		String s = String.valueOf(digit);

		// Negative values are not padded: 7 becomes 007 and 42 becomes 042, but -5 gives the two
		// items - and 5, and values over 999 get one item per digit.
		if(this.digit>=0){
			if(this.digit < 10){
				s = "00" + s;
			}else if (this.digit<100) {
				s = "0"+s;
			}
		}

		for(int i=0 ; i<s.length(); i++){
		        View itemView = inflater.inflate(R.layout.digital_item, null);
			addView(itemView);
			TextView textView =(TextView)itemView.findViewById(R.id.tx_digital);
			String text = s.substring(i, i+1);
			textView.setText(text);
		}
	}

	public int getDigit(){
		return digit;
	}

}
