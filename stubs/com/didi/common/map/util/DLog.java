/*
 * Stand-in for the map SDK's debug log (the map renderer's API is not served): writes to
 * android.util.Log.
 */
package com.didi.common.map.util;

import android.util.Log;

public final class DLog {
    private static final String DEFAULT_TAG = "DMap";

    private DLog() {
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String format, Object... args) {
        String msg;
        try {
            msg = String.format(format, args);
        } catch (RuntimeException e) {
            msg = format;
        }
        Log.d(tag, String.valueOf(msg));
    }
}
