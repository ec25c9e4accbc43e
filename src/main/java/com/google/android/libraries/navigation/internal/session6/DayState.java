package com.google.android.libraries.navigation.internal.session6;

/** Holds whether the day and month changed since the last recording. */
public final class DayState {

    /** True if the current day is different from the last. */
    public final boolean newDay;
    /** True if the current month is different from the last. */
    public final boolean newMonth;
    /** Holds the timestamp of when this object was instantiated. */
    public final long timestampMillis;

    /**
     * Package-private, so only this package, such as SessionModel, builds instances; newMonth true
     * always comes with newDay true.
     */
    DayState(boolean newDay, boolean newMonth, long timestampMillis) {
        this.newDay = newDay;
        this.newMonth = newMonth;
        this.timestampMillis = timestampMillis;
    }
}
