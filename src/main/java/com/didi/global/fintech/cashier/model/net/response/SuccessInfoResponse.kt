package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 交易成功页面数据
 */
data class SuccessInfoResponse(
    // 按钮数据
    @SerializedName("return_button")
    var button: ReturnButton? = null,
    // 支付的价格
    @SerializedName("price_info")
    var priceInfo: ResultPriceInfo? = null,

    // 优惠明细展示数据
    @SerializedName("payments")
    var payments: List<ResultPayments>? = null,
    // 广告位返回
    @SerializedName("marketing_resource_info")
    var marketingRes: MarketingRes? = null,

    @SerializedName("resource_location_section")
    var resourceLocationSection: ResourceLocationSection? = null
) : Serializable
