/*
 * Static wrappers over MMKV key-value storage, where each call opens the store named by mmkvId and
 * reads or writes one typed key.
 */
package app.tracking2;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class SharedPrefs {

    public static void putInt(String mmkvId, String key, int value) {
        MMKV.mmkvWithID(mmkvId).encode(key, value);
    }

    /**
     * Falls back to defValue when the store cannot be opened, and also, as MMKV does, when the key
     * is absent.
     */
    public static int getInt(String mmkvId, String key, int defValue) {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeInt(key, defValue);
        }
        return defValue;
    }

    public static void putLong(String mmkvId, String key, long value) {
        MMKV.mmkvWithID(mmkvId).encode(key, value);
    }

    public static long getLong(String mmkvId, String key, long defValue) {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeLong(key, defValue);
        }
        return defValue;
    }

    public static void putString(String mmkvId, String key, String value) {
        MMKV.mmkvWithID(mmkvId).encode(key, value);
    }

    public static String getString(String mmkvId, String key, String defValue) {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeString(key, defValue);
        }
        return defValue;
    }

    public static void putBoolean(String mmkvId, String key, boolean value) {
        MMKV.mmkvWithID(mmkvId).encode(key, value);
    }

    public static boolean getBoolean(String mmkvId, String key, boolean defValue) {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId);
        if (mmkv != null) return mmkv.decodeBool(key, defValue);
        return defValue;
    }

    /**
     * Parcelable values are stored through MMKV's parcel serialisation and are read back with
     * getParcelable using the same class.
     */
    public static void putParcelable(String mmkvId, String key, Parcelable value) {
        MMKV.mmkvWithID(mmkvId).encode(key, value);
    }

    /**
     * Returns null rather than a default when the store cannot be opened, since there is no
     * default parameter; tClass tells MMKV which Parcelable type to rebuild.
     */
    public static <T extends Parcelable> T getParcelable(String mmkvId, String key, Class<T> tClass) {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId);
        if (mmkv != null)
            return mmkv.decodeParcelable(key, tClass);
        return null;
    }

}
