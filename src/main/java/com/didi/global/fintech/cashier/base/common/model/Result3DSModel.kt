/*
 * Gson-mapped 3DS result model plus a null-tolerant check of its channel name.
 */
package com.didi.global.fintech.cashier.base.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Result3DSModel(
        @SerializedName("sessionId") var sessionId: String? = null,
        @SerializedName("channelNameOf3ds") var channelNameOf3ds: String? = null,
        @SerializedName("extra_info")
        var extra_info: CVVCardInfo? = null

) : Serializable

const val THREE_DS_V2 = "cybersource"

/**
 * 多因子认证的认证通道是否是cybersource
 */
fun Result3DSModel?.isMultiVerifyContainCybs(): Boolean {
    // A null receiver or a null channel gives false; only an exact, case-sensitive match with
    // THREE_DS_V2 gives true.
    return this?.channelNameOf3ds == THREE_DS_V2
}
