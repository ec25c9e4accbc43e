/*
 * Finds the currently resumed Activity by reading the platform ActivityThread's internal activity
 * records through reflection. The record map is fetched once, when the class is initialized. Each
 * call to getResumedActivity then scans the map's current values and returns the activity of the
 * first record that is not paused. Reflection failures are logged under the "DriverApplication"
 * tag.
 */
package com.didichuxing.driver.sdk;

import android.app.Activity;
import android.app.ActivityThread;

import app.core.log.DriverLogger;

import java.lang.reflect.Field;
import java.util.Map;

@SuppressWarnings("unchecked")
final class CurrentActivityFinder {

    /**
     * Holds the reference returned by the reflective read rather than a snapshot, so activities
     * created later still show up in it. This runs once, at class initialization.
     */
    private final static Map activityRecords = loadActivityRecords();

    /**
     * Returns the first record whose "paused" field is false, so with several unpaused records the
     * result depends on the map's iteration order. A record whose fields can't be read is logged
     * and skipped.
     */
    static Activity getResumedActivity() {
        for (final Object activityRecord : activityRecords.values()) {
            try {
                final Class activityRecordClass = activityRecord.getClass();
                final Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    final Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            } catch (Exception e) {
                DriverLogger.getInstance().errorWithThrowable("DriverApplication", e.getLocalizedMessage(), e);
            }
        }

        // Reached when every record is paused or unreadable, or the map is empty.
        return null;
    }

    /**
     * Reads ActivityThread's private "mActivities" field from the current thread object. It
     * returns null if the field is missing or inaccessible.
     */
    private static final Map loadActivityRecords() {
        Map activityRecord = null;
        final Object activityThread = ActivityThread.currentActivityThread();
        try {
            final Class activityThreadClass = ActivityThread.class;
            final Field activityRecordsField = activityThreadClass.getDeclaredField("mActivities");
            activityRecordsField.setAccessible(true);
            activityRecord = (Map) activityRecordsField.get(activityThread);
        } catch (Exception e) {
            DriverLogger.getInstance().errorWithThrowable("DriverApplication", e.getLocalizedMessage(), e);
        }

        return activityRecord;
    }

}
