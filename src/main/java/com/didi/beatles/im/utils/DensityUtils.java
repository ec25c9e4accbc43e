package com.didi.beatles.im.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/** Starts a service again and again at an interval, and stops it. */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** Starts the service with this action every intervalSeconds, the first time at once. */
    public static void startPollingService(Context context, int intervalSeconds, Class<?> service, String action) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms == null) {
            return;
        }
        long interval = intervalSeconds * 1000L;
        alarms.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), interval,
                pollingIntent(context, service, action));
    }

    public static void stopPollingService(Context context, Class<?> service, String action) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms != null) {
            alarms.cancel(pollingIntent(context, service, action));
        }
        context.stopService(new Intent(context, service));
    }

    private static PendingIntent pollingIntent(Context context, Class<?> service, String action) {
        Intent intent = new Intent(context, service).setAction(action);
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
