/*
 * Holds a calendar day (year, zero-based month as used by java.util.Calendar, day of month) plus
 * an index and a label. Two instances are equal when their dates match. When printed, the date
 * reads as the shared "today" label if it falls on the current date, and otherwise as a
 * day-and-month string from DistanceFormatter.
 */
package com.didi.global.globaluikit.datepicker.time;

import androidx.annotation.Nullable;

import com.global.didi.elvish.DateStyle;
import com.global.didi.elvish.TimeStyle;

import java.util.Calendar;

import formatter.DistanceFormatter;

public class CalendarDate {
    private int day;
    private int year;
    private int month;
    private int index;
    private String label;

    public CalendarDate(int year, int month, int day, int index, String label) {
        this.day = day;
        this.year = year;
        this.month = month;
        this.index = index;
        this.label = label;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Comparing with null or a non-CalendarDate returns false.
        if (!(obj instanceof CalendarDate)) {
            return false;
        }
        CalendarDate arg = (CalendarDate) obj;
        // Only year, month and day are compared; index and label play no part in equality.
        return this.year == arg.getYear()
                && this.month == arg.getMonth()
                && this.day == arg.getDay();
    }

    @Override
    public String toString() {
        Calendar calendarArg = Calendar.getInstance();
        // Only the date fields are set, so the time of day stays at the moment getInstance ran.
        calendarArg.set(year, month, day);
        Calendar today = DistanceFormatter.Companion.getInstance().toCalendar(System.currentTimeMillis());
        int curYear = today.get(Calendar.YEAR);
        int curMonth = today.get(Calendar.MONTH);
        int curDay = today.get(Calendar.DAY_OF_MONTH);

        // Fields are compared one by one against today's date from DistanceFormatter, so 2024/0/5
        // matches only when the current month is January (0).
        if (curYear == year && curMonth == month && curDay == day) {
            return TimeLabels.todayLabel;
        }
        // The millisecond time is divided by 1000 because formatTime is passed seconds.
        return DistanceFormatter.Companion.getInstance().formatTime(calendarArg.getTimeInMillis() / 1000,
                DateStyle.DATE_DD_MTH, TimeStyle.NONE, true);
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
