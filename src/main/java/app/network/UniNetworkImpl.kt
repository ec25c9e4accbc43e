/*
 * Implements UniNetworkApi on the app's network stack. Host getters read DomainUrlProvider. Plain
 * HTTP calls are built as a NetRequest and sent through OneNetClient, uploads go through an
 * UploadService from RpcServiceFactory, and BFF calls go through BffClient. Each request method
 * reports results through callback.success, passing the raw response string, a JSON error string
 * with errno, errmsg and netError set to true, or null. The only state is a per-request call
 * counter inside the BFF callback object.
 */
package app.network

import android.text.TextUtils
import app.context.TrackerProvider
import app.core.log.DriverLogger
import app.driver.proxy.UserInfoFacade
import app.gate.WhitelistChecker
import app.net.BffClient
import app.quaterio.UniNetworkApi
import com.didi.sdk.util.SystemUtil
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didiglobal.driver.DomainUrlProvider
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.NetRequest
import com.garvidor.didi.tnet.OneNetClient
import com.garvidor.didi.tnet.RequestType
import com.garvidor.didi.tnet.ResponseCallback
import org.json.JSONObject
import upload.UploadService
import java.io.File
import java.io.IOException

/**
 * 网络请求
 */
open class UniNetworkImpl: UniNetworkApi {

    /**
     * 获取服务器链接
     * @return String
     */
    override fun getNetHost(): String {
        // A blank base URL is turned into an empty string, so callers get a value they can test
        // with isEmpty; the provider is read twice, once to test it and once to return it.
        return if (ViewTextUtils.isBlank(DomainUrlProvider.getApiBaseUrl())) {
            ""
        } else {
            DomainUrlProvider.getApiBaseUrl()
        }
    }

    /**
     * 获取公共参数
     * @return MutableMap<String, Any?>
     */
    override fun getNetCommonParams(): Map<String, Any?> {
        // A null parameter map becomes an empty map; otherwise the map is fetched again and
        // request_sources is set to flutter on it before it is returned.
        return if (NetRequest.getCommonParams(true) == null) {
            HashMap()
        } else {
            val commonParams = NetRequest.getCommonParams(true)
            commonParams!!["request_sources"] = "flutter"
            commonParams
        }
    }

    /**
     * 发起网络请求
     * @param apiPath String? 地址路径
     * @param requestType Long 1 为 GET，其他为 POST
     * @param params MutableMap<String, Any?>? 提交参数
     * @param headers MutableMap<String, Any?>? header
     * @param callback Callback<String>? 回调
     */
    override fun sendApiV2Request(
        apiPath: String?,
        requestType: Long,
        params: MutableMap<String, Any?>?,
        headers: MutableMap<String, Any?>?,
        callback: UniNetworkApi.ResultCallback2<String>?
    ) {
        sendHttpRequest(DomainUrlProvider.getApiV2Url(), apiPath, requestType, params, headers, callback)
    }

