/*
 * Thin wrapper over android.util.Log whose info, warn and error calls write only while the
 * LogSwitch debug flag is on.
 */
package app.util14;

import android.util.Log;

public class LogUtils {
    public static void info(String tag, String msg) {
        if (LogSwitch.isDebugEnabled()) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (LogSwitch.isDebugEnabled()) {
            Log.e(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (LogSwitch.isDebugEnabled()) {
            Log.w(tag, msg);
        }
    }

    /**
     * The flag is read, but the message is dropped either way.
     */
    public static void verbose(String tag, String msg) {
        // this level writes no output
        LogSwitch.isDebugEnabled();
    }

    public static void debug(String tag, String msg) {
        // this level writes no output
        LogSwitch.isDebugEnabled();
    }
}
