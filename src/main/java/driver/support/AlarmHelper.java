/*
 * Static front for one lazily created AlarmScheduler: each call fetches the shared instance
 * through a synchronized getter and forwards its arguments unchanged.
 */
package driver.support;

import android.app.PendingIntent;
import android.content.Context;

public final class AlarmHelper {
    private static volatile AlarmScheduler instance;

    /**
     * Synchronized, so concurrent first calls still create only one scheduler.
     */
    private static synchronized AlarmScheduler getInstance() {
        if (instance == null) {
            instance = new AlarmScheduler();
        }
        return instance;
    }

    public static void cancelAlarm(Context context,
                                   PendingIntent alarmIntent) {
        getInstance().cancelAlarm(context, alarmIntent);
    }

    public static void setAlarm(Context context, long after,
                                PendingIntent alarmIntent) {
        getInstance().setAlarm(context, after, alarmIntent);
    }

    public static void setRepeatingAlarm(Context context, long after,
                                         long interval, PendingIntent alarmIntent) {
        getInstance().setRepeatingAlarm(context, after, interval,
                alarmIntent);
    }
}
