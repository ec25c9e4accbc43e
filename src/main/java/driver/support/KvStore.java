/*
 * Gives static access to MMKV stores. Each tag names a separate instance, which is looked up with
 * mmkvWithID on every call. Reads return the given default when no instance comes back. Writes
 * call encode directly, without that null check.
 */
package driver.support;

import com.tencent.mmkv.MMKV;

public class KvStore {

    public static boolean getBoolean(String tag, String key, boolean defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(tag);
        if (mmkv != null) {
            return mmkv.decodeBool(key, defaultValue);
        }
        return defaultValue;
    }

    public static long getLong(String tag, String key, long defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(tag);
        if (mmkv != null) {
            return mmkv.decodeLong(key, defaultValue);
        }
        return defaultValue;
    }

    public static String getString(String tag, String key, String defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(tag);
        if (mmkv != null) {
            return mmkv.decodeString(key, defaultValue);
        }
        return defaultValue;
    }

    public static void putBoolean(String tag, String key, boolean value) {
        MMKV.mmkvWithID(tag).encode(key, value);
    }

    public static void putLong(String tag, String key, long value) {
        MMKV.mmkvWithID(tag).encode(key, value);
    }

    public static void putString(String tag, String key, String value) {
        MMKV.mmkvWithID(tag).encode(key, value);
    }
}
