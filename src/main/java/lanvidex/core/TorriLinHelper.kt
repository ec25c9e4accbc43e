/*
 * TorriLinHelper is a shared helper that interprets update replies and resolves resource paths to
 * files inside downloaded packages. handleUpdateResponse receives the body posted by
 * DownloadService.getUpdates, finishes that request's tracking record and feeds each returned
 * package to PkgManager.handlePkgData. getPkgFile looks up the owning package and its manifest in
 * PkgManager's in-memory maps, falling back to the offline cache. It returns a file only when it
 * exists and the package's localVersion equals version. Otherwise it reports a hit failure and
 * asks PkgManager to download the package on demand.
 */
package lanvidex.core

import android.text.TextUtils
import app.logging.PkgLogger
import app.alranex.util.FileUtils
import app.alranex.util.PkgPaths
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.ManifestBean
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.didichuxing.pkg.download.pojo.UpdateResponse
import com.google.gson.GsonBuilder
import performance.PerformanceReporter
import tracking.PkgTracker
import java.io.File
import java.io.IOException

class TorriLinHelper {

    private val tag = "TorriLinHelper"

    companion object {
        val instance: TorriLinHelper = Holder.instance
    }

    private object Holder {
        val instance = TorriLinHelper()
    }

    /**
 * 解析 manifest 的 JSON 字符串
 */
    fun parseManifest(
        str: String
    ): UpdateBean.PkgsBean? {
        // A fresh Gson is built per call. Any parse exception is logged and turned into null.
        return try {
            val gson = GsonBuilder().create()
            gson.fromJson(str, UpdateBean.PkgsBean::class.java)
        } catch (e: Exception) {
            PkgLogger.instance.log("$tag  parseManifestFromJsonStr解析错误:", e)
            null
        }
    }

    fun handleUpdateResponse(monitor: PerformanceReporter?, responseString: String) {
        try {
            val gson = GsonBuilder().create()

            // A non-zero errno finishes tracking as a failure, using the server's errmsg and
            // errno.
            val updateResponse = gson.fromJson(responseString, UpdateResponse::class.java)
            if (updateResponse.errno != 0) {
                PkgLogger.instance.log("$tag getUpdates:${updateResponse.errmsg}")
                PkgTracker.reportFinish(
                    monitor,
                    EngineItem.CommonIndicator.UPDATE_CONFIG,
                    false,
                    updateResponse.errmsg,
                    updateResponse.errno
                )
                return
            }
            // Success is reported before data is inspected, so a reply with no data or no packages
            // still counts as a successful config request.
            PkgTracker.reportFinish(monitor, EngineItem.CommonIndicator.UPDATE_CONFIG, true)

            if (updateResponse.data == null) {
                PkgLogger.instance.log("$tag getUpdates:data is null")
                return
            }

            // An empty package list is treated the same as a missing one.
            if (updateResponse.data.pkgs == null || updateResponse.data.pkgs.size <= 0) {
                PkgLogger.instance.log("$tag getUpdates:data.pkgs is null")
                return
            }
            updateResponse.data.pkgs.forEach {
                PkgManager.instance.handlePkgData(it)
            }
        } catch (e: Exception) {
            // If parsing throws before either reportFinish call, the monitor gets no finish
            // record. The exception is only logged.
            PkgLogger.instance.log("$tag  getUpdates解析错误:", e)
        }
    }

    /**
 * 找到离线包里的配置信息
 */
    @Throws(IOException::class)
    fun readConfigFromDir(configDir: File): String {
        // The config always has the fixed name offline_pkg.conf in configDir. A missing file
        // returns an empty string, while read errors propagate as IOException.
        val file = File(configDir, "offline_pkg.conf")
        if (!file.exists()) {
            PkgLogger.instance.log("$tag readConfigFromDir configFile is not exist: ${file.absolutePath}")
            return ""
        }

        return FileUtils.instance.readFileToString(file)
    }

