/*
 * Opens the fast pay setting flow from a route through FastPayFacade, with a default FastPayParam.
 */
package com.didi.payment.wallet.global.router

import android.app.Activity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.global.fintech.cashier.user.facade.FastPayFacade
import com.didi.global.fintech.cashier.user.model.FastPayParam

/**
 * 设置fastPay
 * */
@Router(scheme = ".*", host = "one", path = "/fastpay_setting")
class WFastPayHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        val activity = request.context
        // The flow starts only from an Activity context, using REQ_CODE_FAST_PAY_SETTING as the
        // request code; with any other context the request does nothing.
        if (activity is Activity) {
            FastPayFacade.getInstance().setting(activity, REQ_CODE_FAST_PAY_SETTING, FastPayParam())
        }
    }

    companion object {
        const val REQ_CODE_FAST_PAY_SETTING = 10001
    }
}
