/*
 * Wraps one nullable session id, which Gson reads from the paySessionId key.
 */
package com.didi.payment.wallet.global.model.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentPasswordInfoVo(
    @SerializedName("paySessionId")
    val paySessionId: String? = null
)  : Serializable
