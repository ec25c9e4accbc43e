/*
 * Holds the shared "today" and "now" display strings; the fields are public, static and
 * reassignable.
 */
package com.didi.global.globaluikit.datepicker.time;

class TimeLabels {
    public static String todayLabel = "TODAY";
    public static String nowLabel = "NOW";
}
