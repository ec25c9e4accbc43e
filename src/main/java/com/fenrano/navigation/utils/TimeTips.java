/*
 * Captures the time of day when an instance is created and reports it as minutes or seconds since
 * midnight. The values do not advance afterwards, so each fresh reading needs a new instance.
 */
package com.fenrano.navigation.utils;

import androidx.annotation.Keep;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class TimeTips {
    /**
     * All fields read the same Calendar, so they describe a single moment.
     */
    private final Calendar now = Calendar.getInstance();
    int hour = now.get(Calendar.HOUR_OF_DAY);
    int minute = now.get(Calendar.MINUTE);
    int seconds = now.get(Calendar.SECOND);

    public static Date stringToDate(String strDate, String pattern) throws ParseException {
        DateFormat format = new SimpleDateFormat(pattern);
        return format.parse(strDate);
    }

    public int getMinutesOfDay() {
        // Example: 13:45:30 gives 13*60+45 = 825 here, and getSecondsOfDay gives 825*60+30 =
        // 49530.
        return hour * 60 + minute;
    }

    public int getSecondsOfDay() {
        return getMinutesOfDay() * 60 + seconds;
    }
}
