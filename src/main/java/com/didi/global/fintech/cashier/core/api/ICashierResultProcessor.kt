package com.didi.global.fintech.cashier.core.api

import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse

/** Shows what a paid order's success page shows. */
interface ICashierResultProcessor : ICashierBaseProcessor {

    fun successInfoProcess(response: SuccessInfoResponse)
}
