/*
 * Binds a GlobalCashierNetPresenter as a two-argument function, so a PayInfoResponse and its API
 * value are forwarded together to onPayInfoResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.net.response.PayInfoResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 and this signature string must stay in line with onPayInfoResponse(PayInfoResponse,
 * API). The get-pay-info wrapper targets the same method, so change and get share one handler.
 */
internal class GlobalCashierNetPresenterChangePayInfoCallbackClosure2x1(presenter: Any?) : FunctionReferenceImpl(
        2, presenter, GlobalCashierNetPresenter::class.java, "onPayInfoResponse",
        "onPayInfoResponse(Lcom/didi/global/fintech/cashier/model/net/response/PayInfoResponse;Lcom/didi/global/fintech/cashier/core/contract/IGlobalCashierNetPresenter\$API;)V", 0
), (PayInfoResponse, IGlobalCashierNetPresenter.API) -> Any? {

    /**
     * The receiver comes in as Any?, so a wrong type fails at this cast, not at construction.
     */
    override fun invoke(response: PayInfoResponse, api: IGlobalCashierNetPresenter.API) {
        (receiver as GlobalCashierNetPresenter).onPayInfoResponse(response, api)
    }
}
