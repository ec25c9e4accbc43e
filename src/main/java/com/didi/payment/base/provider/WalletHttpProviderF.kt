/*
 * Acts as the DRouter HttpInterceptor under alias walletFlutter, giving the network layer a host,
 * a reply parser and common parameters, none of which read the request's own maps.
 */
package com.didi.payment.base.provider

import com.didi.drouter.annotation.Service
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import app.net.config.HttpInterceptor
import app.net.config.RequestState
import app.net.config.WalletConfig2

@Service(alias = "walletFlutter", function = [HttpInterceptor::class])
class WalletHttpProviderF : HttpInterceptor {
    override fun configHost(
        host: String,
        path: String,
        requestType: Int,
        queryParams: MutableMap<String, Any>?,
        bodyParams: MutableMap<String, Any>?,
        headerParams: MutableMap<String, Any>?
    ): String {
        // Every request goes to the one base URL from WalletConfig2, whatever host or path is
        // passed.
        return WalletConfig2.instance.baseUrl
    }


    override fun parseHttpResult(
        request: HttpRequest?,
        response: Map<String, Any>?
    ): RequestState? {
        // A null response produces no RequestState at all.
        if (response == null) return null
        return RequestState().apply {
            // A missing or non-numeric errno becomes -1; a numeric one is truncated, so 2.7 gives
            // 2.
            statusCode = (response["errno"] as? Number)?.toInt() ?: -1
            message = response["errmsg"] as? String ?: ""
            // Non-map data leaves extras null, and an empty errmsg stands in for a missing or
            // non-string one.
            extras = response["data"] as? Map<String, Any>
            success = statusCode != 0
        }
    }

    override fun getHttpBaseParams(
        path: String,
        requestType: Int,
        queryParams: MutableMap<String, Any>?,
        bodyParams: MutableMap<String, Any>?,
        headerParams: MutableMap<String, Any>?
    ): Map<String, Any>? {
        // Base parameters come only from PayBaseParamUtil with the application context.
        return PayBaseParamUtil.getHttpBaseParams(
            ApplicationContextProvider.context
        )
    }
}
