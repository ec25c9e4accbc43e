package app.util2;

import android.util.Log;

/**
 * The collection SDK's debug log.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
