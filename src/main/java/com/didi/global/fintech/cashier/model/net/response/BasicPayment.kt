package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment method as the user picked it, sent back to the server with its extra details. */
class BasicPayment() : Serializable {

    /** A payment way chosen beforehand, by its channel. */
    constructor(channelId: Int?) : this() {
        this.channelId = channelId
    }

    @SerializedName("channel_id")
    var channelId: Int? = null

    @SerializedName("extra_info")
    var extraInfo: Payment.ExtraInfo? = null
}
