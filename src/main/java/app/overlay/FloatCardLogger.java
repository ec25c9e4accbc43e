package app.overlay;

import app.logger.LoggerDelegate;

/**
 * 悬浮窗 debug 日志
 */
public class FloatCardLogger {

    /**
     * Routes through LoggerDelegate, so the registered Logger's settings decide whether anything is
     * written.
     */
    public static void logDebug(String message, Object... args) {
        LoggerDelegate.getInstance().log(message, args);
    }
}
