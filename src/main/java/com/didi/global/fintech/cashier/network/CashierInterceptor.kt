/*
 * Wraps every cashier HTTP call: a hintContent header built from the init config is added, the
 * request goes down the chain, and the response is inspected. For a successful, non-empty text or
 * JSON body the body is read once into a string, errno/errmsg are extracted (with a fallback to
 * failed_info code/message when errno is "0"), reported to the error collector and optionally to
 * event tracking, and the response is rebuilt around a replay of that string. Other responses are
 * reported using their status code. Event tracking is gated by two experiment toggles kept in the
 * companion object, and the second toggle also supplies the whitelist of paths to track.
 */
package com.didi.global.fintech.cashier.network

import android.net.Uri
import android.text.TextUtils
import com.didi.global.fintech.cashier.base.ut.CashierErrCollectUt
import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didichuxing.foundation.io.IoUtils
import com.didichuxing.foundation.net.ContentType
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didichuxing.foundation.net.rpc.http.PickUpTipsHandler
import com.didichuxing.foundation.rpc.RpcInterceptor
import entity.ResponseBody
import experiment.ExperimentManager
import experiment.ExperimentResult
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.charset.Charset

/**
 * http请求的拦截入口，加入hintContent字段。
 * hintContent结构如下{ "lang": "zh", "locale": "zh-CN", "location_cityid":"86"}
 */
class CashierInterceptor : HttpRpcInterceptor {
    @Throws(IOException::class)
    override fun intercept(chain: RpcInterceptor.Chain<HttpRequest, HttpResponse2>?): HttpResponse2 {
        val request = chain!!.request
        val config = CashierFacade.instance.getInitConfig()
        // 请求携带的hintContent 信息
        var response = chain.proceed(request
            .newBuilder()
            .addHeader(
                "hintContent",
                "{ \"lang\": \"" + config.language + "\", \"locale\": \"" + config.locale + "\", \"location_cityid\": \"" + config.cityId + "\"}"
            )
            .build()
        )
        // The product id comes from the response header; when the header is absent no call is made
        // to the tracking SDK.
        val productId = response?.getHeader("cashier_product_id")
        if (productId != null) {
            CashierOmegaSDK.setProductId(productId)
        }
        val requestUrl = request.url
        val url = Uri.parse(requestUrl)
        // The path of the request as sent to this interceptor is the key later matched against the
        // tracking whitelist.
        val path = url.path
        val responseBody = response.getEntity()
        // Any content length other than exactly zero passes this check, including a negative one.
        if (responseBody != null && response.isSuccessful && responseBody.contentLength != 0L) {
            val contentType = responseBody.contentType
            // For example, text/plain or application/json qualify, while application/octet-stream
            // does not. A successful non-text response skips both error collection and tracking,
            // because this branch has no else.
            if ("text".equals(contentType.getType(), true)
                || "json".equals(contentType.getSubtype(), true)
            ) {
                // readTextAndClose consumes and closes the stream, so the response is replaced at
                // the end of this block to give later readers a body again.
                val inputStream = responseBody.content
                var responseStr: String?
                responseStr = IoUtils.readTextAndClose(InputStreamReader(inputStream))
                // If the body is not a JSON object, both slots stay null, so no extras are added
                // and the errno "0" fallback is not taken.
                val errorNoAndMsgArr = getErrorNoAndMsg(responseStr!!)
                // Tracking receives the top-level errno/errmsg, even when errno is "0" and the
                // collector gets failed_info values instead.
                if (isNetworkTrackEffect) {
                    trackResponseEventIfNeed(path, request!!, response, errorNoAndMsgArr)
                }
                val extras = LinkedHashMap<String, String>()
                errorNoAndMsgArr[0]?.let { extras.put("errNo", it) }
                errorNoAndMsgArr[1]?.let { extras.put("errMsg", it) }
                // The fallback returns "" for keys that are absent. For example, with errno "0",
                // errmsg "ok" and no failed_info, the extras end up as errNo "" and errMsg "".
                if (errorNoAndMsgArr[0] == "0") {
                    val errAndMsg = getFailedInfoErrAndMsg(responseStr)
                    errAndMsg[0]?.let { extras.put("errNo", it) }
                    errAndMsg[1]?.let { extras.put("errMsg", it) }
                }
                CashierErrCollectUt.onCollect(request, response, extras)
                // 已读取的响应体替换为内容相同的新实体
                response = newResponse(response!!, responseStr)
            }
        } else {
            // 非正常业务请求, 不走业务逻辑
            if (isNetworkTrackEffect) {
                // Failed requests, empty entities and zero-length bodies land here, with the HTTP
                // status as the event code and a fixed message.
                val failEventCode = response.status.toString()
                val failMsg = "request failed"
                trackResponseEventIfNeed(
                    path,
                    request!!,
                    response,
                    arrayOf<String?>(failEventCode, failMsg)
                )
            }
            CashierErrCollectUt.onCollect(request, response)
        }
        return response!!
    }

