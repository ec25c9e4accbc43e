/*
 * Handles a back-home route and forwards it to a biz_switch route with the same groupType and
 * clearTop values.
 */
package com.didi.consume.router

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.utils.WalletCommonParamsUtil

import app.router.RouterFacade

/**
 * The ".*" scheme matches any scheme, so only host and path select this handler.
 */
@Router(host = "one", path = "/ddw_backhome", scheme = ".*")
class MulHomeSwitch : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        val groupType = request.getString("groupType")
        val clearTop = request.getString("clearTop")
        // Scheme of the hosting passenger app, falling back to the incoming one
        val scheme = when {
            // The Brazil check runs first, so it wins if both client checks are true.
            WalletCommonParamsUtil.isPassengerBrazilClient() -> "taxis99OneTravel"
            WalletCommonParamsUtil.isPassengerGlobalClient() -> "globalOneTravel"
            else -> request.uri.scheme ?: "taxis99OneTravel"
        }
        val url = "$scheme://one/biz_switch?groupType=$groupType&clearTop=$clearTop"
        RouterFacade.getRouter(url).start(request.context)

    }

}
