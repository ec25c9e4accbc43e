/*
 * Gson-mapped grab-order button: its text, text and background colours, and a pressed background
 * colour. It also holds two second counts: a countdown after a grab, and the time during which
 * grabbing is blocked.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 【抢单】按钮
 *
 */
data class SolteTixStriveOrder(
        /**
         * 抢单文案颜色
         */
        @SerializedName("font_color") val fontColor: String? = "",
        /**
         * 抢单文案
         */
        @SerializedName("title") val title: String? = "",
        /**
         * 抢单文案背景
         */
        @SerializedName("bg_color") val bgColor: String? = "",
        /**
         * 抢单文案背景点击后
         */
        @SerializedName("bg_pressed_color") val bgPressedColor: String? = "",
        /**
         * 抢到订单倒计时
         */
        @SerializedName("accept_seconds") val acceptSeconds: Int = 0,
        /**
         * 禁止抢单的秒数
         */
        @SerializedName("forbidden_strive_seconds") val forbiddenStriveSeconds: Int = 0
) {
    /**
     * Both second counts default to 0; the label reads SolteTixV2StriveOrder and uses the JSON key
     * names.
     */
    override fun toString(): String {
        return "SolteTixV2StriveOrder(font_color=$fontColor, title=$title, bg_color=$bgColor, bg_pressed_color=$bgPressedColor, accept_seconds=$acceptSeconds, forbidden_strive_seconds=$forbiddenStriveSeconds)"
    }
}
