/*
 * Binds a GlobalCashierNetPresenter as a one-argument function that forwards a
 * RefundSetOrderResponse to its onSetRefundToBalanceResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.net.response.RefundSetOrderResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GlobalCashierNetPresenterSetRefundToBalanceCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        1, presenter, GlobalCashierNetPresenter::class.java, "onSetRefundToBalanceResponse",
        "onSetRefundToBalanceResponse(Lcom/didi/global/fintech/cashier/model/net/response/RefundSetOrderResponse;)V", 0
), (RefundSetOrderResponse) -> Any? {

    /**
     * This is the setting step, distinct from the window response wrapper. The receiver is checked
     * only by this cast.
     */
    override fun invoke(response: RefundSetOrderResponse) {
        (receiver as GlobalCashierNetPresenter).onSetRefundToBalanceResponse(response)
    }
}
