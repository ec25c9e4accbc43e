package com.zaldanix.safemodesdk;

/**
 * Safe mode's settings: the defaults below, and the server's config (read from JSON, field by
 * field) that says which recovery steps to take.
 */
public class SafeModeConfig {

    /** How long after the start (ms) a crash counts as a launch crash. */
    public static final long MONITOR_APP_LAUNCH_TIME = 10_000L;
    /** From this many launch crashes in a row the cache is cleared. */
    public static final int MODE_ONE_CRASH_LIMITS = 2;
    /** From this many launch crashes in a row the data is cleared. */
    public static final int MODE_TWO_CRASH_LIMITS = 3;
    /** A cache or data clear is not repeated within this time (ms). */
    public static final long CACHE_CLEAR_TIME_THRESHOLD = 24 * 60 * 60 * 1000L;
    /** When set, the data clear deletes CLEAR_FILE_NAME only. */
    public static boolean IS_SPECIFIC_PATH = false;
    public static String CLEAR_FILE_NAME = "";
    /** When the app started (SafeModeManager.init sets it). */
    public static long APPSTARTTIME = System.currentTimeMillis();

    private long monitorAppLaunchTime = MONITOR_APP_LAUNCH_TIME;
    private int modeTwoCrashLimits = MODE_TWO_CRASH_LIMITS;
    private boolean blockUi;
    private boolean needClearCache;
    private boolean needClearData;
    private boolean needHotfix;

    public long getMonitorAppLaunchTime() {
        return monitorAppLaunchTime;
    }

    public int getModeTwoCrashLimits() {
        return modeTwoCrashLimits;
    }

    public boolean isBlockUi() {
        return blockUi;
    }

    public boolean isNeedClearCache() {
        return needClearCache;
    }

    public boolean isNeedClearData() {
        return needClearData;
    }

    public boolean isNeedHotfix() {
        return needHotfix;
    }
}
