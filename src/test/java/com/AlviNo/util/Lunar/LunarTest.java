/*
 * Plain JUnit test of the Chinese lunar calendar conversion and the traditional hour names. The
 * lunar helper builds a Lunar from a Gregorian day and joins its month and day texts. The first
 * test walks through lunar year ends, leap months and a new moon close to midnight.
 */
package com.AlviNo.util.Lunar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.GregorianCalendar;

public class LunarTest {

    static String lunar(int year, int month, int day) {
        // The month argument is one-based and is shifted down by one for GregorianCalendar; the
        // time is set to 23:59.
        Lunar l = new Lunar(new GregorianCalendar(year, month - 1, day, 23, 59));
        // As the expected strings show, the leap-month marker is part of get_month's text.
        return l.get_month() + "月" + l.get_date();
    }

    @Test
    public void knownDatesAcrossYearEndsAndLeapMonths() {
        assertEquals("正月初一", lunar(1900, 1, 31));
        assertEquals("腊月三十", lunar(2024, 2, 9));
        assertEquals("正月初一", lunar(2024, 2, 10));
        assertEquals("八月十五", lunar(2024, 9, 17));
        assertEquals("冬月初一", lunar(2024, 12, 1));
        // 2023 has a leap second month, 2020 a leap fourth
        assertEquals("二月三十", lunar(2023, 3, 21));
        assertEquals("闰二月初一", lunar(2023, 3, 22));
        assertEquals("闰二月廿九", lunar(2023, 4, 19));
        assertEquals("三月初一", lunar(2023, 4, 20));
        assertEquals("闰四月初十", lunar(2020, 6, 1));
        // the new moon of 8 Nov 2018 came at 00:02 Beijing time
        assertEquals("九月三十", lunar(2018, 11, 7));
        assertEquals("十月初一", lunar(2018, 11, 8));
    }

    @Test
    public void lunarHourAndItsGreeting() {
        // 23:30 and 0:30 give the same hour name, so that lunar hour spans midnight, while 1:00
        // already starts the next one.
        assertEquals("子时", Lunar.lunarHour(new GregorianCalendar(2024, 0, 1, 23, 30).getTime()));
        assertEquals("子时", Lunar.lunarHour(new GregorianCalendar(2024, 0, 1, 0, 30).getTime()));
        assertEquals("丑时", Lunar.lunarHour(new GregorianCalendar(2024, 0, 1, 1, 0).getTime()));
        assertEquals("午时", Lunar.lunarHour(new GregorianCalendar(2024, 0, 1, 12, 30).getTime()));
        // The greeting depends on the hour: noon, early morning and late evening each give a
        // different text.
        assertEquals("中午好", Lunar.lunarHelloString(new GregorianCalendar(2024, 0, 1, 12, 30).getTime()));
        assertEquals("早上好", Lunar.lunarHelloString(new GregorianCalendar(2024, 0, 1, 7, 0).getTime()));
        assertEquals("晚安", Lunar.lunarHelloString(new GregorianCalendar(2024, 0, 1, 22, 0).getTime()));
    }
}
