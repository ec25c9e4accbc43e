package prefs;

/**
 * A named key-value store: get* read, put* write at once, set* stage a change and return the
 * store for chaining. storage.prefs.Storage is the full form of it.
 */
public interface Preferences {

    /**
     * Told the key of each value that changes in the store.
     */
    interface Listener {
        void onChanged(String key);
    }

    boolean getBoolean(String key, boolean defValue);

    long getLong(String key, long defValue);

    String getString(String key, String defValue);

    void putBoolean(String key, boolean value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void clear();

    void registerListener(Listener listener);

    Preferences setBoolean(String key, boolean value);

    Preferences setInt(String key, int value);

    Preferences setLong(String key, long value);

    Preferences setString(String key, String value);
}
