package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Safe mode's own preferences (crash count, last cache and data clear). The data clear keeps the
 * preference files whose names contain EXCLUDED_PREF_NAME, so these survive it.
 */
public final class SafeModePrefs {

    public static final String EXCLUDED_PREF_NAME = "safe_mode_prefs";
    public static final String CRASH_COUNT_KEY = "crash_count";
    public static final String CACHE_CLEAR_KEY = "cache_clear_time";
    public static final String DATA_CLEAR_KEY = "data_clear_time";

    private static volatile SafeModePrefs instance;

    private final SharedPreferences prefs;

    private SafeModePrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(EXCLUDED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SafeModePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SafeModePrefs.class) {
                if (instance == null) {
                    instance = new SafeModePrefs(context);
                }
            }
        }
        return instance;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /** Written at once: the process may end right after a crash. */
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }
}
