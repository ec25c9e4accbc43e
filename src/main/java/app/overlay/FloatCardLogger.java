package app.overlay;

import floatwindow.FloatWindowManager;

/**
 * 悬浮窗 debug 日志
 */
public class FloatCardLogger {

    /**
     * Routes through FloatWindowManager, so its logging settings decide whether anything is
     * written.
     */
    public static void logDebug(String message, Object... args) {
        FloatWindowManager.getInstance().log(message, args);
    }
}