    /**
     * 获取收银台错误号和错误信息
     */
    private fun getErrorNoAndMsg(responseStr: String): Array<String?> {
        // Slot 0 holds errno and slot 1 holds errmsg. A missing key gives "", and a parse failure
        // leaves null. For example, {"errno":1001} yields ["1001", ""].
        val result = arrayOfNulls<String>(2)
        try {
            val jsonObject = JSONObject(responseStr)
            result[0] = if (jsonObject.has("errno")) jsonObject.optString("errno") else ""
            result[1] = if (jsonObject.has("errmsg")) jsonObject.optString("errmsg") else ""
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取errno为0时的error_no和errormsg
     */
    private fun getFailedInfoErrAndMsg(strResponse: String): Array<String?> {
        // failedDetail.failed_info is checked first, and data.failed_info is used only when that
        // code is empty. For example, {"data":{"failed_info":{"code":"E1","message":"m"}}} yields
        // ["E1", "m"].
        val result = arrayOfNulls<String>(2)
        try {
            val jsonObject = JSONObject(strResponse)
            val failedDetail =
                jsonObject.optJSONObject("failedDetail") ?: JSONObject()
            val failedInfo =
                failedDetail.optJSONObject("failed_info") ?: JSONObject()
            result[0] = if (failedInfo.has("code")) failedInfo.optString("code") else ""
            result[1] = if (failedInfo.has("message")) failedInfo.optString("message") else ""
            // A code that is present but empty also falls through to the data lookup, which
            // overwrites both slots.
            if (result[0] != "") {
                return result
            }
            val data =
                jsonObject.optJSONObject("data") ?: JSONObject()
            val failedInfoData =
                data.optJSONObject("failed_info") ?: JSONObject()
            result[0] =
                if (failedInfoData.has("code")) failedInfoData.optString("code") else ""
            result[1] =
                if (failedInfoData.has("message")) failedInfoData.optString("message") else ""
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Each getContent call builds a fresh stream from the same string, so the rebuilt body can be
     * read more than once. Length, type, charset and transfer encoding are delegated to the
     * consumed entity.
     */
    private fun newResponse(response: HttpResponse2, body: String): HttpResponse2 {
        val entity = response.getEntity()
        val newEntity = object : ResponseBody {
            @Throws(IOException::class)
            override fun getContent(): InputStream {
                // The body is encoded with the original entity's charset when it has one;
                // otherwise UTF-8 is used.
                return if (entity.charset != null) {
                    ByteArrayInputStream(
                        body.toByteArray(
                            entity.charset
                        )
                    )
                } else {
                    ByteArrayInputStream(body.toByteArray(Charset.forName("utf-8")))
                }
            }

            override fun writeTo(out: OutputStream) {
                // ignore
            }

            @Throws(IOException::class)
            override fun getContentLength(): Long {
                return entity.contentLength
            }

            override fun getContentType(): ContentType {
                return entity.contentType
            }

            override fun getCharset(): Charset {
                return entity.charset
            }

            override fun close() {
                // ignore
            }

            override fun getTransferEncoding(): String {
                return entity.transferEncoding
            }
        }
        // newBuilder keeps the status and headers of the original response and swaps only the
        // entity.
        return response.newBuilder().setEntity(newEntity).build()
    }

    private fun trackResponseEventIfNeed(
        path: String?,
        request: HttpRequest,
        response: HttpResponse2?,
        error: Array<String?>
    ) {
        // Nothing is tracked for a URL without a path, or when neither the response's request nor
        // the original request has a URL.
        if (TextUtils.isEmpty(path)) {
            return
        }
        // The response's own request is preferred over the original request; the original request
        // is used only when there is no response.
        val pickUpTipsHandler: PickUpTipsHandler? = if (response != null) response.request else request
        if (pickUpTipsHandler == null) {
            return
        }
        if (TextUtils.isEmpty(pickUpTipsHandler.url)) {
            return
        }
        var eventCode: String?
        eventCode = if (null == response) {
            "-11"
        } else {
            // "-11" is used only when there is no response; otherwise slot 0 of the error array
            // becomes the event code.
            error[0]
        }
        fin_tech_wallet_http_req_lite_en(
            eventCode,
            error[1],
            path,
            request
        )
    }

    /**
     * The experiment param "url" is a comma-separated whitelist. An entry is either an exact path
     * or "path:name", where name is a query parameter whose value is sent as pub_type. For
     * example, entry "/pay/b:type" and a request to /pay/b?type=card emit pub_type "card".
     */
    fun fin_tech_wallet_http_req_lite_en(
        eventCode: String?,
        failMsg: String?,
        path: String?,
        request: HttpRequest
    ) {
        var pub_type: String? = ""
        if (path != null) {
            try {
                // The toggle and its allow() result are cached in the companion object after the
                // first successful lookup. If getToggle returns null, the lookup is repeated on
                // the next call.
                if (trackToggle == null) {
                    trackToggle =
                        ExperimentManager.getToggle("ibg_fin_wallet_http_record")
                    if (trackToggleAllow == null) {
                        trackToggleAllow = trackToggle?.allow()
                    }
                }
                if (trackToggle != null && trackToggleAllow == true) {
                    val configStr = trackToggle!!.getExperiment().getParam("url", "") as String
                    if (TextUtils.isEmpty(configStr)) {
                        return
                    } else {
                        // Trailing empty entries are dropped here, and empty entries in the middle
                        // are skipped by the check below.
                        val whiteList = configStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        for (item in whiteList) {
                            if (!TextUtils.isEmpty(item)) { //添加接口日志埋点
                                if (item == path) {
                                    val map = HashMap<String, Any?>()
                                    map["errorno"] = eventCode
                                    map["errormsg"] = failMsg
                                    map["url"] = path
                                    // An exact entry and a "path:name" entry for the same path
                                    // each emit an event, so one request can produce two events.
                                    CashierOmegaSDK.trackEvent("fin_tech_wallet_http_req_lite_en", map)
                                } else if (item.contains(":")) {
                                    val interval = item.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                    if (interval.isNotEmpty() && !TextUtils.isEmpty(interval[0]) && interval[0] == path) {
                                        if (interval.size >= 2) {
                                            // With an entry such as "/pay/b:" there is no
                                            // parameter name, and pub_type stays "".
                                            if (!TextUtils.isEmpty(interval[1])) {
                                                //pub_type参数为url里面interval[1]参数的值
                                                pub_type = Uri.parse(request.url).getQueryParameter(
                                                    interval[1]
                                                )
                                            }
                                        }
                                        val map = HashMap<String, Any?>()
                                        map["errorno"] = eventCode
                                        map["errormsg"] = failMsg
                                        map["url"] = path
                                        map["pub_type"] = pub_type
                                        CashierOmegaSDK.trackEvent("fin_tech_wallet_http_req_lite_en", map)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (th: Throwable) {
                // Any exception during lookup or matching is reported as a single event with
                // errorno "-9999" and no url.
                CashierOmegaSDK.trackEvent(
                    "fin_tech_wallet_http_req_lite_en",
                    mapOf("errorno" to "-9999")
                )
            }
        }
    }

    companion object {

        /**
         * These fields are shared by all interceptor instances and are filled in lazily by
         * fin_tech_wallet_http_req_lite_en.
         */
        var trackToggleAllow: Boolean? = null
        var trackToggle: ExperimentResult? = null

        /**
         * The toggle is evaluated once, on first access, and the result holds for the rest of the
         * process, so later experiment changes are not seen.
         */
        val isNetworkTrackEffect: Boolean by lazy {
            val experiment = ExperimentManager.getToggle("cashier_network_track")
            experiment != null && experiment.allow()
        }
    }
}
