package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to the Adyen 3DS details request; on failure it carries the 3DS error. */
class PaymentThreeDSDetailsResponse : Serializable {
    @SerializedName("threeds_error")
    var threedsError: ThreedsErrorModel? = null
}
