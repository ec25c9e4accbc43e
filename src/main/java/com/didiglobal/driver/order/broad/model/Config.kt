/*
 * Gson model of price-display settings: currency symbol and position, decimal counts, add and
 * subtract price counts with their tip texts, and ipk prefix, suffix and divisor.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * currencyPosition and decimal are non-null and fall back to 0 for a missing key, while
 * adjustPriceDecimal stays null; counts, current price and divisor are strings that callers must
 * parse.
 */
data class Config(
    @SerializedName("adjust_price_decimal")
    var adjustPriceDecimal: Int? = null,
    @SerializedName("add_price_count")
    var addPriceCount: String? = null,
    @SerializedName("add_price_max_tips")
    var addPriceMaxTips: String? = null,
    @SerializedName("sub_price_count")
    var subPriceCount: String? = null,
    @SerializedName("sub_price_min_tips")
    var subPriceMinTips: String? = null,
    @SerializedName("currency_position")
    var currencyPosition: Int = 0,
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null,
    @SerializedName("current_price")
    var currentPrice: String? = null,
    @SerializedName("decimal")
    var decimal: Int = 0,
    @SerializedName("ipk_divisor")
    var ipkDivisor: String? = null,
    @SerializedName("ipk_prefix")
    var ipkPrefix: String? = null,
    @SerializedName("ipk_suffix")
    var ipkSuffix: String? = null
)
