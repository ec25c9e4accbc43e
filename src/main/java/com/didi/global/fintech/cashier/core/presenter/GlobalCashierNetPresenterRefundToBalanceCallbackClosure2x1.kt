/*
 * Binds a GlobalCashierNetPresenter as a one-argument function that routes a
 * RefundToBalanceWindowResponse to its onRefundToBalanceResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.net.response.RefundToBalanceWindowResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GlobalCashierNetPresenterRefundToBalanceCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        1, presenter, GlobalCashierNetPresenter::class.java, "onRefundToBalanceResponse",
        "onRefundToBalanceResponse(Lcom/didi/global/fintech/cashier/model/net/response/RefundToBalanceWindowResponse;)V", 0
), (RefundToBalanceWindowResponse) -> Any? {

    /**
     * The response type is the window model, not the set-order model used by the set-refund
     * wrapper. A receiver of the wrong type fails at this cast.
     */
    override fun invoke(response: RefundToBalanceWindowResponse) {
        (receiver as GlobalCashierNetPresenter).onRefundToBalanceResponse(response)
    }
}
