/*
 * Maps a date to a month quarter and the quarter to a season code, shifting by two quarters for
 * negative latitudes.
 */
package com.brinedor.poi;

import java.util.Calendar;
import java.util.Date;

/**
 * The season of a place at a date, by months: March to May spring, June to August summer,
 * September to November fall, December to February winter; turned round south of the equator.
 */
public class FotoSeasonUti {

    /**
     * 1 fall, 2 summer, 3 spring, 4 winter. lon does not change the season.
     */
    public static int getSeasonByDate(double lat, double lon, Date date) {
        // Uses the default time zone, so the month is the one on the device's calendar.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Dec, Jan, Feb give 0; Mar to May 1; Jun to Aug 2; Sep to Nov 3
        int quarter = (cal.get(Calendar.MONTH) + 1) % 12 / 3;
        if (lat < 0) {
            // Adding two quarters swaps summer with winter and spring with fall: July in the south
            // gives (2 + 2) % 4 = 0, which is winter. Latitude 0 counts as north.
            quarter = (quarter + 2) % 4;
        }
        int[] seasons = { 4, 3, 2, 1 };
        return seasons[quarter];
    }
}
