/*
 * Loads TrueType files from the app's fonts asset folder into Typefaces and caches them in a
 * static map keyed by file name, so each file is read once per process. Every public getter is a
 * one-line call to getFont with a fixed file name.
 */
package com.AlviNo.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The frames' fonts from assets/fonts, each loaded once and then shared.
 */
public class DailyFont {

	/**
	 * Shared by all callers and never emptied; the key is the bare file name, without the fonts/
	 * prefix.
	 */
	static HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

	/**
	 * On a miss the Typeface is built from the asset and stored; later calls for the same name
	 * return that same object, whichever Context they pass.
	 */
	static Typeface getFont(Context context, String fileName) {
		Typeface font = fonts.get(fileName);
		if (font == null) {
			font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
			fonts.put(fileName, font);
		}
		return font;
	}

	public static Typeface getFZXKJW_FONT(Context context) {
		return getFont(context, "FZXKJW.TTF");
	}

	public static Typeface getFZXCJW_FONT(Context context) {
		return getFont(context, "FZXCJW.TTF");
	}

	public static Typeface getBEBASNEUE(Context context) {
		return getFont(context, "BebasNeue.ttf");
	}

	public static Typeface getPTBold(Context context) {
		return getFont(context, "PTSans-Bold.ttf");
	}

	public static Typeface getPTRegular(Context context) {
		return getFont(context, "PTSans-Regular.ttf");
	}

	public static Typeface getChalkBoard_FONT(Context context) {
		return getFont(context, "ChalkBoard.ttf");
	}

	public static Typeface getGeorgiaItalic(Context context) {
		return getFont(context, "GeorgiaItalic.ttf");
	}

	public static Typeface getHelveticaNeueLightItalic(Context context) {
		return getFont(context, "HelveticaNeueLightItalic.ttf");
	}

	public static Typeface getMarkerFeltWildFont(Context context) {
		return getFont(context, "MarkerFeltWide.ttf");
	}

	public static Typeface getSnellRoundhandScript(Context context) {
		return getFont(context, "SnellRoundhandScript.ttf");
	}

	public static Typeface getSnell_Roundhand_Bold_FONT(Context context) {
		return getFont(context, "SnellRoundhandBold.ttf");
	}

	public static Typeface getTimeNewRoman(Context context) {
		return getFont(context, "TimesNewRoman.ttf");
	}

	public static Typeface getZapfino(Context context) {
		return getFont(context, "Zapfino.ttf");
	}
}