    /**
     * 发起网络请求
     * @param baseUrl String? 服务器
     * @param apiPath String? 地址路径
     * @param requestType Long 1 为 GET，其他为 POST
     * @param params MutableMap<String, Any?>? 提交参数
     * @param headers MutableMap<String, Any?>? header
     * @param callback Callback<String>? 回调
     */
    override fun sendHttpRequest(
        baseUrl: String?,
        apiPath: String?,
        requestType: Long,
        params: MutableMap<String, Any?>?,
        headers: MutableMap<String, Any?>?,
        callback: UniNetworkApi.ResultCallback2<String>?
    ) {
        val builder = NetRequest.Builder()
        // An empty or null baseUrl falls back to the API v2 URL, so this call then reaches the
        // same host as sendApiV2Request.
        if (TextUtils.isEmpty(baseUrl)) {
            builder.setBaseUrl(DomainUrlProvider.getApiV2Url())
        } else {
            builder.setBaseUrl(baseUrl)
        }
        builder.setApiName(apiPath)
        // Only the value 1 selects GET; any other value, such as 0 or 2, sends a POST.
        if (requestType.toInt() == 1) {
            builder.setRequestType(RequestType.REQUEST_TYPE_GET)
        } else {
            builder.setRequestType(RequestType.REQUEST_TYPE_POST)
        }
        if (!params.isNullOrEmpty()) {
            for ((key, value) in params!!) {
                builder.addParam(key, value)
            }
        }
        if (!headers.isNullOrEmpty()) {
            for ((key, value) in headers!!) {
                // Header values go through Kotlin's nullable toString, so a null value is sent as
                // the text null, while params above keep their original types.
                builder.addHeader(key, value.toString())
            }
        }
        val request = builder.build()
        OneNetClient.getInstance().request(request, object : ResponseCallback<String> {
            override fun onSuccess(path: String?, result: String?) {
                DriverLogger.getInstance().debugMessage("NetWorkUniNativeImpl sendHttpRequest result = $result")
                callback?.success(result)
            }

            override fun onFailure(path: String?, response: NBaseResponse?) {
                DriverLogger.getInstance().debugMessage("NetWorkUniNativeImpl sendHttpRequest error")
                // Failures are also reported through success: the caller gets the JSON from
                // buildErrorJson, or null when the response object is null, and must inspect errno
                // or netError to tell them apart.
                callback?.success(buildErrorJson(response))
            }
        })
    }

