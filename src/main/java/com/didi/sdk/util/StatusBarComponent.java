package com.didi.sdk.util;

import android.content.Context;

/**
 * Small values kept across starts in the app's shared preferences, each under its key.
 */
public final class StatusBarComponent {

    private static final String FILE = "didi_sdk_store";

    private StatusBarComponent() {
    }

    public static void put(Context context, String key, Object value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    /** The kept value of key, or defaultValue when none is kept. */
    public static Object get(Context context, String key, Object defaultValue) {
        String value = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
        return value != null ? value : defaultValue;
    }
}
