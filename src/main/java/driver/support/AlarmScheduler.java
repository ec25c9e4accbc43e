/*
 * Schedules and cancels AlarmManager alarms for a PendingIntent, timed on elapsed realtime. Each
 * setter first cancels any alarm the same PendingIntent already holds, so a new call replaces the
 * old schedule instead of adding to it. Every method quietly does nothing on a null context, a
 * null intent, a missing alarm service or any exception.
 */
package driver.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

class AlarmScheduler {

    AlarmScheduler() {}

    public void cancelAlarm(Context context, PendingIntent alarmIntent) {
        if (context == null) { return; }
        if (alarmIntent == null) { return; }
        try {
            AlarmManager am = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            if (am == null) { return; }
            am.cancel(alarmIntent);
        } catch (Exception ignored) {
        }
    }

    public void setRepeatingAlarm(Context context, long after, long interval,
                                  PendingIntent alarmIntent) {
        if (context == null) {
            return;
        }
        if (alarmIntent == null) {
            return;
        }
        try {
            AlarmManager am = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            if (am == null) { return; }
            am.cancel(alarmIntent);
            // ELAPSED_REALTIME_WAKEUP counts time since boot, including deep sleep, and wakes the
            // device. after and interval are in milliseconds: after 5000 with interval 60000 first
            // fires 5 s from now, then about once a minute, since repeating alarms may be inexact
            // on newer Android versions.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + after, interval,
                    alarmIntent);
        } catch (Exception ignored) {
        }
    }

    public void setAlarm(Context context, long after,
                         PendingIntent alarmIntent) {
        if (context == null) {
            return;
        }
        if (alarmIntent == null) {
            return;
        }
        try {
            AlarmManager am = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            if (am == null) { return; }
            am.cancel(alarmIntent);
            // One-shot alarm, not moved by wall-clock changes; after 0 fires as soon as possible.
            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + after, alarmIntent);
        } catch (Exception ignored) {
        }
    }

}
