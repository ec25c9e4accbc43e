/*
 * Holds one nullable, mutable channel id from the JSON key "channel_id"; @Keep keeps the class
 * through code shrinking.
 */
package com.didi.payment.pix.net.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CashierPaymentChannelVo(
    @SerializedName(value = "channel_id")
    var channelId: Int? = null
) : Serializable
