package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 产品线model
 *
 */
data class SolteTixProductInfo(
        /**
         * 产品线文字颜色
         */
        @SerializedName("font_color") val fontColor: String? = "",
        /**
         * 产品线文字
         */
        @SerializedName("title") val title: String? = "",
        /**
         * 产品线背景
         */
        @SerializedName("bg_color") val bgColor: String? = ""
) {
    /**
     * The label reads SolteTixV2ProductInfo and keys are the JSON names, so log searches must
     * match that text.
     */
    override fun toString(): String {
        return "SolteTixV2ProductInfo(font_color=$fontColor, title=$title, bg_color=$bgColor)"
    }
}
