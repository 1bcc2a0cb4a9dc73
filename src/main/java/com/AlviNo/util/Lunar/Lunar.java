/*
 * Converts a Gregorian day to a lunar month and day by counting days from a fixed start and
 * walking the packed year table, then formats them as Chinese text. The constructor fills month,
 * day and leap, which get_month and get_date read; yearDays, monthDays and leapDays read table
 * entries. The static hour methods map a clock time to one of twelve two-hour periods.
 */
package com.AlviNo.util.Lunar;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The Chinese lunar date of a Gregorian day, from the lunar-year table of 1900 to 2100, and the
 * lunar (two-hour) time of day.
 */
public class Lunar {

    /**
     * One entry a lunar year from 1900. Bits 15 to 4 are months 1 to 12, set for a long month
     * (30 days, else 29); bits 3 to 0 the leap month (0 for none); bit 16 set when the leap
     * month is long.
     */
    final static int[] lunarInfo = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520 };

    /**
     * Indexed by month - 1, so month 1 gives the first name and month 12 the last.
     */
    final static String[] monthNames = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
    /**
     * Tens prefix for get_date, indexed by day / 10: days 1 to 9, 11 to 19, 21 to 29, and 30.
     */
    final static String[] dayTens = { "初", "十", "廿", "三" };
    final static String[] digits = { "十", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
    final static String[] branches = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
    final static String[] hellos = { "夜深了", "夜深了", "天快亮了", "早上好", "早上好", "上午好",
            "中午好", "下午好", "下午好", "傍晚好", "晚上好", "晚安" };

    // 1900-01-31, the first day of lunar year 1900, at 00:00 UTC
    final static long BASE_MILLIS = -2206396800000L;

    /**
     * Runs 1 to 12; when leap is set, it names the leap month that follows this month.
     */
    int month;
    int day;
    boolean leap;

    /**
     * Only the calendar's year, month and day count, in the calendar's own time zone.
     */
    public Lunar(Calendar cal) {
        // Rebuilding the day at UTC midnight makes the difference from BASE_MILLIS an exact number
        // of days, free of time-of-day and daylight-saving shifts.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        int offset = (int) ((utc.getTimeInMillis() - BASE_MILLIS) / 86400000L);

        int year = 1900;
        // Whole lunar years are taken off until offset falls inside one; the year < 2100 test
        // keeps year - 1900 inside the table.
        while (year < 2100 && offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }

        // a leap month follows the normal month of the same number
        int leapMonth = lunarInfo[year - 1900] & 0xf;
        int days;
        month = 1;
        // Each pass takes off the current month's length: first the normal month, then, when month
        // equals leapMonth, the leap month, before month moves on.
        while (offset >= (days = leap ? leapDays(year) : monthDays(year, month))) {
            offset -= days;
            if (!leap && month == leapMonth) {
                leap = true;
            } else {
                leap = false;
                month++;
            }
        }
        // offset is now the 0-based number of days into the month, so day runs from 1 to 30.
        day = offset + 1;
    }

    static int yearDays(int year) {
        // Starts from twelve 29-day months and adds one for each long month; for example, 7 long
        // months and no leap month give 348 + 7 = 355.
        int sum = 12 * 29;
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(year, m) - 29;
        }
        return sum + leapDays(year);
    }

    static int monthDays(int year, int month) {
        // 0x10000 >> month picks bit 16 - month: bit 15 for month 1, down to bit 4 for month 12.
        return (lunarInfo[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    static int leapDays(int year) {
        int info = lunarInfo[year - 1900];
        // No leap month in the low four bits means no leap days, whatever bit 16 says.
        if ((info & 0xf) == 0) {
            return 0;
        }
        return (info & 0x10000) != 0 ? 30 : 29;
    }

    /**
     * The month name without 月, e.g. "四", "腊", or "闰四" for a leap month.
     */
    public String get_month() {
        return (leap ? "闰" : "") + monthNames[month - 1];
    }

    /**
     * The day name, e.g. "初一", "十五", "廿三", "三十".
     */
    public String get_date() {
        // Days 10 and 20 need names of their own, because the table rule below would give 十十 and
        // 廿十.
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        // Example: day 23 gives dayTens[2] + digits[3] = 廿三, and day 5 gives 初五.
        return dayTens[day / 10] + digits[day % 10];
    }

    /**
     * Example: 23:00 gives (23 + 1) / 2 = 12, and % 12 = 0; 12:30 gives 13 / 2 = 6; 01:00 gives 1.
     */
    static int hourIndex(Date date) {
        // The hour of day is read in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 子 is 23:00 to 01:00, 丑 01:00 to 03:00, and so on
        return (cal.get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12;
    }

    /**
     * The lunar hour, e.g. "午时" for 12:30.
     */
    public static String lunarHour(Date date) {
        return branches[hourIndex(date)] + "时";
    }

    /**
     * A greeting for the lunar hour, e.g. "中午好" for 12:30.
     */
    public static String lunarHelloString(Date date) {
        return hellos[hourIndex(date)];
    }
}
