/*
 * Works like GlobalCashierNetPresenterCallbackClosure, except that success receives the response
 * together with the api, so one handler can tell apart the requests it serves. Failures still go
 * to the presenter's onRequestFailed.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback

/**
 * The constructor order is success, api, presenter, which differs from the sibling closure's
 * success, presenter, api, so mixing up the two breaks positional calls.
 */
class GlobalCashierNetPresenterCallbackWithActionClosure internal constructor(
        private val success: (Any, IGlobalCashierNetPresenter.API) -> Unit,
        private val api: IGlobalCashierNetPresenter.API,
        private val presenter: GlobalCashierNetPresenter
) : CashierNetCallback<Any> {

    override fun onFailure(error: CashierError) {
        presenter.onRequestFailed(api, error)
    }

    override fun onSuccess(response: Any) {
        success.invoke(response, api)
    }
}
