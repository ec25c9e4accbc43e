package com.google.android.libraries.navigation.internal.session6;

import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.settings.ConfigKeys;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.Calendar;
import java.util.TimeZone;

/** Model that queries app preferences and indicates whether a day has passed since the last app session. */
public final class SessionModel {

    private final ClientSettings prefs;
    private final Clock clock;

    public SessionModel(ClientSettings settings, Clock systemClock) {
        prefs = settings;
        clock = systemClock;
    }

    /**
     * Queries the saved preferences to see if the day has changed since the last app session. This will
     * always return true on the first run of the app.
     */
    public DayState getDayState() {
        long lastLogMs = prefs.getLong(ConfigKeys.LAST_SESSION_TIME_MS, 0L);
        long timeNowMs = clock.currentTimeMillis();

        // Starts true so a first run, with no saved time, counts as both a new day and a new
        // month.
        boolean newDay = true;
        boolean newMonth;

        if (lastLogMs == 0L) {
            newMonth = true;
        } else {
            // Day and month boundaries are taken in one fixed zone, not the device zone, so a
            // boundary falls at the same instant for every device.
            TimeZone dayTimeZone = TimeZone.getTimeZone("America/Los_Angeles");

            Calendar dayLastLogged = Calendar.getInstance(dayTimeZone);
            dayLastLogged.setTimeInMillis(lastLogMs);

            Calendar dayNow = Calendar.getInstance(dayTimeZone);
            dayNow.setTimeInMillis(timeNowMs);

            // Year is compared too, so the same month one year later still counts as a new month.
            newMonth =
                    dayLastLogged.get(Calendar.YEAR) != dayNow.get(Calendar.YEAR)
                            || dayLastLogged.get(Calendar.MONTH) != dayNow.get(Calendar.MONTH);
            if (newMonth) {
                newDay = true;
            } else {
                // Same year and month, so comparing only the day of month is enough to detect a
                // day change.
                newDay = dayLastLogged.get(Calendar.DAY_OF_MONTH) != dayNow.get(Calendar.DAY_OF_MONTH);
            }
        }

        // The timestamp is returned so the caller can persist exactly the instant that was
        // compared, via saveDayState.
        return new DayState(newDay, newMonth, timeNowMs);
    }

    /** Updates the saved preferences to reflect the current session's timestamp. */
    public void saveDayState(DayState dayState) {
        // Nothing is saved until the caller calls this, so repeated getDayState calls keep
        // comparing against the previous session.
        prefs.putLong(ConfigKeys.LAST_SESSION_TIME_MS, dayState.timestampMillis);
    }
}
