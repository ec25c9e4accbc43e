package prefs;

/**
 * The application's shared preference file read and written by key alone; a missing boolean
 * reads as false.
 */
public final class PreferenceStore {

    private static final BasePreferences STORE = new BasePreferences() {
        @Override
        protected String getPreferenceName() {
            return "preference_store";
        }
    };

    private PreferenceStore() {
    }

    public static boolean getBoolean(String key) {
        return STORE.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        STORE.putBoolean(key, value);
    }
}
