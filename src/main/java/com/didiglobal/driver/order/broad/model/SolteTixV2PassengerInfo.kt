package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * v2乘客信息
 */
data class SolteTixV2PassengerInfo(
    /**
     * 埋点相关信息
     */
        @SerializedName("track")
        var track: Map<String, Any>? = null,
    /**
     * 头像
     */
        @SerializedName("avatar_url")
        var avatar_url: String? = "",
    /**
     * 星级
     */
        @SerializedName("star_level")
        var star_level: String? = "",
    /**
     * 出行频次
     */
        @SerializedName("travel_frequency")
        var travel_frequency: String? = "",
    @SerializedName("payment_view")
    var payment_view: SolteTixPassengerPayment? = null,
    /**
     * cpf验证
     */
        @SerializedName("cpf_auth")
        var cpf_auth: SolteTixV2PassengerJavisFormatter? = null,
    /**
     * 信用卡信息
     */
        @SerializedName("credit_card")
        var credit_card: SolteTixV2PassengerJavisFormatter? = null,
    /**
     * 乘客信息区域文案列表
     */
        @SerializedName("labels")
        var labels: List<LabelItemForBroad>? = null,
    /**
     * 乘客信息区域文案列表(新)
     */
        @SerializedName("labels_new")
        var labels_new: List<LabelItemForBroad>? = null
)
