/*
 * Redirects each intercepted request to the go-home setting route, keeping its b bundle; the
 * original target is not reached.
 */
package com.didiglobal.driver.gsui.router.interceptor.ordersetting

import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request

class OrderSettingInterceptor : IRouterInterceptor {

    override fun handle(request: Request) {
        val router = request.interceptor
        router.onRedirect("unidriver://menu/goHomeSetting", request.b)
    }
}
