package com.didi.payment.wallet.global.wallet.view.view.home.v3.route

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.wallet.global.wallet.penalty.PenaltyRouter
import com.didi.payment.wallet.global.wallet.view.view.home.WalletAccount

/**
 * The wallet home's risk-control notice: the pages of the account's governance (penalty) case as
 * the last home answer gave it; nothing when the account has none.
 */
@Router(scheme = ".*", host = "one", path = "/ddw_risk_control")
class HomeRiskHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val governance = WalletAccount.account.governanceInfo ?: return
        PenaltyRouter.init(governance)
        PenaltyRouter.start(request.context, isFinish = false)
    }
}
