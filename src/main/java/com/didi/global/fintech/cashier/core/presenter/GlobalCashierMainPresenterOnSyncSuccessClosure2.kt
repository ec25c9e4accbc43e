/*
 * Function object run after a successful pay-status sync that either closes the cashier through
 * the presenter's callback or asks the presenter for success info, depending on showPopUpType.
 */
package com.didi.global.fintech.cashier.core.presenter

import android.content.Intent
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse

internal class GlobalCashierMainPresenterOnSyncSuccessClosure2(
    private val response: PayStatusResponse,
    private val presenter: GlobalCashierMainPresenter
) : (Intent?) -> Unit {

    override fun invoke(intent: Intent?) {
        val popUpType = response.showPopUpType
        // Only a popup type of exactly 1 closes with code 1; null or any other value requests
        // success info instead.
        if (popUpType != null && popUpType == 1) {
            presenter.callback.onClose(1)
        } else {
            presenter.requestSuccessInfo()
        }
    }
}
