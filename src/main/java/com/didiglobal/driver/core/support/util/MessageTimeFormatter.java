/*
 * Formats a message timestamp, in milliseconds, relative to the current day. Today gives the time
 * only, and the next day gives the time after a day prefix string. Other days in the same year
 * give day, month and time, and other years give the full date with no time. The formatter takes
 * seconds, hence each division by 1000.
 */
package com.didiglobal.driver.core.support.util;

import android.content.Context;

import com.global.didi.elvish.DateStyle;
import com.global.didi.elvish.TimeStyle;

import java.util.Calendar;

import driver.support.TimeUtils;
import formatter.DistanceFormatter;

public class MessageTimeFormatter {
    public static String formatTime(Context ctx, final long timestamp) {
        DistanceFormatter formatter = DistanceFormatter.INSTANCE;
        Calendar calendar = formatter.toCalendar(timestamp);
        Calendar nowCalendar = formatter.toCalendar(TimeUtils.now());

        String strTime;
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)){
            // Days are compared only within the same year, so 31 Dec now and a message on 1 Jan
            // fall to the full-date branch. Day 120 against today's 119 gives 1, the next-day
            // case. Past days give negative values and use the default.
            switch (calendar.get(Calendar.DAY_OF_YEAR) - nowCalendar.get(Calendar.DAY_OF_YEAR)){
                case 0:  //同一天
                    strTime= formatter.formatTime(timestamp / 1000, DateStyle.NONE, TimeStyle.TIME_HH_MM, true);
                    break;
                case 1:  //次日
                    strTime = ctx.getString(R.string.messa_info_future_time_day) + formatter.formatTime(timestamp / 1000, DateStyle.NONE, TimeStyle.TIME_HH_MM, true);
                    break;
                default:
                    strTime = formatter.formatTime(timestamp / 1000, DateStyle.DATE_DD_MTH, TimeStyle.TIME_HH_MM, true);
            }
        } else {
            strTime = formatter.formatTime(timestamp / 1000, DateStyle.DATE_DD_MM_YYYY,TimeStyle.NONE, true);
        }

        return strTime;
    }
}
