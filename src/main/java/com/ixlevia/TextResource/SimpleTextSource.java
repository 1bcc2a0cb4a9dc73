/*
 * Supplies the caption choices for each mood face. Every getter builds a new map with three
 * language keys, each holding the same number of captions in parallel order. The shared texts
 * helper does the building, so a change to one returned map never reaches another map or a later
 * call.
 */
package com.ixlevia.TextResource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The texts of each mood, keyed "zh-CN", "zh-TW" and "us".
 */
public class SimpleTextSource {

	/**
	 * Each array becomes a fixed-size list backed by that array: callers can replace items, but
	 * adding or removing throws UnsupportedOperationException.
	 */
	static HashMap<String, List<String>> texts(String[] zhCN, String[] zhTW, String[] us) {
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		// The keys are the exact strings a reader must look up; the English key is us, not en, and
		// a language that is missing gives null from the map.
		langWithTextMaps.put("zh-CN", Arrays.asList(zhCN));
		langWithTextMaps.put("zh-TW", Arrays.asList(zhTW));
		// HashMap keeps no insertion order, so iterating the map gives the languages in no fixed
		// order.
		langWithTextMaps.put("us", Arrays.asList(us));
		return langWithTextMaps;
	}

	/**
	 * Two captions per language; in this getter and every one below, index i holds the same
	 * caption in all three lists.
	 */
	public static HashMap<String, List<String>> getEmotionOfHappyText() {
		return texts(new String[] { "今天真开心", "心情好极了" },
				new String[] { "今天真開心", "心情好極了" },
				new String[] { "So happy today", "Feeling great" });
	}

	public static HashMap<String, List<String>> getEmotionOfCuteText() {
		return texts(new String[] { "我是不是很可爱", "卖个萌" },
				new String[] { "我是不是很可愛", "賣個萌" },
				new String[] { "Am I cute?", "Too cute to handle" });
	}

	public static HashMap<String, List<String>> getEmotionOfSmileText() {
		return texts(new String[] { "微笑面对每一天", "笑一个吧" },
				new String[] { "微笑面對每一天", "笑一個吧" },
				new String[] { "Keep smiling", "Smile for the day" });
	}

	public static HashMap<String, List<String>> getEmotionOfAwkText() {
		return texts(new String[] { "好尴尬呀", "这就很尴尬了" },
				new String[] { "好尷尬呀", "這就很尷尬了" },
				new String[] { "How awkward", "Well, that was awkward" });
	}

	public static HashMap<String, List<String>> getEmotionOfThinkingText() {
		return texts(new String[] { "让我想一想", "思考人生中" },
				new String[] { "讓我想一想", "思考人生中" },
				new String[] { "Let me think", "Thinking about life" });
	}

	public static HashMap<String, List<String>> getEmotionOfAngry() {
		return texts(new String[] { "气死我了", "别惹我" },
				new String[] { "氣死我了", "別惹我" },
				new String[] { "So angry", "Don't mess with me" });
	}

	public static HashMap<String, List<String>> getEmotionOfCryText() {
		return texts(new String[] { "好想哭", "伤心的一天" },
				new String[] { "好想哭", "傷心的一天" },
				new String[] { "I want to cry", "A sad day" });
	}

	public static HashMap<String, List<String>> getEmotionOfTriedText() {
		return texts(new String[] { "好累啊", "累得不想动" },
				new String[] { "好累啊", "累得不想動" },
				new String[] { "So tired", "Too tired to move" });
	}

	public static HashMap<String, List<String>> getEmotionOfSleepText() {
		return texts(new String[] { "晚安", "睡个好觉" },
				new String[] { "晚安", "睡個好覺" },
				new String[] { "Good night", "Sleep tight" });
	}

	public static HashMap<String, List<String>> getEmotionOfHotText() {
		return texts(new String[] { "热死了", "好热的天" },
				new String[] { "熱死了", "好熱的天" },
				new String[] { "So hot", "What a hot day" });
	}

	public static HashMap<String, List<String>> getEmotionOfDepressedText() {
		return texts(new String[] { "有点郁闷", "心情低落" },
				new String[] { "有點鬱悶", "心情低落" },
				new String[] { "Feeling down", "Not my day" });
	}

	/**
	 * Both Chinese lists are identical in this getter, so zh-CN and zh-TW readers see the same two
	 * captions.
	 */
	public static HashMap<String, List<String>> getEmotionOfOhYeahText() {
		return texts(new String[] { "耶！", "太棒了" },
				new String[] { "耶！", "太棒了" },
				new String[] { "Oh yeah!", "Awesome" });
	}

	public static HashMap<String, List<String>> getEmotionOfLoveText() {
		return texts(new String[] { "我爱你", "爱你每一天" },
				new String[] { "我愛你", "愛你每一天" },
				new String[] { "I love you", "Love you every day" });
	}

	public static HashMap<String, List<String>> getEmotionOfKusoText() {
		return texts(new String[] { "就是这么任性", "恶搞一下" },
				new String[] { "就是這麼任性", "惡搞一下" },
				new String[] { "Just for fun", "LOL" });
	}
}
