/*
 * Writes Hummer script log lines to the app log under the HummerJS tag, then hands the same
 * message with an Android priority to any listener registered for its origin.
 */
package hummer.bridge;

import android.util.Log;

import registry.HummerRegistry;

import log.util.LogUtil;

public class HummerLogger {

    public static void logTrace(String origin, String message) {
        LogUtil.trace("HummerJS", message);
        // Trace has no Android priority constant, so priority 1 is used, one below Log.VERBOSE.
        dispatchLog(origin, 1, message);
    }

    public static void logVerbose(String origin, String message) {
        LogUtil.verbose("HummerJS", message);
        dispatchLog(origin, Log.VERBOSE, message);
    }

    public static void logDebug(String origin, String message) {
        LogUtil.debug("HummerJS", message);
        dispatchLog(origin, Log.DEBUG, message);
    }


    public static void logInfo(String origin, String message) {
        LogUtil.info("HummerJS", message);
        dispatchLog(origin, Log.INFO, message);
    }

    public static void logWarn(String origin, String message) {
        LogUtil.warn("HummerJS", message);
        dispatchLog(origin, Log.WARN, message);
    }

    private static void dispatchLog(String origin, int priority, String message) {
        LogListener logListener = HummerRegistry.getLogListener(origin);
        if (logListener != null) {
            // The listener runs synchronously on the calling thread, after the local log write.
            logListener.onLog(priority, message);
        }
    }

    public interface LogListener {
        void onLog(int priority, String message);
    }
}
