package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 上调价格范围
 *
 */
class PriceTipsRange(
        /**
         * 最高调价金额
         */
        @SerializedName("max_price") val maxPrice: String? = null,
        /**
         * 最高调价小费
         */
        @SerializedName("max_tips") val maxTips: String? = null,
        /**
         * 最低调价金额
         */
        @SerializedName("min_price") val minPrice: String? = null,
        /**
         * 最低调价小费
         */
        @SerializedName("min_tips") val minTips: String? = null
)
