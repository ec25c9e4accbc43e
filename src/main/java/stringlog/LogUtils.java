package stringlog;

import android.util.Log;

import app.startup.DebugFlags;

/**
 * Debug log of the dynamic strings; lines are printed only in debuggable builds.
 */
public final class LogUtils {

    private static final String TAG = "DynamicString";

    private LogUtils() {
    }

    public static boolean isDebug() {
        return DebugFlags.isDebug();
    }

    public static void log(String message) {
        if (isDebug()) {
            Log.d(TAG, message);
        }
    }
}
