/*
 * Handles the end-off route by logging the call and then setting the order state manager to state
 * 1. The request and result are not read, and nothing is written to the result.
 */
package com.didiglobal.driver.core.support.router

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import app.core.log.DriverLogger
import app.proxy.OrderStateManager

@Router(uri = "unidriver://business/endOff")
class GlobalCarEndOffRouterHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        DriverLogger.getInstance().logTagged(
            "GlobalCarEndOffRouterHandler", "handle"
        )
        OrderStateManager.getInstance().setState(1)
    }

}
