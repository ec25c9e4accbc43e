/*
 * Binds a GlobalCashierNetPresenter as a one-argument function that forwards each
 * PayStatusResponse to its onPayStatusResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GlobalCashierNetPresenterPayStatusCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        1, presenter, GlobalCashierNetPresenter::class.java, "onPayStatusResponse",
        "onPayStatusResponse(Lcom/didi/global/fintech/cashier/model/net/response/PayStatusResponse;)V", 0
), (PayStatusResponse) -> Any? {

    /**
     * The receiver is only checked by this cast, so a non-presenter passed to the constructor
     * fails when invoked.
     */
    override fun invoke(response: PayStatusResponse) {
        (receiver as GlobalCashierNetPresenter).onPayStatusResponse(response)
    }
}
