/*
 * Routes host one with path /full_kyc_channel or /fullkyc, under any scheme, through
 * SignUpInterceptor. The handle method itself does nothing.
 */
package com.didi.payment.kycservice.handler

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.kycservice.interceptor.SignUpInterceptor

/**
 * 全量kyc页面的
 */
@Router(
    scheme = ".*", host = "one", path = "(/full_kyc_channel)|(/fullkyc)",
    interceptor = [SignUpInterceptor::class]
)
class KycChannelHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
    }
}
