/*
 * Wraps one nullable Boolean, so a missing result stays null instead of turning into false.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayBehaviorResponse(
    @SerializedName("result") var result: Boolean? = null
) : Serializable
