package com.didi.global.fintech.cashier.core.api

import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel

/** Hears that the Adyen 3DS details request ended in the server's business error. */
interface ICashier3DSProcessor : ICashierBaseProcessor {
    fun onAdyen3DSDetailsBizError(error: CashierError, model: ThreedsErrorModel?)
}
