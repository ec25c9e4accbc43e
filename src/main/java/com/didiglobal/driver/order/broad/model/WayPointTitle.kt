/*
 * Gson-mapped waypoint row: a key, an icon URL, and a title with its colour. It also holds warning
 * text and its colour for straying from the waypoint, and every field is null by default.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 途经点文案（包含途经点位置及偏离后的提示）
 *
 */
data class WayPointTitle(
        /**
         * 途经点key
         */
        @SerializedName("key") val key: String? = null,
        /**
         * 途经点图标URL
         */
        @SerializedName("icon_url") val iconUrl: String? = null,
        /**
         * 途经点文案
         */
        @SerializedName("title") val title: String? = null,
        /**
         * 途经点文案颜色
         */
        @SerializedName("font_color") val fontColor: String? = null,
        /**
         * 途经点提示文案
         */
        @SerializedName("danger_text") val dangerText: String? = null,
        /**
         * 途经点提示文案颜色
         */
        @SerializedName("danger_text_color") val dangerTextColor: String? = null
) {
    /**
     * Uses the Kotlin property names, not the JSON keys, and prints null for any field the JSON
     * left out.
     */
    override fun toString(): String {
        return "WayPointTitle(key=$key, iconUrl=$iconUrl, title=$title, fontColor=$fontColor, dangerText=$dangerText, dangerTextColor=$dangerTextColor)"
    }
}
