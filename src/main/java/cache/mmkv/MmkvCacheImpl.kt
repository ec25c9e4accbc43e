/*
 * Backs a key-value cache interface with three stores, chosen by method family. Only the
 * serial_orderid key touches a fourth store, and setString writes that key to two. No state is
 * shared between calls beyond what the stores keep. The table-scoped getters and setters reject a
 * null or empty table name, or a null key, up front: they return the caller's default or write
 * nothing. Several methods pass Long values through Int storage, so only values within Int range
 * read back unchanged.
 */
package cache.mmkv

import app.context.TrackerProvider
import app.order.config.SolteTixConfigStore
import app.tracking2.SharedPrefs
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import flutter.cache.CacheStore
import storage.MultiTableCache

/**
 * [CacheStore] 的 MMKV 版实现：分表键（`tableName, keyName`）读写走 [SharedPrefs]，写入失败时上报埋点；
 * 扁平单键读写走 [ImConfigPreferences] 单例；按表的整型 / 长整型读写走 [MultiTableCache]。
 * `serial_orderid` 单独交给 [SolteTixConfigStore]。
 */
open class MmkvCacheImpl : CacheStore {

    private var tag: String = "CacheUniNativeImpl"

    override fun getString(key: String?): String {
        // serial_orderid is read only from SolteTixConfigStore, never from ImConfigPreferences.
        return if ("serial_orderid" == key) {
            SolteTixConfigStore.getInstance().serialOrderId
        } else {
            ImConfigPreferences.getInstance().getString(key, "")
        }
    }

    override fun setString(key: String?, value: String?) {
        // serial_orderid is written to SolteTixConfigStore and then also to ImConfigPreferences,
        // so both stores hold it.
        if ("serial_orderid" == key) {
            SolteTixConfigStore.getInstance().saveSerialOrderId(value)
        }
        ImConfigPreferences.getInstance().setString(key, value)
    }

    /**
     * Passes the key through unchecked, unlike setBool, which writes nothing when the key is null.
     */
    override fun getBool(key: String?, defaultValue: Boolean): Boolean {
        return ImConfigPreferences.getInstance().getBoolean(key, defaultValue)
    }

    override fun setBool(key: String?, value: Boolean) {
        if (key != null) {
            ImConfigPreferences.getInstance().setBoolean(key, value)
        }
    }

    override fun getCachedBool(tableName: String?, keyName: String?, defaultValue: Boolean): Boolean {
        // An empty key name is still accepted; only the table name is checked for emptiness.
        if (tableName.isNullOrEmpty() || keyName == null) {
            return defaultValue
        }
        return SharedPrefs.getBoolean(tableName, keyName, defaultValue)
    }

    override fun getCachedInt(tableName: String?, keyName: String?, defaultValue: Long): Long {
        if (tableName.isNullOrEmpty() || keyName == null) {
            return defaultValue
        }
        // The Long default is narrowed with toInt, so a default of 3_000_000_000 becomes
        // -1294967296 before the lookup; the stored Int is then widened back to Long.
        return SharedPrefs.getInt(tableName, keyName, defaultValue.toInt()).toLong()
    }

    override fun getCachedStringOr(tableName: String?, keyName: String?, defaultValue: String?): String? {
        if (tableName.isNullOrEmpty() || keyName == null) {
            return defaultValue
        }
        return SharedPrefs.getString(tableName, keyName, defaultValue)
    }

    override fun putCachedBool(tableName: String?, keyName: String?, keyValue: Boolean) {
        if (tableName.isNullOrEmpty() || keyName == null) {
            return
        }
        // A failed write is caught and reported, not rethrown, so callers get no sign that the
        // value was not stored; the report carries table, key and value.
        try {
            SharedPrefs.putBoolean(tableName, keyName, keyValue)
        } catch (e: Exception) {
            TrackerProvider.byName("Flutter\u539f\u751f\u516c\u5171\u5e93").trackWithParams(
                "\u8bbe\u7f6eMMKV\u5e03\u5c14\u7f13\u5b58\u5f02\u5e38", hashMapOf<String, Any?>(
                    "tableName" to tableName,
                    "keyName" to keyName,
                    "keyValue" to keyValue,
                )
            )
        }
    }

    override fun putCachedInt(tableName: String?, keyName: String?, keyValue: Long) {
        if (tableName.isNullOrEmpty() || keyName == null) {
            return
        }
        try {
            // The value is narrowed with toInt before storing, yet the report below carries the
            // original Long keyValue.
            SharedPrefs.putInt(tableName, keyName, keyValue.toInt())
        } catch (e: Exception) {
            TrackerProvider.byName("Flutter\u539f\u751f\u516c\u5171\u5e93").trackWithParams(
                "\u8bbe\u7f6eMMKV\u6574\u578b\u7f13\u5b58\u5f02\u5e38", hashMapOf<String, Any?>(
                    "tableName" to tableName,
                    "keyName" to keyName,
                    "keyValue" to keyValue,
                )
            )
        }
    }

    override fun putCachedString(tableName: String?, keyName: String?, keyValue: String?) {
        if (tableName.isNullOrEmpty() || keyName == null) {
            return
        }
        try {
            // A null keyValue is passed on to SharedPrefs as is; only table and key are guarded.
            SharedPrefs.putString(tableName, keyName, keyValue)
        } catch (e: Exception) {
            TrackerProvider.byName("Flutter\u539f\u751f\u516c\u5171\u5e93").trackWithParams(
                "\u8bbe\u7f6eMMKV\u5b57\u7b26\u4e32\u7f13\u5b58\u5f02\u5e38", hashMapOf<String, Any?>(
                    "tableName" to tableName,
                    "keyName" to keyName,
                    "keyValue" to keyValue,
                )
            )
        }
    }

    /**
     * Unlike getBool, the default here is fixed at false.
     */
    override fun getConfigBool(key: String?): Boolean {
        return ImConfigPreferences.getInstance().getBoolean(key, false)
    }

    override fun getConfigInt(key: String?): Long {
        return ImConfigPreferences.getInstance().getInt(key, 0).toLong()
    }

    /**
     * The default is narrowed to Int for the lookup, as in getCachedInt.
     */
    override fun getConfigIntOr(key: String?, defaultValue: Long): Long {
        return ImConfigPreferences.getInstance().getInt(key, defaultValue.toInt()).toLong()
    }

    override fun putConfigInt(key: String?, value: Long) {
        if (key == null) {
            return
        }
        ImConfigPreferences.getInstance().setInt(key, value.toInt())
    }

    /**
     * Always 0.0; nothing is read from storage.
     */
    override fun getDefaultDouble(): Double {
        return 0.0
    }

    /**
     * Neither table nor key is checked here, while putInt checks only the key; 0 is passed as the
     * default.
     */
    override fun getInt(tableName: String?, keyName: String?): Long {
        return MultiTableCache.forTable(tableName).getInt(keyName, 0).toLong()
    }

    override fun putInt(tableName: String?, keyName: String?, keyValue: Long) {
        if (keyName == null) {
            return
        }
        MultiTableCache.forTable(tableName).putInt(keyName, keyValue.toInt())
    }

    /**
     * Reads and writes the full 64-bit value, unlike getInt and putInt, which go through Int.
     */
    override fun getLong(tableName: String?, keyName: String?): Long {
        return MultiTableCache.forTable(tableName).getLong(keyName, 0L)
    }

    override fun putLong(tableName: String?, keyName: String?, keyValue: Long) {
        if (keyName == null) {
            return
        }
        MultiTableCache.forTable(tableName).putLong(keyName, keyValue)
    }

}
