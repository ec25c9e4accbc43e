package com.didiglobal.driver.core.support.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A message's time: the time alone today, the next-day word and the time tomorrow, day and month
 * with the time on another day of the year, and the full date in another year.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTimeFormatterTest {
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Mexico_City"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void picksTheFormatByHowFarTheDayIs() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int today = now.get(Calendar.DAY_OF_YEAR);
        Calendar day = Calendar.getInstance();

        day.set(Calendar.HOUR_OF_DAY, 9);
        day.set(Calendar.MINUTE, 5);
        assertEquals("09:05", MessageTimeFormatter.formatTime(context, day.getTimeInMillis()));

        if (today < now.getActualMaximum(Calendar.DAY_OF_YEAR)) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            assertEquals("Tomorrow 09:05", MessageTimeFormatter.formatTime(context, day.getTimeInMillis()));
        }

        int otherDay = today > 10 ? 3 : 20;
        long sameYear = at(year, Calendar.JANUARY, otherDay, 18, 30);
        assertEquals(String.format(Locale.US, "%02d Jan 18:30", otherDay), MessageTimeFormatter.formatTime(context, sameYear));

        assertEquals("03/02/2020", MessageTimeFormatter.formatTime(context, at(2020, Calendar.FEBRUARY, 3, 23, 59)));
    }
}
