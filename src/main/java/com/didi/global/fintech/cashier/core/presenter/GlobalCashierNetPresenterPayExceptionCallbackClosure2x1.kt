/*
 * Binds a GlobalCashierNetPresenter as a one-argument function that sends a PayBehaviorResponse to
 * its onPayExceptionResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.net.response.PayBehaviorResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GlobalCashierNetPresenterPayExceptionCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        1, presenter, GlobalCashierNetPresenter::class.java, "onPayExceptionResponse",
        "onPayExceptionResponse(Lcom/didi/global/fintech/cashier/model/net/response/PayBehaviorResponse;)V", 0
), (PayBehaviorResponse) -> Any? {

    /**
     * The argument type is PayBehaviorResponse, not an exception-named type, so callers must
     * supply that response model. A receiver of the wrong type fails at this cast.
     */
    override fun invoke(response: PayBehaviorResponse) {
        (receiver as GlobalCashierNetPresenter).onPayExceptionResponse(response)
    }
}
