/*
 * Plain JUnit test of getSeasonByDate for one northern and one southern city. It checks noon in
 * the middle of every month, plus the boundary at the end of February in a leap year.
 */
package com.brinedor.poi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Date;
import java.util.GregorianCalendar;

public class FotoSeasonUtiTest {

    static Date day(int month, int day) {
        return new GregorianCalendar(2024, month - 1, day, 12, 0).getTime();
    }

    @Test
    public void seasonsByMonthTurnedRoundSouthOfTheEquator() {
        // Paris: 3 spring, 2 summer, 1 fall, 4 winter
        int[] paris = {4, 4, 3, 3, 3, 2, 2, 2, 1, 1, 1, 4};
        // Sydney
        int[] sydney = {2, 2, 1, 1, 1, 4, 4, 4, 3, 3, 3, 2};
        for (int m = 1; m <= 12; m++) {
            // Sydney's table is Paris's with spring and fall swapped and summer and winter
            // swapped, so January's 4 becomes 2.
            assertEquals("month " + m, paris[m - 1], FotoSeasonUti.getSeasonByDate(48.85, 2.35, day(m, 15)));
            assertEquals("month " + m, sydney[m - 1], FotoSeasonUti.getSeasonByDate(-33.87, 151.21, day(m, 15)));
        }
        // The 29th of February is still winter and the 1st of March is already spring, so seasons
        // change at the start of a calendar month.
        assertEquals(4, FotoSeasonUti.getSeasonByDate(48.85, 2.35, day(2, 29)));
        assertEquals(3, FotoSeasonUti.getSeasonByDate(48.85, 2.35, day(3, 1)));
    }
}
