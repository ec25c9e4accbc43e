package com.didi.payment.base.provider

import com.didi.drouter.annotation.Service
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import app.net.config.HttpInterceptor
import app.net.config.RequestState
import app.net.config.WalletConfig2

/**
 * Registered under the alias "walletFlutter", so lookups must use that alias to get this
 * interceptor rather than another HttpInterceptor.
 */
@Service(alias = "walletFlutter", function = [HttpInterceptor::class])
class WalletHttpProviderF : HttpInterceptor {
    override fun configHost(
        host: String,
        requestUrl: String,
        i: Int,
        map: MutableMap<String, Any>?,
        map1: MutableMap<String, Any>?,
        map2: MutableMap<String, Any>?
    ): String {
        // Every request gets the wallet base URL; the passed host, URL and maps are ignored.
        return WalletConfig2.instance.baseUrl
    }


    override fun parseHttpResult(
        request: HttpRequest?,
        map: Map<String, Any>?
    ): RequestState? {
        // A null body yields no state rather than an empty one.
        if (map == null) return null
        return RequestState().apply {
            // A missing or non-numeric errno becomes -1, and a missing errmsg becomes an empty
            // string.
            statusCode = (map["errno"] as? Number)?.toInt() ?: -1
            message = map["errmsg"] as? String ?: ""
            extras = map["data"] as? Map<String, Any>
            success = statusCode != 0
        }
    }

    override fun getHttpBaseParams(
        requestUrl: String,
        i: Int,
        map: MutableMap<String, Any>?,
        map1: MutableMap<String, Any>?,
        map2: MutableMap<String, Any>?
    ): Map<String, Any>? {
        // The same base parameters are returned for every request, whatever URL or maps are
        // passed.
        return PayBaseParamUtil.getHttpBaseParams(
            ApplicationContextProvider.context
        )
    }
}
