/*
 * Binds a GlobalCashierNetPresenter as a one-argument function that delivers a SuccessInfoResponse
 * to its onSuccessInfoResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GlobalCashierNetPresenterPaySuccessCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        1, presenter, GlobalCashierNetPresenter::class.java, "onSuccessInfoResponse",
        "onSuccessInfoResponse(Lcom/didi/global/fintech/cashier/model/net/response/SuccessInfoResponse;)V", 0
), (SuccessInfoResponse) -> Any? {

    /**
     * The method reached is onSuccessInfoResponse, whatever the class name says. A receiver of the
     * wrong type fails at this cast.
     */
    override fun invoke(response: SuccessInfoResponse) {
        (receiver as GlobalCashierNetPresenter).onSuccessInfoResponse(response)
    }
}
