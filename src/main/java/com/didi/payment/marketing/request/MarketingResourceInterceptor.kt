/*
 * Adds a caller header naming the wallet to requests for the marketing resource host, unless the
 * request already has a non-empty caller header. It then passes the request on down the chain.
 */
package com.didi.payment.marketing.request

import android.net.Uri
import android.text.TextUtils
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didichuxing.foundation.rpc.RpcInterceptor
import com.didichuxing.foundation.rpc.RpcChain

/**
 * 网关：用于网关识别调用方
 */
class MarketingResourceInterceptor : RpcInterceptor<HttpRequest, HttpResponse2> {

    override fun intercept(chain: RpcChain.Chain<HttpRequest, HttpResponse2>): HttpResponse2 {
        var httpRequest = chain.request
        val httpUrl = httpRequest?.url ?: ""
        val httpUrlObj = Uri.parse(httpUrl)
        val caller = httpRequest?.getHeader("caller")
        val httpHost = httpUrlObj.host

        httpHost?.let {
            // The host test is a substring match, so any host containing the resource host, such
            // as a subdomain of it, also gets the header.
            if ((it.contains(FinMarketingRequest.resourceHost) && (TextUtils.isEmpty(caller)))) {
                httpRequest = httpRequest?.newBuilder()?.apply { addHeader("caller", "fintech_wallet_native") }?.build()
            }
        }

        return chain.proceed(httpRequest)
    }

    fun okInterceptor(): Class<*> {
        return javaClass
    }

}
