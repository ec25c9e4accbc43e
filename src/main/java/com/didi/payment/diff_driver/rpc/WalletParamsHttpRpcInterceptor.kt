/*
 * Appends selected common wallet parameters to the query string of HTTP RPCs whose host matches a
 * WalletApollo regex pattern. Non-matching requests pass through unchanged. Host matching follows
 * the same any-pattern rule as the header interceptor. addCommonParams builds the new Uri, and
 * intercept rebuilds the request with that URL.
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

import registry.AutoRegistered

/**
 * 往原始API中添加wallet需要的参数
 */
@AutoRegistered
class WalletParamsHttpRpcInterceptor : HttpRpcInterceptor {
    companion object {
        private val logger = LoggerFactory.getLogger(WalletParamsHttpRpcInterceptor::class.java.simpleName)

        /**
         * This is a whitelist: only these keys from the common params map can reach the URL.
         */
        private val walletCommonParams = arrayListOf(
            "trip_country",
            "trip_cityid",
            "utc_offset",
            "origin_id",
            "biz_type",
            "terminal_id",
            "platform_type",
            "trip_type",
            "location_country",
            "location_cityid"
        )
    }

    private fun addCommonParams(uri: Uri, context: Context): Uri {
        val commonParams = WalletCommonParamsUtil.getAllParams(context).filter { entry ->
            walletCommonParams.contains(entry.key)
        }

        // When no whitelisted key is present, the original Uri object is returned without
        // rebuilding.
        if (commonParams.isEmpty()) {
            return uri
        }

        val builder = uri.buildUpon()

        for ((key, v) in commonParams) {
            if (v == null) {
                continue
            }

            val oldV = uri.getQueryParameter(key)
            // A value already in the URL is kept. If the key is there with an empty value, a
            // second copy is appended, so "trip_type=" becomes "trip_type=&trip_type=1".
            if (oldV.isNullOrEmpty()) {
                builder.appendQueryParameter(key, v.toString())
            }
        }

        return builder.build()
    }

    override fun intercept(chain: RpcChain.Chain<HttpRequest, HttpResponse2>): HttpResponse2 {
        val request = chain.request

        val uri = Uri.parse(request.url)

        val isHit = WalletApollo.getWalletRpcInterceptorHosts().any { hostPattern ->
            val regex = Regex(hostPattern)
            regex.containsMatchIn(uri.host ?: "").also {
                if (it) {
                    logger.debug("命中了 ibt_wallet_rpc_interceptor_host_regex_toggle by $regex")
                }
            }
        }

        return if (isHit) {
            val context = ApplicationContextProvider.context

            val newUri = addCommonParams(uri, context)

            // Only the URL is replaced; everything else comes from the original request's builder.
            val newRequest = request.newBuilder().setUrl(newUri.toString()).build()

            chain.proceed(newRequest)
        } else {
            chain.proceed(request)
        }
    }
}
