/*
 * Handles the payment-type settings route by logging a "/payment_setting_page" tracking event with
 * the request's context. Nothing else is done, and the result is left unchanged.
 */
package com.didiglobal.driver.gsui.more.settings.routerInterceptor

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import pay.EventTrackerProxy

@Router(uri = "unidriver://setting/paytype")
class PaymentSettingRouterHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        EventTrackerProxy.getInstance().trackSimple(request.context, "/payment_setting_page")
    }
}
