/*
 * Adds wallet parameters to a JSON request header for outgoing HTTP RPCs whose host matches one of
 * the regex patterns from WalletApollo; all other requests go through unchanged. For a matching
 * request, intercept reads the current header value and sums the read and write timeouts.
 * buildHintContent then merges common parameters from WalletCommonParamsUtil into that JSON, and
 * intercept swaps the result into a rebuilt request before passing it down the chain.
 */
package com.didi.payment.diff_driver.rpc

import android.content.Context
import android.net.Uri

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.diff_driver.WalletApollo
import com.didi.sdk.logging.LoggerFactory
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor
import com.didichuxing.foundation.rpc.RpcChain

import org.json.JSONObject

import registry.AutoRegistered

/**
 * 往请求头中添加wallet需要的参数
 * key 就是 didi-header-hint-content
 */
@AutoRegistered
class WalletHeaderHttpRpcInterceptor : HttpRpcInterceptor {
    companion object {
        private val logger = LoggerFactory.getLogger(WalletHeaderHttpRpcInterceptor::class.java.simpleName)

        private const val HEADER_KEY = "didi-header-hint-content"

        /**
         * A key already in the JSON is never overwritten, so values the caller put in the header
         * win, and null values are skipped.
         */
        private fun JSONObject.putIfAbsent(key: String, v: Any?) {
            if (!has(key) && v != null) {
                put(key, v)
            }
        }
    }

    /**
     * Merges common params into the existing header JSON, or into a new one when the header is
     * blank or missing. Non-JSON input makes the JSONObject constructor throw, and the catch
     * returns the input unchanged.
     */
    private fun buildHintContent(hintContent: String?, context: Context, readWriteTimeout: Long): String {
        return try {
            val jsonObject = if (hintContent.isNullOrBlank()) JSONObject() else JSONObject(hintContent)

            // 公参
            WalletCommonParamsUtil.getAllParams(context).also { params ->
                val lang = params["lang"]
                lang?.also { jsonObject.putIfAbsent("lang", it) }

                // 网络请求的超时时常
                jsonObject.putIfAbsent("app_timeout_ms", readWriteTimeout)

                // location_cityid
                params["location_cityid"]?.also { locationCityId ->
                    jsonObject.putIfAbsent("location_cityid", locationCityId.toString())
                }

                // utc_offset
                params["utc_offset"]?.also { utcOffset ->
                    jsonObject.putIfAbsent("utc_offset", utcOffset.toString())
                }

                // lat
                params["lat"]?.also { lat ->
                    jsonObject.putIfAbsent("lat", lat)
                }

                // lng
                params["lng"]?.also { lng ->
                    jsonObject.putIfAbsent("lng", lng)
                }

                // locale
                params["locale"]?.also { locale ->
                    jsonObject.putIfAbsent("locale", locale)
                }

                // product_id
                params["product_id"]?.also { productId ->
                    jsonObject.putIfAbsent("product_id", productId)
                }

                // currency
                params["currency"]?.also { currency ->
                    jsonObject.putIfAbsent("currency", currency)
                }
            }

            jsonObject.toString()
        } catch (e: Throwable) {
            // 解析失败时保留原值
            hintContent.orEmpty()
        }
    }

    override fun intercept(chain: RpcChain.Chain<HttpRequest, HttpResponse2>): HttpResponse2 {
        val request = chain.request

        val uri = Uri.parse(request.url)

        // any stops at the first matching pattern, and each pattern is compiled again on every
        // request. A URL without a host is tested as an empty string, so a pattern that matches
        // empty text, such as ".*", hits it too.
        val isHit = WalletApollo.getWalletRpcInterceptorHosts().any { hostPattern ->
            val regex = Regex(hostPattern)
            regex.containsMatchIn(uri.host ?: "").also {
                if (it) {
                    logger.debug("命中了 ibt_wallet_rpc_interceptor_host_regex_toggle by $regex")
                }
            }
        }

        return if (isHit) {
            // 超时
            val readWriteTimeout = request.rpcContext.run { readTimeout + writeTimeout }

            val newBuilder = request.newBuilder()

            // 是否已存在
            val hintContent = request.getHeader(HEADER_KEY)

            // On parse failure this returns the original value, or an empty string when there was
            // no header.
            val hintContentNew = buildHintContent(hintContent, ApplicationContextProvider.context, readWriteTimeout)

            // A blank result, which happens only when the header was missing and the merge threw,
            // leaves the headers untouched. Removing before adding means the request carries a
            // single value for the key.
            if (hintContentNew.isNotBlank()) {
                newBuilder.removeHeaders(HEADER_KEY)
                newBuilder.addHeader(HEADER_KEY, hintContentNew)
            }

            chain.proceed(newBuilder.build())
        } else {
            chain.proceed(request)
        }
    }
}
