/*
 * Binds a GlobalCashierNetPresenter as a one-argument function so that an AgreePolicyResponse
 * passed to invoke goes straight to that presenter's onAgreePolicyResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.net.response.AgreePolicyResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GlobalCashierNetPresenterAgreePolicyCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        1, presenter, GlobalCashierNetPresenter::class.java, "onAgreePolicyResponse",
        "onAgreePolicyResponse(Lcom/didi/global/fintech/cashier/model/net/response/AgreePolicyResponse;)V", 0
), (AgreePolicyResponse) -> Any? {

    /**
     * The constructor takes Any?, so a receiver that is not a GlobalCashierNetPresenter is only
     * caught by this cast, as a ClassCastException on the first invoke.
     */
    override fun invoke(response: AgreePolicyResponse) {
        (receiver as GlobalCashierNetPresenter).onAgreePolicyResponse(response)
    }
}
