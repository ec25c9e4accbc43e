/*
 * Logging helpers gated by the DetectModelManager config.
 */
package app.util3;

import android.util.Log;

import app.detect.DetectModelManager;

public class Logger2 {
    public static void logError(String tag, String msg) {
        // Writes to the Android error log only when a config exists and enables logging; before
        // any config is set, nothing is logged.
        if (DetectModelManager.getInstance().getConfig() != null && DetectModelManager.getInstance().getConfig().isLogEnabled()) {
            Log.e(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (DetectModelManager.getInstance().getConfig() != null) {
            DetectModelManager.getInstance().getConfig().isLogEnabled();
        }
    }
    public static void logError(String msg) {
        // The single-argument forms use the tag af_default.
        logError("af_default", msg);
    }

    public static void logDebug(String msg) {
        logDebug("af_default", msg);
    }

}
