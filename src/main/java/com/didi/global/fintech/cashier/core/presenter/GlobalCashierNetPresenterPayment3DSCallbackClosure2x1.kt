/*
 * Implements ThreeDSErrorCallback for the 3DS details request. It sends success to the presenter's
 * onAdyen3DSDetailsSucResponse and failure to onAdyen3DSDetailsErrResponse.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.response.PaymentThreeDSDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel
import com.didi.global.fintech.cashier.network.callback.ThreeDSErrorCallback

class GlobalCashierNetPresenterPayment3DSCallbackClosure2x1 internal constructor(
        private val presenter: GlobalCashierNetPresenter
) : ThreeDSErrorCallback {
    /**
     * Unlike the generic callback closures, a failure here does not go through onRequestFailed.
     * The error model may be null and is passed on as it is.
     */
    override fun onFailure(error: CashierError, model: ThreedsErrorModel?) {
        presenter.onAdyen3DSDetailsErrResponse(error, model)
    }

    override fun onSuccess(response: PaymentThreeDSDetailsResponse) {
        presenter.onAdyen3DSDetailsSucResponse(response)
    }

}
