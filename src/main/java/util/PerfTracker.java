package util;

import android.os.SystemClock;

import login.ui.LoginLog;

/**
 * Times a request of the login screens from its start to its answer, into the login log.
 */
public final class PerfTracker {

    private static volatile long startedAt;

    private PerfTracker() {
    }

    public static void begin() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public static void end() {
        LoginLog.logPair("request took ms: ", String.valueOf(SystemClock.elapsedRealtime() - startedAt));
    }
}
