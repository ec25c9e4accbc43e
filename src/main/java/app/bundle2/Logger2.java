/*
 * Sends tagged messages through one shared logger named "MaitSDK". Each method puts the tag in
 * brackets ahead of the content. The stack variants append the throwable's trace text to the same
 * error or warn line.
 */
package app.bundle2;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

public class Logger2 {

    private static logcore.Logger2 logger = LoggerFactory.getLogger("MaitSDK");

    public static void logError(String tag, String content) {
        logger.error("[%s] %s", tag, content);
    }

    public static void debug(String tag, String content) {
        logger.debug("[%s] %s", tag, content);
    }

    public static void logInfo(String tag, String content) {
        logger.info("[%s] %s", tag, content);
    }

    public static void logErrorWithStack(String tag, String content, Throwable throwable) {
        // The whole trace becomes one string so it fits the single format pattern as the third
        // argument.
        String stackTraceBody = Log.getStackTraceString(throwable);
        logger.error("[%s] %s, %s", tag, content, stackTraceBody);
    }

    public static void logWarnWithStack(String tag, String content, Throwable throwable) {
        String stackTraceBody = Log.getStackTraceString(throwable);
        logger.warn("[%s] %s, %s", tag, content, stackTraceBody);
    }
}
