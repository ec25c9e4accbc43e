package com.didi.hawaii.utils;

import com.fenrano.navigation.utils.HWLogWrapper;

/**
 * Records what the driver does on the navigation map (a drag, a tap) in the navigation's log.
 */
public final class ActionLogger {

    private static final String TAG = "ActionLogger";

    private ActionLogger() {
    }

    public static void record(String action) {
        HWLogWrapper.logDebug(TAG, action);
    }
}