    /**
     * 上传文件
     * @param baseUrl String? 服务器
     * @param apiPath String? 地址路径
     * @param filePath String? 文件路径
     * @param params MutableMap<String, Any?>? 提交参数
     * @param headers MutableMap<String, Any?>? header
     * @param callback Callback<String>? 回调
     */
    override fun requestUploadFile(
        baseUrl: String?,
        apiPath: String?,
        filePath: String?,
        params: MutableMap<String, Any?>?,
        headers: MutableMap<String, Any?>?,
        callback: UniNetworkApi.ResultCallback2<String>?
    ) {
        try {
            // The URL is a plain concatenation with no separator added; for example base a/b and
            // path c give a/bc.
            val path = "$baseUrl$apiPath"
            // When the path or file path is empty, the call ends with success(null) rather than
            // throwing.
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(filePath)) {
                callback?.success(null)
                return
            }
            val file = File(filePath!!)
            // A service bound to the full upload URL is created for each call; a null service also
            // ends with success(null).
            val service = RpcServiceFactory(DriverApplication.getInstance()).getService(
                UploadService::class.java, path
            )
            if (service == null) {
                callback?.success(null)
                return
            }
            // When params is non-null, the caller's own map is changed, because the File is stored
            // in it under the key file and replaces any earlier entry.
            val server = params ?: HashMap()
            server["file"] = file
            service.upload(headers, server, object : RpcCallbacks.ResponseCallback<String> {
                override fun onSuccess(result: String?) {
                    // An empty or null body on this path is turned into an error JSON with errno
                    // -1 instead of being passed on.
                    if (!TextUtils.isEmpty(result)) {
                        DriverLogger.getInstance().debugMessageWithTag("requestUploadFile", "success")
                        callback?.success(result)
                    } else {
                        DriverLogger.getInstance().debugMessageWithTag("requestUploadFile", "failure : response null")
                        callback?.success("{\"errno\": -1, \"errmsg\": \"not data\", \"netError\": true}")
                    }
                }

                override fun onFailure(exception: IOException) {
                    DriverLogger.getInstance().debugMessageWithTag(
                        "requestUploadFile", "failure : " + exception.message
                    )
                    // Transport errors become errno -2; JSONObject.quote escapes quotes and
                    // backslashes in the message so the JSON stays valid, and a null message
                    // becomes an empty string.
                    callback?.success(
                        "{\"errno\": -2, \"errmsg\": " + JSONObject.quote(exception.message ?: "") + ", \"netError\": true}"
                    )
                }
            })
        } catch (e: Exception) {
            // An exception thrown while setting up the upload is logged and reported as
            // success(null).
            DriverLogger.getInstance().debugMessageWithTag("requestUploadFile", "failure : " + e.message)
            callback?.success(null)
        }
    }

    /**
     * 发送bff请求
     * @param apiPath String? 地址路径
     * @param params Map<String, Any?>? 提交参数
     * @param callback Callback<String>? 回调
     */
    override fun sendBffRequest(
        apiPath: String?,
        params: Map<String, Any?>?,
        callback: UniNetworkApi.ResultCallback2<String>?
    ) {
        val bffParams = mutableListOf<BffClient.BffParam>()
        if (!params.isNullOrEmpty()) {
            for ((key, value) in params) {
                bffParams.add(BffClient.BffParam(key, value))
            }
        }
        BffClient.getInstance().callList(apiPath, object : ResponseCallback<String> {
            // Counts invocations of this callback object across both success and failure; each
            // sendBffRequest call creates a fresh object, so the count is per request.
            private var retryCount = 0

            override fun onSuccess(path: String?, result: String?) {
                DriverLogger.getInstance().debugMessage("NetWorkUniNativeImpl sendBffRequest result = $result")
                // The counter is incremented before the check, so the first invocation sees 1 and
                // is forwarded; a second or later one sees 2 or more and is dropped when apiPath
                // is whitelisted.
                retryCount++
                if (shouldRetry(apiPath)) {
                    return
                }
                // Only forwarded invocations reach this point, so a count above 1 here can only
                // come from a path that is not whitelisted.
                logBffRetry(apiPath, retryCount)
                callback?.success(result)
            }

            override fun onFailure(path: String?, response: NBaseResponse?) {
                DriverLogger.getInstance().debugMessage("NetWorkUniNativeImpl sendBffRequest error")
                retryCount++
                if (shouldRetry(apiPath)) {
                    return
                }
                logBffRetry(apiPath, retryCount)
                callback?.success(buildErrorJson(response))
            }

            private fun shouldRetry(apiPath: String?): Boolean {
                // True means the invocation is skipped. For example, counts 1 then 2 on a
                // whitelisted path forward once and skip once.
                return retryCount > 1 && WhitelistChecker.isInWhitelist(apiPath)
            }
        }, bffParams)
    }

    fun logBffRetry(apiPath: String?, callTimes: Int) {
        // With callTimes 1 nothing is tracked; a higher count records a BFF Callback event naming
        // the path.
        if (callTimes > 1) {
            TrackerProvider.getTracker().track("BFF Callback", "$apiPath times > 1")
        }
    }

    /**
     * errmsg is escaped and quoted as a JSON string.
     */
    private fun buildErrorJson(response: NBaseResponse?): String? {
        // A null response yields null, not JSON; errmsg passes through a string template first, so
        // a null errmsg is quoted as the text null.
        return if (response == null) {
            null
        } else {
            "{\"errno\": ${response.errno}, \"errmsg\": ${JSONObject.quote("${response.errmsg}")}, \"netError\": true}"
        }
    }

    /**
     * 获取网络强弱
     * @return String
     */
    override fun getNetworkType(): String {
        return SystemUtil.getNetworkType()
    }

    /**
     * 获取apiV2OtherUrl
     * @return String
     */
    override fun getAPIV2OtherHost(): String {
        return DomainUrlProvider.getApiV2OtherUrl()
    }

    /**
     * 获取apiUrl
     * @return String
     */
    override fun getAPIV1Host(): String {
        return DomainUrlProvider.getApiUrl()
    }

    /**
     * 获取apiV2Url
     * @return String
     */
    override fun getAPIV2Host(): String {
        return DomainUrlProvider.getApiV2Url()
    }

    override fun getCashUrl(): String {
        // Returns the user's phone number from UserInfoFacade, or an empty string when it is null.
        return UserInfoFacade.getInstance().getPhone() ?: ""
    }
}
