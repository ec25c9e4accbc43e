package com.didi.global.fintech.cashier.base.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The cvv step of a multi-verify action: the card to ask the cvv of.
 */
class CvvVerifyModel : Serializable {
    @SerializedName("extra_info")
    var extra_info: CVVCardInfo? = null
}
