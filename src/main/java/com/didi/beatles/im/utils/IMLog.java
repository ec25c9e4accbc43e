package com.didi.beatles.im.utils;

import com.didi.sdk.logging.LoggerFactory;

import logcore.Logger2;

/**
 * The messaging module's log, written to the app's log under "IM".
 */
public final class IMLog {

    private static final Logger2 LOGGER = LoggerFactory.getLogger("IM");

    private IMLog() {
    }

    public static void log(String message) {
        LOGGER.info(message);
    }

    public static void log(String tag, String message) {
        LOGGER.info(tag + " " + message);
    }

    public static void b(String message) {
        LOGGER.info(message);
    }

    public static void d(String message) {
        LOGGER.debug(message);
    }

    public static void d(String tag, String message) {
        LOGGER.debug(tag + " " + message);
    }

    public static void debug(String message) {
        LOGGER.debug(message);
    }

    public static void debug(String tag, String message) {
        LOGGER.debug(tag + " " + message);
    }

    public static void info(String tag, String message) {
        LOGGER.info(tag + " " + message);
    }

    public static void warn(String message) {
        LOGGER.warn(message);
    }

    public static void error(String tag, String message) {
        LOGGER.error(tag + " " + message);
    }

    public static void error(String tag, String message, Throwable e) {
        LOGGER.error(tag + " " + message, e);
    }

    public static void errorTrace(String tag, Throwable e) {
        LOGGER.error(tag, e);
    }

    public static void logException(Throwable e) {
        LOGGER.error("exception", e);
    }

    public static void warn(String tag, String message) {
        LOGGER.warn(tag + " " + message);
    }

    public static void c(String tag, String message) {
        LOGGER.info(tag + " " + message);
    }

    public static void logTagged(String tag, String message) {
        LOGGER.info(tag + " " + message);
    }
}
