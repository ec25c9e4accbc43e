/*
 * Redirects whatever route it intercepts: it interrupts the incoming request, then starts the
 * pix_new_manager route with that request's context.
 */
package com.didi.payment.kycservice.interceptor

import app.router.RouterFacade
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request

class PixKeyManagerInterceptor : IRouterInterceptor {
    override fun handle(request: Request) {
        request.interceptor.onInterrupt()//拦截路由
        RouterFacade.getRouter("xx://one/pix_new_manager").start(request.context)
    }
}
