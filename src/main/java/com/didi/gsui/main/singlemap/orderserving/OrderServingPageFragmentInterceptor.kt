package com.didi.gsui.main.singlemap.orderserving

import app.toggle2.ServingToggleManager
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request

/**
 * Runs before the order-serving page: while the Flutter serving toggle is on for the current
 * order, the request goes on to the Flutter serving page instead, with the same extras; otherwise
 * the native page opens.
 */
class OrderServingPageFragmentInterceptor : IRouterInterceptor {
    override fun handle(request: Request) {
        if (ServingToggleManager.getInstance().isEnabledForCurrentOrder) {
            request.interceptor.onRedirect("/main/flutter/orderServing", request.b)
        } else {
            request.interceptor.onContinue()
        }
    }
}
