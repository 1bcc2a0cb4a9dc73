/*
 * Formats Dates, month numbers and season codes into the texts shown on the frames; format picks
 * the pattern and locale from the device language.
 */
package com.AlviNo.util;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the frames: Chinese when the language is "zh", English otherwise.
 */
public class DailyUtility {

	static boolean isZh() {
		// Only the language code counts, so any zh region, e.g. zh-TW, gets the Chinese texts.
		return Locale.getDefault().getLanguage().compareTo("zh") == 0;
	}

	/**
	 * A new SimpleDateFormat is made on each call, so no formatter is shared between threads; the
	 * date is shown in the default time zone.
	 */
	static String format(String zhPattern, String enPattern, Date date) {
		if (isZh()) {
			return new SimpleDateFormat(zhPattern, Locale.CHINESE).format(date);
		}
		return new SimpleDateFormat(enPattern, Locale.ENGLISH).format(date);
	}

	/**
	 * "Mar 5, 2024" in every language.
	 */
	public static String getEnglishFormatString(Date date) {
		return new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(date);
	}

	/**
	 * "March 5, 2024", or "2024年3月5日".
	 */
	public static String getDailyTime(Date date) {
		return format("yyyy年M月d日", "MMMM d, yyyy", date);
	}

	/**
	 * "3:07 PM", or "15:07".
	 */
	public static String getDetailTime(Date date) {
		return format("HH:mm", "h:mm a", date);
	}

	/**
	 * "Mar 5", or "3月5日".
	 */
	public static String getMonthAndDay(Date date) {
		return format("M月d日", "MMM d", date);
	}

	/**
	 * "Tuesday", or "星期二".
	 */
	public static String getDayOfWeekString(Date date) {
		// The pattern is the same for both languages; only the locale changes the weekday name.
		return format("EEEE", "EEEE", date);
	}

	/**
	 * month is Calendar.MONTH (0 for January): "March" for 2, or "3月" when lang is "zh".
	 */
	public static String getMonthString(int month, String lang) {
		if (lang.compareTo("zh") == 0) {
			return (month + 1) + "月";
		}
		// Indexes the English month names directly, so month must be 0 to 11 here; the Chinese
		// branch accepts any number.
		return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month];
	}

	/**
	 * "03/05/2024", or "2024/03/05".
	 */
	public static String getDailyTimeWithSlash(Date date) {
		return format("yyyy/MM/dd", "MM/dd/yyyy", date);
	}

	/**
	 * The label of a FotoSeasonUti season code: 1 fall, 2 summer, 3 spring, 4 winter; "" for
	 * any other code.
	 */
	public static String getSeasonEnglishString(int season) {
		switch (season) {
		case 1:
			return "Autumn";
		case 2:
			return "Summer";
		case 3:
			return "Spring";
		case 4:
			return "Winter";
		}
		return "";
	}
}
