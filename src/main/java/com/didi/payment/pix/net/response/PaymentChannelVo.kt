/*
 * Wraps an optional channelId read from the channelId JSON key.
 */
package com.didi.payment.pix.net.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class PaymentChannelVo(
    @SerializedName("channelId")
    var channelId: Int? = null
):Serializable
