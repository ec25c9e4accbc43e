package com.didi.payment.wallet.global.wallet.view.view.home.v3.route

import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.wallet.global.wallet.view.view.home.WalletAccount

/**
 * The wallet home's freeze notice: the freeze dialog (/freeze/dialog) of the account as the last
 * home answer gave it; nothing when the account is not frozen.
 */
@Router(scheme = ".*", host = "one", path = "/ddw_freeze_alert")
class HomeFreezeHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val freezeInfo = WalletAccount.account.freezeInfo ?: return
        RouterFacade.getRouter("99OneTravel://one/freeze/dialog")
            .putExtra("key", freezeInfo)
            .start(request.context)
    }
}
