package com.didichuxing.omega.sdk.common;

/** Where the analytics SDK's log lines go besides logcat: the host's logger, when it sets one. */
public final class LogHolder {

    public static volatile Logger logger;

    private LogHolder() {
    }

    public interface Logger {
        /** priority as android.util.Log's. */
        void log(int priority, String message, Throwable throwable);
    }
}
