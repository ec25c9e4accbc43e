package com.didi.global.fintech.cashier.core.api

import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse

/** Hears the end of the pay-status polling: paid, or failed. */
interface ICashierSyncStatusProcessor : ICashierBaseProcessor {

    fun onSyncSuccess(response: PayStatusResponse)

    fun onSyncFail(response: PayStatusResponse)
}
