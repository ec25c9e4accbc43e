/*
 * Contract for a key-value store with typed getters that take defaults, put and remove operations,
 * and set methods that return the store so edits can be chained before apply(callback).
 */
package storage.prefs;

public interface Storage extends prefs.Preferences {

    interface ApplyCallback {

        /**
         * Runs on the store operation.
         *
         * @param status The status of the store operation, true -> store success, otherwise store fail.
         */
        void  onApplied(boolean status);
    }

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    String getString(String key, String defValue);

    @Deprecated
    Object getObject(String key, Object defValue);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    @Deprecated
    void putObject(String key, Object value);

    void remove(String key);

    void apply(ApplyCallback callback);

    void clear();

    /**
     * In SharedPreferencesStorage these only stage values; apply(callback) persists them.
     */
    Storage setBoolean(String key, boolean value);

    Storage setInt(String key, int value);

    Storage setLong(String key, long value);

    Storage setString(String key, String value);

}
