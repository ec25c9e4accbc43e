package com.didi.payment.creditcard.registersign.model

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment channels a driver can sign up for, under the list's title. */
class RegisterSignListResp : WBaseResp() {

    var data: Data? = null

    class Data : Serializable {
        var title: String? = null
        var items: ArrayList<ItemData>? = null
    }

    class ItemData : Serializable {
        /** The row's kind in the list: the server's channels are channel rows (2). */
        var viewType: Int = 2
        @SerializedName("channel_id")
        var channelId: Int = 0
        var name: String? = null
        var desc: String? = null
        @SerializedName("icon_url")
        var iconUrl: String? = null
        /** Whether the channel must be signed first; one that need not opens the verify page. */
        @SerializedName("need_sign")
        var needSign: Boolean = false
    }
}
