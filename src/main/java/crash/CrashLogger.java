package crash;

import android.util.Log;

/**
 * The crash handler's own log lines, under the "Crash" tag.
 */
public final class CrashLogger {

    private static final String TAG = "Crash";

    private CrashLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void errorWithThrowable(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
