package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 乘客端付款方式model
 *
 */
data class SolteTixPassengerPayment(
        /**
         * 图标
         */
        @SerializedName("icon_url") val iconUrl: String? = "",
        /**
         * 文案
         */
        @SerializedName("title") val title: String? = "",
        /**
         * 文案颜色
         */
        @SerializedName("font_color") val fontColor: String? = ""
) {
    /**
     * Overrides the data-class toString; the label says SolteTixV2PassengerPayment, not this
     * class name, and fields use their JSON names.
     */
    override fun toString(): String {
        return "SolteTixV2PassengerPayment(icon_url=$iconUrl, title=$title, font_color=$fontColor)"
    }
}