    /**
 * 获取离线包文件
 *
 * @param resource 资源文件相对路径
 * @param monitor 性能计算
 */
    fun getPkgFile(resource: String, monitor: Boolean = true): File? {
        // The in-memory resource map is checked first. The cache path below is used only when it
        // has no entry.
        var pkgInfo: UpdateBean.PkgsBean? = PkgManager.instance.getPkgByResource()[resource]

        val pkgFile: File?
        var pkgManifest: ManifestBean?
        var innerMonitor: PerformanceReporter? = null
        if (pkgInfo == null) {
            pkgInfo = PkgManager.instance.getOfflineCache()?.findPkg(resource)
            if (pkgInfo == null) {
                // Even with no package found, a monitor with null key and version is created so
                // the miss is still reported.
                if (monitor && DownloadMgr.isTrackEnabled()) {
                    innerMonitor = PkgTracker.resourcePerformance(null, null, resource)
                }
                innerMonitor?.start(EngineItem.CommonIndicator.BUNDLE_HIT, PkgTracker.paramsFor(null))
                val msg = "$tag getPkgFileFromDir pkg is null。${resource}"
                PkgLogger.instance.log(msg)
                // -39977 is used for every lookup failure (no package, no manifest, empty target).
                // -39978 marks a stale local version and -39979 a missing file.
                innerMonitor?.finish(
                    EngineItem.CommonIndicator.BUNDLE_HIT,
                    false,
                    msg,
                    -39977,
                    PkgTracker.paramsFor(null)
                )
                return null
            }

            // Create performance monitor
            if (monitor && DownloadMgr.isTrackEnabled()) {
                innerMonitor =
                    PkgTracker.resourcePerformance(pkgInfo.key, pkgInfo.version, resource)
            }

            innerMonitor?.start(EngineItem.CommonIndicator.BUNDLE_HIT, PkgTracker.paramsFor(pkgInfo.type))

            // Packages found through the cache take their manifest from the cache too. In-memory
            // packages use getManifest.
            pkgManifest =
                PkgManager.instance.getOfflineCache()?.findManifest(resource)
        } else {
            // Create performance monitor
            if (monitor && DownloadMgr.isTrackEnabled()) {
                innerMonitor =
                    PkgTracker.resourcePerformance(pkgInfo.key, pkgInfo.version, resource)
            }

            innerMonitor?.start(EngineItem.CommonIndicator.BUNDLE_HIT, PkgTracker.paramsFor(pkgInfo.type))
            pkgManifest = getManifest(resource)
        }


        if (pkgManifest == null) {
            val msg = "$tag getPkgFileFromDir pkgManifest is null。${resource}"
            PkgLogger.instance.log(msg)
            innerMonitor?.finish(
                EngineItem.CommonIndicator.BUNDLE_HIT,
                false,
                msg,
                -39977,
                PkgTracker.paramsFor(pkgInfo.type)
            )
            return null
        }
        if (TextUtils.isEmpty(pkgManifest.target)) {
            val msg = "$tag getPkgFileFromDir pkgManifest.target is null。${resource}"
            PkgLogger.instance.log(msg)
            innerMonitor?.finish(
                EngineItem.CommonIndicator.BUNDLE_HIT,
                false,
                msg,
                -39977,
                PkgTracker.paramsFor(pkgInfo.type)
            )
            return null
        }


        //判断文件是否存在
        pkgFile = File(PkgPaths.instance.getPkgDir(pkgInfo), pkgManifest.target)
        // A hit needs both the file on disk and matching versions. For example, version "3" with
        // localVersion "3" succeeds.
        if (pkgFile.exists() && pkgInfo.localVersion == pkgInfo.version) {
            innerMonitor?.finish(
                EngineItem.CommonIndicator.BUNDLE_HIT,
                true,
                "",
                0,
                PkgTracker.paramsFor(pkgInfo.type)
            )
            PkgLogger.instance.log("$tag getPkgFileFromDir ${resource},成功。path:${pkgFile.absolutePath}")


            return pkgFile
        } else if (pkgFile.exists() && pkgInfo.version != pkgInfo.localVersion) {//本地缓存的版本并非最新的
            val msg = "$tag getPkgFileFromDir offline-pkg local version is not the latest version。${resource}"
            innerMonitor?.finish(
                EngineItem.CommonIndicator.BUNDLE_HIT,
                false,
                msg,
                -39978,
                PkgTracker.paramsFor(pkgInfo.type)
            )
            PkgLogger.instance.log(msg)
            PkgManager.instance.onDemandDownloadPkg(pkgInfo)
            return null
        } else {
            val msg = "$tag getPkgFileFromDir offline-pkg is not exists。${resource}"
            innerMonitor?.finish(
                EngineItem.CommonIndicator.BUNDLE_HIT,
                false,
                msg,
                -39979,
                PkgTracker.paramsFor(pkgInfo.type)
            )
            PkgLogger.instance.log(msg)
            PkgManager.instance.onDemandDownloadPkg(pkgInfo)
        }
        return null
    }


    /**
     * This looks only at PkgManager's in-memory manifest map and returns null when the resource is
     * absent. The offline cache is not consulted.
     */
    fun getManifest(resource: String): ManifestBean? {
        return PkgManager.instance.getManifestByResource()[resource]
    }
}
