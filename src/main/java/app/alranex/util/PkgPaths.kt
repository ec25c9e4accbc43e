/*
 * Maps package beans to directories under two lazily resolved roots: a cache root for package
 * contents and a temp root for downloads. Both roots live in the app's external files storage,
 * falling back to internal storage. A package path is "type/key" when type is set and just key
 * otherwise, and the downloaded archive is pkgs.zip inside the temp directory.
 */
package app.alranex.util

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.io.File

object PkgPaths {

    /**
     * Memoized on first use, so the context passed to later calls is ignored. tempPath works the
     * same way.
     */
    private var cachePath = ""

    private var tempPath = ""

    private fun cacheFile(relativePath: String): File {
        return File(getCacheRoot(DownloadMgr.getContext()), relativePath)
    }

    private fun tempFile(relativePath: String): File {
        return File(getTempRoot(DownloadMgr.getContext()), relativePath)
    }

    fun getCacheRoot(context: Context): String {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // filesDir is used instead.
        if(TextUtils.isEmpty(cachePath)){
            cachePath = context.getExternalFilesDir("alranex")?.absolutePath?:
            File(context.filesDir, "alranex").absolutePath
        }
        return cachePath
    }

    /**
     * For example, type "h5" and key "home" give <cacheRoot>/h5/home, while an empty type gives
     * <cacheRoot>/home.
     */
    fun getPkgDir(dataBean: UpdateBean.PkgsBean): File {
        return when{
            !TextUtils.isEmpty(dataBean.type) -> {
                cacheFile(dataBean.type + File.separator + dataBean.key)
            }
            else -> {
                cacheFile(dataBean.key)
            }
        }
    }

    fun getTempPkgDir(dataBean: UpdateBean.PkgsBean): File {
        return when{
            !TextUtils.isEmpty(dataBean.type) -> {
                tempFile(dataBean.type + File.separator + dataBean.key)
            }
            else -> {
                tempFile(dataBean.key)
            }
        }
    }


    fun getTempRoot(context: Context): String {
        if(TextUtils.isEmpty(tempPath)){
            tempPath = context.getExternalFilesDir("pkgsdownload_temp")?.absolutePath?:
            File(context.filesDir, "pkgsdownload_temp").absolutePath
        }
        return tempPath
    }

    fun getPkgZipFile(pkgsBean: UpdateBean.PkgsBean) : File {
        return File(getTempPkgDir(pkgsBean), "pkgs.zip")
    }




}
