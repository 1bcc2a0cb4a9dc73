/*
 * Holds one process-wide list of weather teams, made on the first getInstance call, and finds a
 * team by id.
 */
package com.ixlevia.weatherImage;

import java.util.LinkedList;
import java.util.List;

/**
 * The weather picture teams, shaped like MoodImageManager. No frame opens the weather picker, so
 * none is installed.
 */
public class WeatherImageManager {

	static WeatherImageManager _instance;

	List<WeatherImageResTeam> resArray = new LinkedList<WeatherImageResTeam>();

	static public WeatherImageManager getInstance() {
		if (_instance == null) {
			_instance = new WeatherImageManager();
		}
		return _instance;
	}

	/**
	 * null for an unknown or null id.
	 */
	public WeatherImageResTeam getById(String id) {
		// Searches in list order and returns the first match, so a duplicate id hides later teams;
		// while the list is empty, every id gives null.
		for (WeatherImageResTeam item : resArray) {
			if (item.getId().equals(id)) {
				return item;
			}
		}
		return null;
	}
}
