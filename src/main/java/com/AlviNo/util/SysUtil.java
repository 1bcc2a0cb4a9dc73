/*
 * Static helpers that read the device locale, keep a watermark-hidden flag and a temperature-unit
 * choice in shared preferences, and pick or hide watermark backgrounds on views. The watermark
 * methods all read the flag through isHideWaterMaker. The Chinese-or-English drawable choice comes
 * either from the language code alone or from isEn, which matches exact locales.
 */
package com.AlviNo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.AlviNo.Application.AlviNoApplication;
import com.brinedor.gps.SharedPreferencesUtil;
import com.syvalor.xj.Assistant.LayoutAssitant;
import com.syvalor.xj.R;

import java.util.Locale;

public class SysUtil
{
	public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID"; 
	
	/**
	 * Takes the y of the point from LayoutAssitant.getCollageWidth and raises it to at least 960:
	 * 720 gives 960, 1080 gives 1080.
	 */
	public static int getOutPutWidth() {
		int y = LayoutAssitant.getCollageWidth(AlviNoApplication.context).y;		
		return y > 960 ? y : 960;
	}
	
	/**
	 * Computes the same value as getOutPutWidth from the same y coordinate, so the two always
	 * agree.
	 */
	public static int getOutPutHeight() {
		int y = LayoutAssitant.getCollageWidth(AlviNoApplication.context).y;		
		return y > 960 ? y : 960;
	}
	
	public static boolean isSimpleChinese() {
		// Compares the whole locale string, language and country, so only zh_CN matches; plain zh
		// or zh_HK does not.
		String v_src = Locale.getDefault().toString();
		String v_sim = Locale.SIMPLIFIED_CHINESE.toString();
		return (v_src.compareTo(v_sim) == 0) ? true : false;
	}
	
	public static boolean isTraditionChinese() {
		String v_src = Locale.getDefault().toString();
		String v_tw = Locale.TAIWAN.toString();
		return (v_src.compareTo(v_tw) == 0) ? true : false;
	}
	
	public static boolean isEn() {
		// True for every locale that is not exactly zh_CN or zh_TW, so zh_HK or fr_FR count as
		// English here.
		return (!isSimpleChinese() && !isTraditionChinese()) ? true : false;
	}
	
	public static boolean isCountryUs() {
		// Only the country code is compared, so en_US and es_US both match.
		String country = Locale.getDefault().getCountry();
		return (country.compareTo(Locale.US.getCountry()) == 0) ? true
				: false;
	}
	
	public static void hideWaterMarker(Context context) {
		SharedPreferences settings = context.getSharedPreferences("com.insta_daily.android.WantuSetting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();	
		editor.putString("com.insta_daily.android.isHideWaterMark", "1");
		// commit writes synchronously, so a following isHideWaterMaker call sees the flag.
		editor.commit();		
	}
	
	public static boolean isHideWaterMaker(Context context) {
		SharedPreferences settings = context.getSharedPreferences("com.insta_daily.android.WantuSetting", Context.MODE_PRIVATE);
		// Any stored value, not only "1", means hidden; an absent key means shown.
		String val = settings.getString("com.insta_daily.android.isHideWaterMark", null);		
		return (val != null) ? true : false;			
	}
	
	public static  void processFoodWaterMaker(Context context, View view) {
		if (isHideWaterMaker(context)) {
			// INVISIBLE hides the watermark but keeps the view's layout space.
			view.setVisibility(View.INVISIBLE);
		} else {
			// Matches the language alone, so zh_HK gets the Chinese drawable here but the English
			// one in processWeatherWaterMaker.
			if (Locale.getDefault().getLanguage().compareTo("zh") == 0)
				view.setBackgroundResource(R.drawable.gr_watermark_cn);
			else
				view.setBackgroundResource(R.drawable.gr_watermark);
		}
	}
	
	public static void processWeatherWaterMaker(Context context, View view) {
		if (isHideWaterMaker(context)) {
			view.setVisibility(View.INVISIBLE);
		} else {
			if (!isEn())
				view.setBackgroundResource(R.drawable.gr_alvino_cn);
			else
				view.setBackgroundResource(R.drawable.gr_alvino_en);
		}
	}
	
	public static  void processMagWaterMaker(Context context, View view) {
		if (isHideWaterMaker(context)) {
			view.setVisibility(View.INVISIBLE);
		} else {
			if (!isEn())
				view.setBackgroundResource(R.drawable.gr_alvino_cn);
			else
				view.setBackgroundResource(R.drawable.gr_alvino_en);
		}
	}
	
	public static void processChaWaterMaker(Context context, View view) { //no watermarker
	}
	
	public static  void processMoodWaterMaker(Context context, View view) {
		if (isHideWaterMaker(context)) {
			view.setVisibility(View.INVISIBLE);
		} else {
			if (Locale.getDefault().getLanguage().compareTo("zh") == 0)
				view.setBackgroundResource(R.drawable.gr_watermark_cn);
			else
				view.setBackgroundResource(R.drawable.gr_watermark);
		}
	}
	
	public static boolean isTempleStyleC(Context context)
	{
		String val = SharedPreferencesUtil.get(context, "Weather", "style");
		// With no stored value the result is Celsius unless the country is US; a stored "C" gives
		// true and "F" gives false. Traced: null in the US gives (false) && (true) = false; "F"
		// anywhere gives (true) && (false) = false.
		return ((val != null || !isCountryUs()) && (val == null || val.compareTo("C") == 0)) ? true : false;
	}
	
	public static void setTempleStyleC(Context context, boolean styleC) {
		// Once either letter is stored, isTempleStyleC no longer falls back to the country
		// default.
		if (styleC)
			SharedPreferencesUtil.save(context, "Weather", "style", "C");
		else SharedPreferencesUtil.save(context, "Weather", "style", "F");
	}
	
	
}
