package com.didi.global.fintech.cashier.core

import com.didi.global.fintech.cashier.base.module.result.CPayResult

/** Hears how a payment without a cashier page ended, as a [CPayResult]. */
fun interface IPaySyncUICallbackV2 {
    fun onResult(result: CPayResult)
}
