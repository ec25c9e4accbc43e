/*
 * Dialog button callback whose click only sends one fixed tracking event through CashierOmegaSDK
 * and changes no presenter or dialog state.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCallback

class GlobalCashierMainPresenterOnHelpIconClickOnClickClosure internal constructor() : GlobalCashierDialogCallback {

    override fun onBtnClick() {
        CashierOmegaSDK.trackEvent("fin_checkout_rate_popup_ck")
    }
}
