/*
 * Abstract base for mood frames that puts a random text of the chosen face into the frame's text
 * view. Subclasses override getShowTextView to name that view. forWithEmotionText then picks the
 * language key and one of the face's texts.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.AlviNo.util.SysUtil;
import com.ixlevia.model.TResInfo;
import com.ixlevia.moodImage.TMoodResInfo;

import java.util.List;
import java.util.Random;

/**
 * Base of the mood frames: a chosen face brings one of its texts, in the device language, into
 * the frame's text view.
 */
public abstract class MoodMaterialParentView extends MaterialParentView {

	public MoodMaterialParentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The view a face's text goes to; null when the frame has none.
	 */
	public TextView getShowTextView() {
		return null;
	}

	/**
	 * Keys as in SimpleTextSource: "zh-CN", "zh-TW", else "us". A face without a text in that
	 * language leaves the text as it was.
	 */
	@Override
	public void forWithEmotionText(TResInfo resInfo) {
		TextView tv = getShowTextView();
		if (tv != null && resInfo instanceof TMoodResInfo) {
			String lang = SysUtil.isSimpleChinese() ? "zh-CN" : (SysUtil.isTraditionChinese() ? "zh-TW" : "us");
			List<String> texts = ((TMoodResInfo) resInfo).getWithText(lang);
			if (texts != null && texts.size() > 0) {
				// A fresh Random on each call picks uniformly among the texts, so choosing the
				// same face again can show a different line.
				tv.setText(texts.get(new Random().nextInt(texts.size())));
			}
		}
	}
}
