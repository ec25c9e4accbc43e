/*
 * Binds a GlobalCashierNetPresenter as a two-argument function that forwards a PayInfoResponse and
 * the calling API to onPayInfoResponse. The change-pay-info wrapper has the same target, so the
 * api argument is what tells the two flows apart.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.net.response.PayInfoResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity of 2, the owner class and this signature string together describe onPayInfoResponse,
 * so changing that method's parameters means changing all three here.
 */
internal class GlobalCashierNetPresenterGetPayInfoCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        2, presenter, GlobalCashierNetPresenter::class.java, "onPayInfoResponse",
        "onPayInfoResponse(Lcom/didi/global/fintech/cashier/model/net/response/PayInfoResponse;Lcom/didi/global/fintech/cashier/core/contract/IGlobalCashierNetPresenter\$API;)V", 0
), (PayInfoResponse, IGlobalCashierNetPresenter.API) -> Any? {

    /**
     * The cast on receiver is the only type check, because the constructor accepts any object.
     */
    override fun invoke(response: PayInfoResponse, api: IGlobalCashierNetPresenter.API) {
        (receiver as GlobalCashierNetPresenter).onPayInfoResponse(response, api)
    }
}
