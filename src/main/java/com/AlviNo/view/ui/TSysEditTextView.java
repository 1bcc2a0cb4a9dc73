/*
 * A row with an EditText that takes the remaining width and an OK button. The owner must call
 * setEditTextViewInfo with the frame and its text view before the button is pressed, because the
 * click handler writes the entered text through that frame. setText, isEditFocused and
 * forEidtFocused let the owner fill and focus the field.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlviNo.view.material.MaterialParentView;

/**
 * The inline editor of a frame's free text: an edit field and a confirm button. Confirm writes the
 * text back through the frame's setUserEditText, then hides the editor and the keyboard.
 */
public class TSysEditTextView extends LinearLayout {

	EditText editText;
	MaterialParentView parentView;
	TextView textView;

	public TSysEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		editText = new EditText(context);
		// A width of 0 with weight 1 makes the field fill whatever the button leaves.
		addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		Button confirm = new Button(context);
		confirm.setText(android.R.string.ok);
		addView(confirm);
		confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field's text is read as a plain string at the moment of the click.
				parentView.setUserEditText(textView, true, editText.getText().toString());
				// INVISIBLE hides the row but keeps its space in the layout.
				setVisibility(View.INVISIBLE);
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				// The keyboard is closed through the field's window token, which is attached while
				// the button can be pressed.
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
		});
	}

	public void setEditTextViewInfo(MaterialParentView parentView, TextView textView) {
		this.parentView = parentView;
		this.textView = textView;
	}

	public void setText(String text) {
		editText.setText(text);
	}

	public boolean isEditFocused() {
		return editText.isFocused();
	}

	public void forEidtFocused() {
		editText.requestFocus();
	}
}
