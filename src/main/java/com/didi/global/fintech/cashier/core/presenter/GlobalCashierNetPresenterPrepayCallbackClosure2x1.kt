/*
 * Binds a GlobalCashierNetPresenter as a one-argument function that forwards each PrepayResponse
 * to its onPrePayResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GlobalCashierNetPresenterPrepayCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        1, presenter, GlobalCashierNetPresenter::class.java, "onPrePayResponse",
        "onPrePayResponse(Lcom/didi/global/fintech/cashier/model/net/response/PrepayResponse;)V", 0
), (PrepayResponse) -> Any? {

    /**
     * The receiver is only checked by this cast, so passing any other object fails on invoke.
     */
    override fun invoke(response: PrepayResponse) {
        (receiver as GlobalCashierNetPresenter).onPrePayResponse(response)
    }
}
