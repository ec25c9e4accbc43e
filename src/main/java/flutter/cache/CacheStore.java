package flutter.cache;

/**
 * The native key-value store that the Flutter side reads and writes through
 * {@link CacheUniNativeChannels}: single keys in the app's settings, keys in named tables, and
 * whole-width numbers in named tables.
 */
public interface CacheStore {

    String getString(String key);

    void setString(String key, String value);

    boolean getBool(String key, boolean defaultValue);

    void setBool(String key, boolean value);

    boolean getCachedBool(String tableName, String keyName, boolean defaultValue);

    long getCachedInt(String tableName, String keyName, long defaultValue);

    String getCachedStringOr(String tableName, String keyName, String defaultValue);

    void putCachedBool(String tableName, String keyName, boolean keyValue);

    void putCachedInt(String tableName, String keyName, long keyValue);

    void putCachedString(String tableName, String keyName, String keyValue);

    boolean getConfigBool(String key);

    long getConfigInt(String key);

    long getConfigIntOr(String key, long defaultValue);

    void putConfigInt(String key, long value);

    /** What the Flutter side reads as its Lottie frame rate value. */
    double getDefaultDouble();

    long getInt(String tableName, String keyName);

    void putInt(String tableName, String keyName, long keyValue);

    long getLong(String tableName, String keyName);

    void putLong(String tableName, String keyName, long keyValue);
}
