package com.didi.payment.kycservice.interceptor

import app.router.RouterFacade
import com.didi.drouter.router.d_2
import com.didi.drouter.router.i_2

class PixKeyManagerInterceptor : d_2 {
    override fun handle(request: i_2) {
        // The original route is interrupted first, so only the replacement manager page opens.
        request.v().onInterrupt()//拦截路由
        RouterFacade.getRouter("xx://one/pix_new_manager").start(request.u())
    }
}
