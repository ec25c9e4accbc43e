package com.didi.payment.diff_driver

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.wallet_ui.getCurActivity
import app.router.RouterFacade

@Router(scheme = ".*", host = "one", path = "/balance")
class WalletDriverBalanceHandler : IRouterHandler{
    override fun handle(request: Request, result: Result) {
        // Redirects to the v0_balance path on the same scheme, forwarding the request's extras and
        // opening it from the current activity.
        RouterFacade.getRouter(request.uri.scheme + "://one/v0_balance").putExtras(request.b).start(request.context.getCurActivity())
    }
}
