package utils;

import com.didi.sdk.logging.LoggerFactory;

/**
 * Log lines of the face and document capture screens, in the app's log.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void logException(Throwable e) {
        LoggerFactory.getLogger("SafetyGod").logThrowable("exception", e);
    }
}
