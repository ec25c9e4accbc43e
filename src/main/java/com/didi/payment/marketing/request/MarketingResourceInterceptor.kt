package com.didi.payment.marketing.request

import android.net.Uri
import android.text.TextUtils
import com.didichuxing.foundation.net.rpc.http.h
import com.didichuxing.foundation.net.rpc.http.i_2
import com.didichuxing.foundation.rpc.f
import com.didichuxing.foundation.rpc.g_2

/**
 * 网关：用于网关识别调用方
 */
class MarketingResourceInterceptor : g_2<h, i_2> {

    /**
     * Adds a caller header only for the marketing host and only when none is set, so an existing
     * caller is kept.
     */
    override fun intercept(chain: g_2.a_2<h, i_2>): i_2 {
        var httpRequest = chain.request
        // A null request gives an empty URL, whose host is null, so the request is passed on
        // unchanged.
        val httpUrl = httpRequest?.url ?: ""
        val httpUrlObj = Uri.parse(httpUrl)
        val caller = httpRequest?.b("caller")
        val httpHost = httpUrlObj.host

        httpHost?.let {
            if ((it.contains(FinMarketingRequest.resourceHost) && (TextUtils.isEmpty(caller)))) {
                httpRequest = httpRequest?.p()?.apply { q("caller", "fintech_wallet_native") }?.build()
            }
        }

        return chain.a(httpRequest)
    }

    fun okInterceptor(): Class<*> {
        return f.a(this)
    }

}
