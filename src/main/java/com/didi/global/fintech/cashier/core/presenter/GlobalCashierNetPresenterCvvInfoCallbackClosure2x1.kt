/*
 * Binds a GlobalCashierNetPresenter as a one-argument function that forwards each CVVInfoResponse
 * to its onCVVInfoResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.net.response.CVVInfoResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GlobalCashierNetPresenterCvvInfoCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        1, presenter, GlobalCashierNetPresenter::class.java, "onCVVInfoResponse",
        "onCVVInfoResponse(Lcom/didi/global/fintech/cashier/model/net/response/CVVInfoResponse;)V", 0
), (CVVInfoResponse) -> Any? {

    /**
     * The receiver is cast on every call, so a receiver that is not a GlobalCashierNetPresenter
     * fails here.
     */
    override fun invoke(response: CVVInfoResponse) {
        (receiver as GlobalCashierNetPresenter).onCVVInfoResponse(response)
    }
}
