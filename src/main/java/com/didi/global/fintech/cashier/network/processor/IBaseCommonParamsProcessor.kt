package com.didi.global.fintech.cashier.network.processor

import com.didi.global.fintech.cashier.model.net.request.CashierRequestCommonParams

/** Fills the common parameters of a cashier request before it is sent. */
interface IBaseCommonParamsProcessor {

    fun <T : CashierRequestCommonParams> process(param: T): T
}
