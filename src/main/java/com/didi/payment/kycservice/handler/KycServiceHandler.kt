/*
 * Routes host one with path /pix_register, under any scheme, through SignUpInterceptor first. The
 * handle method itself is empty.
 */
package com.didi.payment.kycservice.handler

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.kycservice.interceptor.SignUpInterceptor

@Router(scheme = ".*", host = "one", path = "/pix_register", interceptor = [SignUpInterceptor::class])
class KycServiceHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
    }
}
