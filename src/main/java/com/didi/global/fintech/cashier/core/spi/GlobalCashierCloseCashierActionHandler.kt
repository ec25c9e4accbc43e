package com.didi.global.fintech.cashier.core.spi

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.didi.global.fintech.cashier.core.action.IGlobalCashierCloseCashierActionHandler
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import registry.AutoRegistered

/**
 * The close_cashier action: the cashier page closes and, as when the user backs out, its caller
 * gets a cancel.
 */
@AutoRegistered(alias = "cashier_close_cashier")
class GlobalCashierCloseCashierActionHandler : IGlobalCashierCloseCashierActionHandler {

    override fun handle(fragmentActivity: FragmentActivity, cashierAction: CashierAction?): Boolean {
        fragmentActivity.setResult(Activity.RESULT_CANCELED)
        fragmentActivity.finish()
        return true
    }

    override fun onDestroy() {
    }
}
