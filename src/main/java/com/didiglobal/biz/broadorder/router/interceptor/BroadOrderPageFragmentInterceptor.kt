package com.didiglobal.biz.broadorder.router.interceptor

import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didiglobal.driver.order.broad.model.SolteTix
import app.core.log.DriverLogger
import iz.OrderCache

/**
 * Runs before the broadcast scene's page: the page shows the broadcast order that the push left in
 * the cache, so the route stops when the cache no longer holds one (the order was taken, cancelled
 * or cleared while the scene was switching); otherwise the page opens.
 */
class BroadOrderPageFragmentInterceptor : IRouterInterceptor {
    override fun handle(request: Request) {
        if (OrderCache.getCachedValue() is SolteTix) {
            request.interceptor.onContinue()
        } else {
            DriverLogger.getInstance().logWithDefaultTag("BroadOrderPageFragmentInterceptor no broadcast order, route stopped")
            request.interceptor.onInterrupt()
        }
    }
}
