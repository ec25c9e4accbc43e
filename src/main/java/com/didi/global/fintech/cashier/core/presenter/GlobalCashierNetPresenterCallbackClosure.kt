/*
 * Adapts a CashierNetCallback to the presenter. A successful response goes unchanged to the
 * supplied success function. A failure goes to the presenter's onRequestFailed, tagged with the
 * api fixed at construction.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback

class GlobalCashierNetPresenterCallbackClosure internal constructor(
        private val success: (Any) -> Unit,
        private val presenter: GlobalCashierNetPresenter,
        private val api: IGlobalCashierNetPresenter.API
) : CashierNetCallback<Any> {

    /**
     * The stored api is what links a failure to the request it came from, because CashierError
     * alone carries no such tag here.
     */
    override fun onFailure(error: CashierError) {
        presenter.onRequestFailed(api, error)
    }

    override fun onSuccess(response: Any) {
        success.invoke(response)
    }
}
