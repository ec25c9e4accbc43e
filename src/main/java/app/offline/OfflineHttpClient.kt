/*
 * A singleton that sends POST requests and file downloads through an IHttpAdapter. The adapter is
 * the download manager's own when it has one, otherwise an OfflineHttpAdapter. post attaches the
 * config's city id and token as params, which OfflineHttpAdapter sends as headers, and turns the
 * caller's map into a JSON body. download deletes any existing file first, then hands the transfer
 * to the adapter. Exceptions thrown by the adapter's download are logged, not rethrown.
 */
package app.offline

import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.http.Request
import torrilin.TorriLin
import app.logging.PkgLogger
import org.json.JSONObject
import java.io.File

class OfflineHttpClient private constructor() {
    private val adapter: IHttpAdapter
    private val tag = "HttpHandler"
    init {
        // The adapter is chosen once, when the singleton is built. A manager adapter set later
        // never reaches this instance.
        this.adapter = if (DownloadMgr.h.r().d() != null) DownloadMgr.h.r().d()!! else OfflineHttpAdapter()

    }

    /**
     * The holder object is initialized on first access to instance, which makes creation lazy.
     */
    private object SingletonHolder {
        val instance: OfflineHttpClient = OfflineHttpClient()
    }

    fun post(
        url: String, params: Map<String, Any?>,
        callback: ResponseCallback?
    ) {
        val request: Request = Request(url)
        // This replaces the param map. Empty cityId and token values are skipped, so with neither
        // set no Content-Type is present and OfflineHttpAdapter defaults the body to
        // application/json.
        applyParams(request)
        request.setMethod("POST")
        request.setBody(covertToJson(params))
        adapter.sendRequest(request, callback)
    }

    fun download(url: String, file: File, callback: ResponseCallback?) {
        try {
            if (file.exists()) {
                file.delete()
            }
            adapter.download(url, file, callback)
        } catch (e: Exception) {
            PkgLogger.instance
                .log("$tag download error", e)
        }
    }

    private fun applyParams(request: Request) {
        val config: TorriLin = DownloadMgr.h.m()
        val params: MutableMap<String?, String?> = HashMap<String?, String?>()
        if (!TextUtils.isEmpty(config.cityId)) {
            params["cityid"] = config.cityId
        }
        if (!TextUtils.isEmpty(config.token)) {
            params["token"] = config.token
        }
        request.setParamMap(params)
    }

    /**
     * An entry that JSONObject rejects, such as a NaN Double, is logged and skipped while the rest
     * are kept. A null value leaves its key out.
     */
    private fun covertToJson(params: Map<String, Any?>?): JSONObject? {
        if (params == null) {
            return null
        }
        val paramObject: JSONObject = JSONObject()
        for (entry in params.entries) {
            try {
                paramObject.put(entry.key, entry.value)
            } catch (e: Exception) {
                PkgLogger.instance
                    .log("$tag covertMap error", e)
            }
        }
        return paramObject
    }

    companion object {
        fun getInstance(): OfflineHttpClient {
            return SingletonHolder.instance
        }
    }
}
