/*
 * Persists package beans in an MMKV store keyed by each bean's key, plus a second store that is
 * only handed out for debugging. init must succeed first. Until then both stores are null, every
 * call silently does nothing, and getAllPkgs returns null.
 */
package app.alranex.util

import android.text.TextUtils
import app.logging.PkgLogger
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.tencent.mmkv.MMKV
import java.util.HashMap

object PkgStore {

    private var store: MMKV? = null

    private var debugStore: MMKV? = null

    /**
     * Returns false if MMKV.initialize throws, which leaves both stores unset so later calls do
     * nothing.
     */
    fun init(): Boolean{
        try {
            MMKV.initialize(DownloadMgr.getContext())
        } catch (t: Throwable){
            return false
        }
        store = MMKV.mmkvWithID("downloadpkg")
        debugStore = MMKV.mmkvWithID("downloadpkg-debug")
        return true
    }

    /**
     * Beans with an empty key are not stored, and encode failures are logged rather than thrown.
     * Saving the same key again replaces the earlier value.
     */
    fun savePkg(pkgsBean: UpdateBean.PkgsBean){
        try {
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                store?.encode(pkgsBean.key, pkgsBean)
            }
        } catch (e: Exception) {
            PkgLogger.logError("MMKVUtils putPkg 失败：", e)
        }
    }



    fun removePkg(pkgBean: UpdateBean.PkgsBean) {
        if (!TextUtils.isEmpty(pkgBean.key)) {
            store?.remove(pkgBean.key)
        }
    }

    /**
     * Returns null for an empty key, a missing entry or a decode error, and decode errors are
     * logged.
     */
    private fun decodePkg(key: String) :UpdateBean.PkgsBean? {
        var pkgsBean :UpdateBean.PkgsBean? = null
        try {
            if (!TextUtils.isEmpty(key)) {
                pkgsBean = store?.decodeParcelable(key, UpdateBean.PkgsBean::class.java)
            }
        } catch (e: Exception) {
            PkgLogger.logError("MMKVUtils putPkg getPkg：", e)
        }
        return pkgsBean
    }

    /**
     * Keys whose value cannot be decoded are skipped, and an exception during iteration still
     * returns the entries gathered so far. Returns null only when the store is unset or yields no
     * key list.
     */
    fun getAllPkgs(): HashMap<String, UpdateBean.PkgsBean>? {
        store?.allKeys()?.let { keys ->
            val ret = HashMap<String, UpdateBean.PkgsBean>()
            try {
                keys.forEach { key ->
                    val bean = decodePkg(key)
                    if(null != bean){
                        ret[key] = bean
                    }
                }
            } catch (e: Exception) {
                PkgLogger.logError("MMKVUtils getAllPkg 失败：", e)
            }
            return ret
        }
        return null
    }

    /**
     * Clears only the main store and leaves the debug store untouched.
     */
    fun clearAll(){
        store?.clearAll()
    }

    fun getDebugStore() : MMKV?{
        return debugStore
    }
}
