/*
 * Keeps caption lists per language in its own map.
 */
package com.ixlevia.moodImage;

import com.ixlevia.model.TResInfo;

import java.util.HashMap;
import java.util.List;

/**
 * A mood face with its texts, by language key ("zh-CN", "zh-TW", "us").
 */
public class TMoodResInfo extends TResInfo {

	HashMap<String, List<String>> withTexts = new HashMap<String, List<String>>();

	public void setWithText(String lang, List<String> texts) {
		// Stores the given list itself, replacing any list set before for the same language.
		withTexts.put(lang, texts);
	}

	/**
	 * null when the face has no text in that language.
	 */
	public List<String> getWithText(String lang) {
		return withTexts.get(lang);
	}
}
