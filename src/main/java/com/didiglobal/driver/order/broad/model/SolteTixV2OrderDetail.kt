package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 订单详情
 */
data class SolteTixV2OrderDetail(
    /**
     * 乘客信息
     */
        @SerializedName("passenger_info")
        var passenger_info: SolteTixV2PassengerInfo? = null,
    /**
     * 产品信息
     */
        @SerializedName("product_info")
        var product_info: SolteTixProductInfo? = null,
    /**
     * 奖励信息
     */
        @SerializedName("reward_info")
        var reward_info: List<SolteTixRewardInfo>? = null,
    /**
     * 价格信息
     */
        @SerializedName("price_info")
        var price_info: SolteTixPriceInfo? = null,
    /**
     * 收入信息
     */
        @SerializedName("income_info")
        var incomeInfo: SolteTixV2IncomeInfo? = null,
        @SerializedName("short_tips")
        val short_tips: String? = ""
)
