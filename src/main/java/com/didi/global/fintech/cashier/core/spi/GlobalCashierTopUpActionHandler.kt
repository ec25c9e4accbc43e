package com.didi.global.fintech.cashier.core.spi

import androidx.fragment.app.FragmentActivity
import app.router.RouterFacade
import registry.AutoRegistered
import com.didi.global.fintech.cashier.core.action.IGlobalCashierTopUpActionHandler
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.global.fintech.cashier.user.facade.CashierFacade

@AutoRegistered(alias = "top_up")
class GlobalCashierTopUpActionHandler : IGlobalCashierTopUpActionHandler {
    override fun handle(activity: FragmentActivity, action: CashierAction?, cashierParam: CashierParam?): Boolean {
        // The latour theme decides which top-up page opens; both routes pass request code 10 so
        // the result comes back to the activity.
        if (CashierFacade.getInstance().getTheme().latour()) {
            RouterFacade.getRouter("99pay://one/dw_balance_top_up")
                .putExtra("DRouter_start_activity_request_code", 10)
                .start(activity)
        } else {
            RouterFacade.getRouter("GuaranaOneTravel://one/payment_topup_channel")
                .putExtra("DRouter_start_activity_request_code", 10)
                .start(activity)
        }
        // Always claims the action, whichever route is taken.
        return true
    }

    override fun onDestroy() {

    }

}
