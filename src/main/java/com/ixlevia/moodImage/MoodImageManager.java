/*
 * Builds a fixed catalogue of mood image packs in memory and serves them by id. The first
 * getInstance call creates the shared instance, and its constructor runs preInstall. preInstall
 * asks one builder per pack for its list of TMoodResInfo items, each made by normalMoodResWithText
 * from a drawable id and an optional language-to-texts map, then appends the pack to resArray.
 * getById then scans that list, and nothing here removes or replaces packs after construction.
 */
package com.ixlevia.moodImage;

import com.ixlevia.TextResource.SimpleTextSource;
import com.ixlevia.model.EResType;
import com.ixlevia.model.ImageResTeam;
import com.syvalor.xj.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MoodImageManager {
	
	/**
	 * Shared instance, created lazily by getInstance; the public constructor can still build
	 * separate instances, each with its own catalogue.
	 */
	static MoodImageManager _instance;
	
	/**
	 * Packs are kept in insertion order: bear, cute, love. Lookups walk this list, so with
	 * duplicate ids the earliest pack wins.
	 */
	List<ImageResTeam> resArray = new LinkedList<ImageResTeam>();
	
	
	/**
	 * 单例化情绪素材管理器
	 * @return
	 */
	static public MoodImageManager getInstance() {
		// Lazy creation means the first call pays for building all three packs.
		if (_instance == null) {
			_instance = new MoodImageManager();
		}
		return _instance;
	}
	
	public MoodImageManager() {
		preInstall();
	}
	
	/**
	 * Linear scan comparing ids with String.compareTo, so matching is exact and case-sensitive;
	 * getById("mood_id_love_1") returns the third pack, while getById("mood_id_love") finds
	 * nothing and returns null.
	 */
	public ImageResTeam getById(String id) {
		for (ImageResTeam item : resArray) {
			if (item.getId().compareTo(id) == 0) {
				return item;
			}
		}
		return null;
	}
	
	private void preInstall() {
		//！！！！！！！！！！！！！安装 预置 素材资源包  ！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！
		MoodImageResTeam res_team_bear = new MoodImageResTeam();
		List<TMoodResInfo> res_team_bear_item = resItemBear1();
		res_team_bear.setId("mood_id_cartoon_bear_1");
		res_team_bear.setResItems(res_team_bear_item);
		resArray.add(res_team_bear);
		
		
		//！！！！！！！！！！！！！安装 预置 素材资源包  ！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！
		MoodImageResTeam res_team_cute = new MoodImageResTeam();
		List<TMoodResInfo> res_team_cute_item = resItemCute1();
		res_team_cute.setId("mood_id_cartoon_cute_1");
		res_team_cute.setResItems(res_team_cute_item);
		resArray.add(res_team_cute);
		
		
		//！！！！！！！！！！！！！安装 预置 素材资源包 ！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！
		MoodImageResTeam res_team_love = new MoodImageResTeam();
		List<TMoodResInfo> res_team_love_item = resItemLove1();
		res_team_love.setId("mood_id_love_1");
		res_team_love.setResItems(res_team_love_item);
		resArray.add(res_team_love);
	}
	
	/**
	 * Ten bear items, each pairing a drawable with the SimpleTextSource text map for that emotion;
	 * list order is the order the items appear in the pack.
	 */
	private List<TMoodResInfo> resItemBear1() {
		List<TMoodResInfo> items = new LinkedList<TMoodResInfo>();
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_happy, SimpleTextSource.getEmotionOfHappyText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_cute, SimpleTextSource.getEmotionOfCuteText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_smile, SimpleTextSource.getEmotionOfSmileText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_awk, SimpleTextSource.getEmotionOfAwkText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_think, SimpleTextSource.getEmotionOfThinkingText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_angry, SimpleTextSource.getEmotionOfAngry());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_cry, SimpleTextSource.getEmotionOfCryText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_sleepy, SimpleTextSource.getEmotionOfTriedText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_sleep, SimpleTextSource.getEmotionOfSleepText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_cartoon_bear_hot, SimpleTextSource.getEmotionOfHotText());
			items.add(res);
		}
		return items;
	}
	
	/**
	 * Eight face items numbered 01 to 08, each paired with an emotion text map.
	 */
	private List<TMoodResInfo> resItemCute1() {
		List<TMoodResInfo> items = new LinkedList<TMoodResInfo>();
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.face_mood_01, SimpleTextSource.getEmotionOfDepressedText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.face_mood_02, SimpleTextSource.getEmotionOfSmileText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.face_mood_03, SimpleTextSource.getEmotionOfOhYeahText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.face_mood_04, SimpleTextSource.getEmotionOfHappyText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.face_mood_05, SimpleTextSource.getEmotionOfCryText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.face_mood_06, SimpleTextSource.getEmotionOfTriedText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.face_mood_07, SimpleTextSource.getEmotionOfLoveText());
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.face_mood_08, SimpleTextSource.getEmotionOfKusoText());
			items.add(res);
		}
		return items;
	}
	
	/**
	 * Three items built with a null text map, so they carry only the drawable and no text.
	 */
	private List<TMoodResInfo> resItemLove1() {
		List<TMoodResInfo> items = new LinkedList<TMoodResInfo>();
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_mod_12_02, null);
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_mod_12_03, null);
			items.add(res);
		}
		{
			TMoodResInfo res = normalMoodResWithText(R.drawable.mood_mod_12_04, null);
			items.add(res);
		}
		return items;
	}
	
	
	
	/**
	 * Wraps a drawable id as a RES-type item and copies each language entry of the map into it via
	 * setWithText; a null map leaves the item with no text, and an empty map has the same effect.
	 */
	private TMoodResInfo normalMoodResWithText(int resId, HashMap<String, List<String>> langWithTextMaps) {
		TMoodResInfo res = new TMoodResInfo();
		res.setResType(EResType.RES);
		res.resId = resId;		
		if (langWithTextMaps != null) {
			Iterator<Map.Entry<String, List<String>>> iter = langWithTextMaps.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, List<String>> entry = iter.next();
				String lang = entry.getKey();
				List<String> texts = entry.getValue();
				res.setWithText(lang, texts);
			}
			return res;
		}
		else {
			return res;
		}
	}
	
	/**
	 * Builds a two-language map, four strings under zh-CN and three under us, in the shape
	 * normalMoodResWithText accepts.
	 */
	private HashMap<String, List<String>> getNormalTexts() {
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		{
			List<String> zh_CN = new LinkedList<String>();
			zh_CN.add("今天真的很高兴");
			zh_CN.add("我喜欢这样的日子");
			zh_CN.add("你能相信吗，我真的很喜欢这件事情");
			zh_CN.add("我爱你");
			langWithTextMaps.put("zh-CN", zh_CN);
		}

		{
			List<String> us = new LinkedList<String>();
			us.add("Hate Hazy Day");
			us.add("Bad Day");			
			us.add("Want to say goodbye for hazy day for ever");
			langWithTextMaps.put("us", us);
		}
		return langWithTextMaps;
	}
}
