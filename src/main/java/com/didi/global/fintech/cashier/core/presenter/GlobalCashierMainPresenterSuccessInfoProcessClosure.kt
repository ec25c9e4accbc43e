/*
 * Dialog button callback that, on click, builds an open-URL CashierAction from the success
 * response's marketing link and hands it to the presenter's action interceptor together with the
 * presenter's context, lifecycle owner and view-model store owner.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.core.interceptor.CashierActionInterceptor
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.model.net.response.MarketingRes
import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCallback

class GlobalCashierMainPresenterSuccessInfoProcessClosure internal constructor(
    private val response: SuccessInfoResponse,
    private val presenter: GlobalCashierMainPresenter
) : GlobalCashierDialogCallback {

    override fun onBtnClick() {
        val marketingRes: MarketingRes? = response.marketingRes
        // A missing marketingRes passes a null link into insOpenUrl.
        val insOpenUrl: CashierAction = CashierAction.insOpenUrl(marketingRes?.link)
        val actionInterceptor: CashierActionInterceptor? = presenter.actionInterceptor
        // Without an interceptor the click does nothing: the action is built but never dispatched.
        if (actionInterceptor != null) {
            actionInterceptor.intercept(presenter.context, presenter.lifecycleOwner, presenter.viewModelStoreOwner, insOpenUrl)
        }
    }
}
