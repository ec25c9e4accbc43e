package com.didi.global.fintech.cashier.core.action.verify

import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel
import global.didi.pay.threeds.network.model.ThreedsError

/**
 * Turns the 3DS SDK's error into the cashier's error model (code, texts and button).
 */
object DataModelParser {

    @JvmStatic
    fun ThreedsErrorToThreedsErrorModel(error: ThreedsError): ThreedsErrorModel {
        val btn = error.errBtn?.let {
            ThreedsErrorModel.ThreedsErrorModelBtn().apply {
                content = it.content
                type = it.type
            }
        }
        return ThreedsErrorModel(error.errCode, error.errTitle, error.errDetail, btn)
    }
}
