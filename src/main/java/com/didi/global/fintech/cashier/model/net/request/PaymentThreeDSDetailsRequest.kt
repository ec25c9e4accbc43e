/*
 * Holds the fields of a 3DS payment details request on top of the common cashier request
 * parameters.
 */
package com.didi.global.fintech.cashier.model.net.request

data class PaymentThreeDSDetailsRequest(
    var reference: String? = null,
    var channel_id: Int = 0,
    var vendor: String? = null,
    var shopper: String? = null,
    var auth_details: String? = null
) : CashierRequestCommonParams()
