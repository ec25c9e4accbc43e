package com.didi.payment.wallet.global.exts

import java.util.Calendar
import java.util.TimeZone

/**
 * Date helpers of the wallet's schedule pickers. A date is a Triple of (year, zero-based month,
 * day of month), as Calendar numbers them; a null time zone is the device's.
 */

/** The start (00:00:00.000) of the date in the time zone, in milliseconds. */
fun dateToTimeInMillis(timeZone: TimeZone?, date: Triple<Int, Int, Int>): Long {
    return Calendar.getInstance(timeZone ?: TimeZone.getDefault()).apply {
        clear()
        set(date.first, date.second, date.third)
    }.timeInMillis
}

/** The date that the milliseconds fall on in the time zone. */
fun timeInMillisToDate(timeZone: TimeZone?, timeInMillis: Long): Triple<Int, Int, Int> {
    val calendar = Calendar.getInstance(timeZone ?: TimeZone.getDefault())
    calendar.timeInMillis = timeInMillis
    return Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
}

/** The day of the week of the date in the device's time zone: 0 for Sunday through 6 for Saturday. */
fun Triple<Int, Int, Int>.getWeekDay(): Int {
    return Calendar.getInstance().apply {
        clear()
        set(first, second, third)
    }.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
}

/** Moves the calendar to the start of its day and returns that time in milliseconds. */
fun Calendar.toDayStart(): Long {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return timeInMillis
}

/** Moves the calendar to the last millisecond of its day and returns that time. */
fun Calendar.toDayEnd(): Long {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
    return timeInMillis
}

/** Moves the calendar to the start of the first day of its month and returns that time. */
fun Calendar.toMonthStart(): Long {
    set(Calendar.DAY_OF_MONTH, 1)
    return toDayStart()
}

/** Moves the calendar to the last millisecond of the last day of its month and returns that time. */
fun Calendar.toMonthEnd(): Long {
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    return toDayEnd()
}

/** Whether both calendars fall in the same month of the same year. */
fun Calendar.isSameMonth(other: Calendar): Boolean {
    return get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.MONTH) == other.get(Calendar.MONTH)
}
