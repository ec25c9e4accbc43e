/*
 * Stand-in for the location SDK's debug log (the location engine is not served): writes to
 * android.util.Log.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.util.Log;

public final class DLog {
    private static final String TAG = "LocSDK";

    private DLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
