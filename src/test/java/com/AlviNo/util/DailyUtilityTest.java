/*
 * Plain JUnit test of the date-text helpers under two default locales. Each test sets the default
 * Locale itself. The After method restores the locale captured when the test instance was built,
 * so other tests in the same JVM are not affected.
 */
package com.AlviNo.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DailyUtilityTest {

    /**
     * GregorianCalendar months are zero-based, so 2 is March; the 15:07 time makes the 12-hour and
     * 24-hour forms differ.
     */
    static final Date DAY = new GregorianCalendar(2024, 2, 5, 15, 7).getTime();
    final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void englishTexts() {
        Locale.setDefault(Locale.US);
        assertEquals("Mar 5, 2024", DailyUtility.getEnglishFormatString(DAY));
        assertEquals("March 5, 2024", DailyUtility.getDailyTime(DAY));
        assertEquals("3:07 PM", DailyUtility.getDetailTime(DAY));
        assertEquals("Mar 5", DailyUtility.getMonthAndDay(DAY));
        assertEquals("Tuesday", DailyUtility.getDayOfWeekString(DAY));
        // getMonthString also takes a zero-based month index, so 2 gives March.
        assertEquals("March", DailyUtility.getMonthString(2, "en"));
        assertEquals("03/05/2024", DailyUtility.getDailyTimeWithSlash(DAY));
        // Season indexes run 1 to 4, with 1 as autumn and 4 as winter; 0 falls outside and gives
        // an empty string.
        assertEquals("Autumn", DailyUtility.getSeasonEnglishString(1));
        assertEquals("Winter", DailyUtility.getSeasonEnglishString(4));
        assertEquals("", DailyUtility.getSeasonEnglishString(0));
    }

    @Test
    public void chineseTexts() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // The English form ignores the default locale and is the same under Chinese.
        assertEquals("Mar 5, 2024", DailyUtility.getEnglishFormatString(DAY));
        assertEquals("2024年3月5日", DailyUtility.getDailyTime(DAY));
        assertEquals("15:07", DailyUtility.getDetailTime(DAY));
        assertEquals("3月5日", DailyUtility.getMonthAndDay(DAY));
        assertEquals("星期二", DailyUtility.getDayOfWeekString(DAY));
        assertEquals("3月", DailyUtility.getMonthString(2, "zh"));
        assertEquals("2024/03/05", DailyUtility.getDailyTimeWithSlash(DAY));
    }
}
