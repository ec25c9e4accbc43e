package log;

import android.util.Log;

/**
 * Debug messages to the system log.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    /** A null message is logged as empty. */
    public static void d(String message) {
        Log.d(TAG, message == null ? "" : message);
    }
}
