package com.didi.flutter.nacho;

import android.util.Log;

/**
 * The container's log, under the tag "Nacho".
 */
public class NachoLogger {

    private static final String TAG = "Nacho";

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }

    public void error(String key, String message) {
        Log.e(TAG, key + ": " + message);
    }
}
