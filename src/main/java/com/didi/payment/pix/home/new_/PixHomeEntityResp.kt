package com.didi.payment.pix.home.new_

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName

/** The wallet server's answer for the PIX home page; errno 172034 sends the driver to [PixHomeEntity.linkUrl]. */
class PixHomeEntityResp : WBaseResp() {
    @SerializedName("data")
    var data: PixHomeEntity? = null
}
