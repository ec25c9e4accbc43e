/*
 * Parses longs without throwing: malformed or null input returns a default, and the error is
 * logged only in debuggable builds.
 */
package com.didiglobal.driver.core.support.util;

import android.util.Log;

import com.didichuxing.driver.sdk.DriverApplication;

public class SafeNumberParser {
    private static void logParseError(Exception e) {
        if (DriverApplication.getInstance().isDebuggable()) {
            Log.e("SafeNumberParser", "parse error", e);
        }
    }

    public static long parseLongOr(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ex) {
            logParseError(ex);
            return defaultValue;
        }
    }

    /**
     * Uses 0 as the default, so a bad input cannot be told apart from a real zero.
     */
    public static long parseLong(String value) {
        return parseLongOr(value, 0);
    }
}
