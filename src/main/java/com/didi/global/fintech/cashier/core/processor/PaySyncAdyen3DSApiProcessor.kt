/*
 * Turns a 3DS details business error into a 3DS failure result and passes it straight to the V2
 * callback.
 */
package com.didi.global.fintech.cashier.core.processor

import com.didi.global.fintech.cashier.base.module.result.CPayResultFactory
import com.didi.global.fintech.cashier.core.IPaySyncUICallbackV2
import com.didi.global.fintech.cashier.core.api.ICashier3DSProcessor
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel

import global.didi.pay.threeds.network.model.ThreedsError

internal class PaySyncAdyen3DSApiProcessor(
    private val callback: IPaySyncUICallbackV2
) : ICashier3DSProcessor {

    override fun onAdyen3DSDetailsBizError(error: CashierError, model: ThreedsErrorModel?) {
        // Code and detail fall back to ThreedsError.UNKNOWN_ERROR separately, so a model with an
        // errCode but no errDetail yields its own code with the unknown detail text.
        val bizError = CPayResultFactory.new3DSFailResult(
            model?.errCode ?: ThreedsError.UNKNOWN_ERROR.errCode,
            model?.errDetail ?: ThreedsError.UNKNOWN_ERROR.errDetail
        )
        callback.onResult(bizError)
    }
}
