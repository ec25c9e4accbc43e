/*
 * Routes host one with path /pix_key_manager, under any scheme, through PixKeyManagerInterceptor
 * first. The handle method itself is empty.
 */
package com.didi.payment.kycservice.handler

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.kycservice.interceptor.PixKeyManagerInterceptor

@Router(scheme = ".*", host = "one", path = "/pix_key_manager", interceptor = [PixKeyManagerInterceptor::class])
class PixKeyListHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
    }
}
