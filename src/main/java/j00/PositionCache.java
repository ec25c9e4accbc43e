/*
 * Persists one last-known position as a JSON string in a named preference store, and reads it back
 * only while it is fresh. savePosition writes latitude, longitude, altitude and the current time
 * under a single key. loadPosition parses that entry and returns it if it is at least 0 and under
 * 1,800,000 time units old; otherwise it blanks the stored string. Errors in either direction are
 * printed and swallowed, so callers see null or a save that did not happen.
 */
package j00;

import android.text.TextUtils;

import storage.prefs.PrefsManager;

import org.json.JSONObject;

import driver.support.TimeUtils;

final class PositionCache {
    private static final String KEY_POSITION = "driver_position";
    private static final String KEY_POSITION_SAVE_TIME = "driver_position_save_time";
    private static final String KEY_POSITION_LAT = "driver_position_lat";
    private static final String KEY_POSITION_LNG = "driver_position_lng";
    private static final String KEY_POSITION_ASL = "driver_position_asl";
    private final PreferenceStore preferenceStore = new PreferenceStore();

    public CachedPosition loadPosition() {
        try {
            String cached = this.preferenceStore.getString(KEY_POSITION, "");
            if (!TextUtils.isEmpty(cached)) {
                JSONObject json = new JSONObject(cached);
                CachedPosition cachedPosition = new CachedPosition();
                cachedPosition.saveTime = json.optLong(KEY_POSITION_SAVE_TIME, 0L);
                // Example: saved at 10,000 and now 20,000 gives an age of 10,000, inside the
                // window. A save time later than now gives a negative age and is treated as stale.
                long age = TimeUtils.currentTimeMillis() - cachedPosition.saveTime;
                if (age < 1800000L && age >= 0L) {
                    cachedPosition.latitude = json.optDouble(KEY_POSITION_LAT, 0.0);
                    cachedPosition.longitude = json.optDouble(KEY_POSITION_LNG, 0.0);
                    // Missing fields default to 0.0 for the coordinates and -1.0 for altitude,
                    // matching LocationInfo2's marker for an unknown altitude.
                    cachedPosition.altitude = json.optDouble(KEY_POSITION_ASL, -1.0);
                    return cachedPosition;
                }
                // Stale or future-dated entries are blanked so later loads skip parsing. A missing
                // save time reads as 0, which also ends here once the clock is past the window.
                this.preferenceStore.putString(KEY_POSITION, "");
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites the previous entry every time, since all data lives under one key.
     */
    public void savePosition(double latitude, double longitude, double altitude) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_POSITION_LAT, latitude);
            json.put(KEY_POSITION_LNG, longitude);
            json.put(KEY_POSITION_ASL, altitude);
            json.put(KEY_POSITION_SAVE_TIME, TimeUtils.currentTimeMillis());
            this.preferenceStore.putString(KEY_POSITION, json.toString());
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private PositionCache() {
    }

    public static PositionCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Thin wrapper over PrefsManager for the locate_data store, created once per PositionCache.
     */
    private static final class PreferenceStore {
        private final PrefsManager preferences;

        public String getString(String key, String defaultValue) {
            return this.preferences.getString(key, defaultValue);
        }

        public void putString(String key, String value) {
            this.preferences.putString(key, value);
        }

        public PreferenceStore() {
            this.preferences = PrefsManager.forName("locate_data");
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization guarantees only one instance even across threads.
     */
    private static class SingletonHolder {
        private static final PositionCache INSTANCE = new PositionCache();

        private SingletonHolder() {
        }
    }

}
