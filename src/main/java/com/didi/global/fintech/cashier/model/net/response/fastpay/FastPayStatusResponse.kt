package com.didi.global.fintech.cashier.model.net.response.fastpay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cashier server's answer to a change of fast pay (FastPayNetwork.setFastPayStatus): its status now. */
class FastPayStatusResponse : Serializable {
    @SerializedName("status")
    var status: Int = STATUS_OFF

    companion object {
        const val STATUS_OFF = 0
        const val STATUS_ON = 1
    }
}
