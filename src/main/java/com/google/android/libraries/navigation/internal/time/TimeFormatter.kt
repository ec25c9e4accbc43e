package com.google.android.libraries.navigation.internal.time

import android.content.Context
import android.text.format.DateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A utility class for formatting times using the default locale and system settings.
 */
class TimeFormatter(context: Context) {
    private val locale: Locale = localeResolver.resolveLocale(context)
    private val is24Hour: Boolean = DateFormat.is24HourFormat(context)
    /**
     * The format follows the context's 24-hour setting when it is created and is never rebuilt.
     */
    private val timeFormat: java.text.DateFormat = DateFormat.getTimeFormat(context)

    fun formatSeconds(timestamp: Long, timeZone: TimeZone): String {
        // The format object is changed in place, so two threads must not call this on the same
        // instance at once.
        timeFormat.timeZone = timeZone
        // The timestamp is in seconds, so 1700000000 becomes 1700000000000 ms.
        return timeFormat.format(timestamp * 1000)
    }

    // Returns true if this instance can be reused in the new context.
    fun isStillValid(context: Context): Boolean {
        // The stored format is never checked again, so the locale and the 24-hour flag decide
        // whether it can be reused.
        return localeResolver.resolveLocale(context) == locale &&
                DateFormat.is24HourFormat(context) == is24Hour
    }

    companion object {
        private val localeResolver = LocaleResolver()
    }
}
