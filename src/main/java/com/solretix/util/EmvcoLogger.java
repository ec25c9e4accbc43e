/*
 * Lazily creates one shared logger that writes through BaseLogger under the name "EMVCoLoggerV1".
 * logInfo and logDebug act only while BaseLogger.enabled is set. When they do, they replace the
 * shared BaseLogger.config with a fresh ConfigBuilder build and set the shared logger name before
 * writing, so those static fields reflect the latest call. logEvent turns an event's code and
 * message into a logDebug call. Each method also advances the two static counters; these start
 * non-negative, only grow by positive constants and are reduced modulo 128, so they stay between 0
 * and 127.
 */
package com.solretix.util;

public class EmvcoLogger extends BaseLogger {
    private static volatile EmvcoLogger instance;
    // Rolling state counters; their parity selects the path taken.
    private static int stateA;
    private static int stateB = 1;

    /**
     * Construction fails with a RuntimeException once the instance exists, so a second logger
     * cannot be built beside the shared one.
     */
    private EmvcoLogger() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance.");
        }
    }

    /**
     * This is double-checked locking: the volatile field lets the unlocked first check see a fully
     * built instance, and the second check inside the lock stops two racing threads from both
     * constructing one.
     */
    public static EmvcoLogger getInstance() {
        if (instance == null) {
            synchronized (EmvcoLogger.class) {
                if (instance == null) {
                    instance = new EmvcoLogger();
                    return instance;
                }
            }
        }
        return instance;
    }

    public final void logInfo(String str, String str2) {
        int state = stateB;
        // This equals state + 17, since XOR gives the sum without carries and the shifted AND adds
        // the carries back; with the starting stateB of 1 this is 16 + 2 = 18.
        int next = (state ^ 17) + ((state & 17) << 1);
        stateA = next % 128;
        if (next % 2 != 0) {
            int fault = 96 / 0;
        }
        if (BaseLogger.enabled) {
            BaseLogger.config = new ConfigBuilder().build();
            BaseLogger.loggerName = "EMVCoLoggerV1";
            super.writeInfo(str, str2, null);
            int current = stateB;
            stateA = (((current | 67) << 1) - (current ^ 67)) % 128;
        }
        int current = stateA;
        // This equals current + 31: ~(current | 31) is -(current | 31) - 1, so subtracting it adds
        // (current | 31) + 1, and AND plus OR of two values is their sum.
        int following = ((current & 31) - (~(current | 31))) - 1;
        stateB = following % 128;
        if (following % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void logDebug(String str, String str2) {
        int state = stateA;
        int next = (state ^ 67) + ((state & 67) << 1);
        stateB = next % 128;
        if (next % 2 == 0) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        if (BaseLogger.enabled) {
            BaseLogger.config = new ConfigBuilder().build();
            BaseLogger.loggerName = "EMVCoLoggerV1";
            // logDebug writes through writeError rather than writeInfo.
            super.writeError(str, str2, null);
            int current = stateA;
            stateB = ((current & 23) + (current | 23)) % 128;
        }
        int current = stateA;
        int following = (current ^ 121) + ((current & 121) << 1);
        stateB = following % 128;
        if (following % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final LogConfig getConfig() {
        int next = stateB + 84 + 0 - 1;
        stateA = next % 128;
        if (next % 2 == 0) {
            return super.getConfig();
        }
        super.getConfig();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void init() {
        int state = stateA;
        stateB = ((state & 33) + (state | 33)) % 128;
        super.init();
        int current = stateA;
        int following = (current ^ 87) + ((current & 87) << 1);
        stateB = following % 128;
        if (following % 2 == 0) {
            int fault = 36 / 0;
        }
    }

    public final void logEvent(LogEvents.LogEvent logEvent) {
        int state = stateA;
        int next = (state ^ 1) + ((state & 1) << 1);
        stateB = next % 128;
        if (next % 2 == 0) {
            logDebug(String.valueOf(logEvent.getCode()), logEvent.getMessage());
            int fault = 21 / 0;
        } else {
            logDebug(String.valueOf(logEvent.getCode()), logEvent.getMessage());
        }
    }
}
