/*
 * DownloadService is the single shared service that asks the server for package updates and
 * downloads package zips. getUpdates first passes shouldThrottleUpdates, which reads and moves
 * lastUpdateTime. It then builds the body and endpoint with buildUpdateRequest, posts them, and
 * hands any non-empty reply to TorriLinHelper.handleUpdateResponse. downloadPkgZip2 fetches one
 * zip into zipFile and passes it to PkgManager.handlePkgZip on success. Every failure path there
 * removes downloadUrl from PkgManager's running URLs, so the same URL can be requested again.
 */
package lanvidex.core

import android.os.SystemClock
import android.text.TextUtils
import app.logging.PkgLogger
import app.offline.OfflineHttpClient
import app.offline.ResponseCallback
import app.alranex.util.EventParamsFactory
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.http.Response
import com.didichuxing.pkg.download.pojo.UpdateBean
import performance.PerformanceReporter
import tracking.PkgTracker
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class DownloadService private constructor() {

    private val tag = "DownloadService"

    /**
     * Elapsed-realtime milliseconds of the last getUpdates call that was not throttled. Because it
     * starts at 0, the first interval is the device uptime, so a call 30 s after boot (30000 ms →
     * 30 s) is still throttled.
     */
    private var lastUpdateTime = 0L

    companion object {
        /**
         * All callers share this one instance, which is what lets lastUpdateTime throttle update
         * requests across the app.
         */
        val instance: DownloadService = Holder.instance
    }

    private object Holder {
        val instance = DownloadService()
    }

    /**
     * The success path leaves downloadUrl in the running set and forwards all seven arguments
     * unchanged to PkgManager.handlePkgZip.
     */
    fun downloadPkgZip2(
        pkg: UpdateBean.PkgsBean,
        zipFile: File,
        pkgTempDir: File,
        pkgCacheDir: File,
        downloadUrl: String,
        md5: String?,
        isIncrement: Boolean
    ) {
        try {
            // The background check runs before any tracking starts, so abandoned downloads are
            // never reported as started.
            if (1 == TimeFormatter.backgroundState) {
                PkgLogger.instance.log("${tag} downloadPkgZip(${isIncrement}) 下载失败：当前在后台!")
                PkgManager.instance.getRunningUrls().remove(downloadUrl)
                return
            }

            // The watcher exists only when tracking is enabled, and every later use is null-safe.
            val traceWatcher =
                if (DownloadMgr.isTrackEnabled()) PkgTracker.startPerformance(pkg.key, pkg.version) else null
            val params = PkgTracker.paramsFor(pkg.type)
            if (isIncrement) {
                // The flag is 1 only when this URL equals the second element of the package's
                // incrementUrl pair, otherwise 0. Full downloads do not get the key.
                params.put("is_increment", if (downloadUrl == pkg.incrementUrl?.second) 1 else 0)
            }


            traceWatcher?.start(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, params)
            OfflineHttpClient.instance.download(downloadUrl, zipFile, object : ResponseCallback {
                override fun onResponse(response: Response) {
                    // A download counts as failed only when errorMsg is non-empty. The status code
                    // alone never marks failure.
                    if (!TextUtils.isEmpty(response.errorMsg)) {
                        PkgLogger.instance.log("${tag} downloadPkgZip(${isIncrement})下载失败：${pkg.toString()},${response.errorMsg}")
                        // The reported code prefers statusCode, then errorCode, then -9977 when
                        // both are null.
                        traceWatcher?.finish(
                            EngineItem.CommonIndicator.DOWNLOAD_BUNDLE,
                            false,
                            response.errorMsg ?: "",
                            response.statusCode?.toInt() ?: response.errorCode?.toInt() ?: -9977,
                            params
                        )
                        PkgManager.instance.getRunningUrls().remove(downloadUrl)
                    } else {
                        traceWatcher?.finish(
                            EngineItem.CommonIndicator.DOWNLOAD_BUNDLE,
                            true,
                            "",
                            0,
                            params
                        )
                        PkgLogger.instance.log("${tag} (${isIncrement})模块下载成功：${pkg.toString()}")
                        PkgManager.instance.handlePkgZip(
                            zipFile, pkg, pkgTempDir, pkgCacheDir, downloadUrl, md5, isIncrement
                        )
                    }
                }
            })
        } catch (e: Exception) {
            // This catch covers exceptions thrown while starting tracking or the download call.
            e.printStackTrace()
            PkgLogger.instance.log("$tag downloadPkgZip(${isIncrement})error!", e)
            PkgManager.instance.getRunningUrls().remove(downloadUrl)
        }
    }


    fun getUpdates(event: String) {
        val now = SystemClock.elapsedRealtime()
        // A throttled call returns before a monitor is created, so it leaves no tracking record.
        if (shouldThrottleUpdates(now)) return

        var monitor: PerformanceReporter? = null
        if (DownloadMgr.isTrackEnabled()) {
            monitor = PkgTracker.startPerformance()
        }

        // This is called even when monitor is null because tracking is off.
        PkgTracker.reportStart(monitor, EngineItem.CommonIndicator.UPDATE_CONFIG)

        val (reqObj, url) = buildUpdateRequest(event)

        OfflineHttpClient.instance.post(url, reqObj, object : ResponseCallback {
            override fun onResponse(response: Response) {
                val data = response.originalData
                // Any non-empty body goes to handleUpdateResponse, which parses it and reports
                // success or failure on the same monitor.
                if (data != null && data.isNotEmpty()) {
                    val str = String(data, Charsets.UTF_8)
                    PkgLogger.instance.log("$tag 请求配置花费时间:${SystemClock.elapsedRealtime() - now}ms,内容：$str")
                    TorriLinHelper.instance.handleUpdateResponse(monitor, str)
                } else {
                    // With an empty body the code is statusCode, else errorCode, else -9977.
                    PkgTracker.reportFinish(
                        monitor,
                        indicator = EngineItem.CommonIndicator.UPDATE_CONFIG,
                        success = false,
                        msg = response.errorMsg.orEmpty(),
                        code = (response.statusCode ?: response.errorCode)?.toInt() ?: -9977
                    )
                    PkgLogger.instance.log("$tag  请求配置出错：statusCode:${response.statusCode},errorCode${response.errorCode},errorMsg:${response.errorMsg}")
                }
            }
        })
    }

    /**
     * Returns true to skip this request: always when backgroundState is 1, or when too little time
     * has passed since the last accepted request.
     */
    private fun shouldThrottleUpdates(now: Long): Boolean {
        if (1 == TimeFormatter.backgroundState) {
            PkgLogger.instance.log("${tag} getUpdates intercept,当前在后台!")
            return true
        }
        // Integer seconds since the last accepted request, for example 90500 ms elapsed gives 90.
        val interval = (now - lastUpdateTime) / 1000
        val controlInterval = DownloadMgr.getConfig().getUpdateInterval()// 单位sec
        // The configured interval has a floor of 60 s. A config of 30 waits 60 s, and a config of
        // 300 waits 300 s.
        if (interval < if (controlInterval < 60) 60 else controlInterval) {
            PkgLogger.instance.log("${tag} getUpdates not ${if (controlInterval < 60) 60 else controlInterval}s,当前间隔：$interval")
            return true
        }
        // The timestamp moves only when a request is allowed, so repeated throttled calls do not
        // push the window forward.
        lastUpdateTime = now
        return false
    }

    /**
     * Returns the POST body map (mode, xenv, pkgs) paired with the getUpdates endpoint URL.
     */
    private fun buildUpdateRequest(event: String): Pair<Map<String, Any>, String> {
        val metaObj = HashMap<String, Any>()
        val modeJson = JSONObject()
        // If building the network parameters throws, modeJson is still sent with whatever fields
        // were put before the failure.
        try {
            val network = EventParamsFactory.networkParam(DownloadMgr.getContext())
            modeJson.put("network", network)
                .put("event", event)
                .put("sdk_version", "1.5.1-global")
                .put("os_type", "android")
        } catch (e: Exception) {
            e.printStackTrace()
            PkgLogger.instance.log("$tag getUpdates modeJson error", e)
        }
        metaObj["mode"] = modeJson

        metaObj["xenv"] = DownloadMgr.getEnvInfo().getXenv()
        //把内存中的pkg信息添加过去
        val pkgsJson = JSONArray()
        // Only packages with both key and version are listed. An exception on one entry is logged
        // and the rest are still added.
        PkgManager.instance.getPkgByKey().forEach {
            try {
                if (!TextUtils.isEmpty(it.value.key) && !TextUtils.isEmpty(it.value.version)) {
                    pkgsJson.put(
                        JSONObject().put("key", it.value.key)
                            .put("version", it.value.version)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                PkgLogger.instance.log("$tag getUpdates pkgsJson error", e)
            }
        }
        metaObj["pkgs"] = pkgsJson

        // Env 2 uses the dev base URL and env 1 the pre base URL. Any other value uses the main
        // one. A null or empty configured base falls back to a built-in default before the path is
        // appended.
        val url = when {
            DebugProperties.getEnv() == 2 -> {
                val baseUrl = DownloadMgr.getConfig().getDevBaseUrl()
                val usedUrl = if (baseUrl.isNullOrEmpty()) "https://offline-pkg-dev.example" else baseUrl
                usedUrl + "/pkgs/getUpdates"
            }

            1 == DebugProperties.getEnv() -> {
                val baseUrl = DownloadMgr.getConfig().getPreBaseUrl()
                val usedUrl = if (baseUrl.isNullOrEmpty()) "https://offline-pkg-pre.example" else baseUrl
                usedUrl + "/pkgs/getUpdates"
            }

            else -> {
                val baseUrl = DownloadMgr.getConfig().getBaseUrl()
                val usedUrl = if (baseUrl.isNullOrEmpty()) "https://offline-pkg.example" else baseUrl
                usedUrl + "/pkgs/getUpdates"
            }
        }

        PkgLogger.instance.log("$tag 请求url：$url,请求getUpdate参数:$metaObj")
        return metaObj to url
    }
}
