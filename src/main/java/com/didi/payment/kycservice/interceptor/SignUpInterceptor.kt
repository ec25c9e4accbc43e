package com.didi.payment.kycservice.interceptor

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didi.payment.kycservice.utils.KycStore
import org.json.JSONObject

/**
 * Guards the sign-up entry points (register, pix_register, the full KYC channel, kyc_status): each
 * is sent on to the kyc_common route of the same scheme (SignUpHandler), with its extras and its
 * query parameters as extras, so that one place decides which sign-up page opens.
 */
class SignUpInterceptor : IRouterInterceptor {

    override fun handle(request: Request) {
        val uri = request.uri
        val extras = Bundle(request.extra)
        for (name in uri.queryParameterNames) {
            if (!extras.containsKey(name)) {
                extras.putString(name, uri.getQueryParameter(name))
            }
        }
        request.interceptor.onRedirect("${uri.scheme}://one/kyc_common", extras)
    }

    companion object {
        /**
         * The local check of a driver whom the server sends to no KYC center: the callback gets the
         * request and the KYC state known here ({"source", "kycStatus"}), on the main thread after
         * this call returns.
         */
        @JvmStatic
        fun checkKycDone(request: Request, source: String, callback: (Request, String) -> Unit) {
            val state = JSONObject()
                .put("source", source)
                .put("kycStatus", KycStore.latourKycStatus)
                .toString()
            Handler(Looper.getMainLooper()).post { callback(request, state) }
        }
    }
}
