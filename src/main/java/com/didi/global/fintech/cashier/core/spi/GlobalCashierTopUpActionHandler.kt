package com.didi.global.fintech.cashier.core.spi

import androidx.fragment.app.FragmentActivity
import registry.AutoRegistered
import com.didi.global.fintech.cashier.core.action.IGlobalCashierTopUpActionHandler
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.user.model.CashierParam

@AutoRegistered(alias = "top_up")
class GlobalCashierTopUpActionHandler : IGlobalCashierTopUpActionHandler {

    // The sign_up action opens the same top-up page for a result (request code 10).
    private val signUp = GlobalCashierSignUpActionHandler()

    override fun handle(activity: FragmentActivity, action: CashierAction?, cashierParam: CashierParam?): Boolean =
        signUp.handle(activity, action)

    override fun onDestroy() {

    }

}
