/*
 * Gson-mapped total-income row holding a key, its display text and the detail text colour, all
 * null by default.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 总收入
 *
 */
data class TotalIncomeArea(
        /**
         * 总收入key
         */
        @SerializedName("key") val key: String? = null,
        /**
         * 总收入文案
         */
        @SerializedName("title") val title: String? = null,
        /**
         * 详情文案颜色
         */
        @SerializedName("font_color") val fontColor: String? = null

) {
    /**
     * Unlike the SolteTix models, the keys here are the Kotlin property names.
     */
    override fun toString(): String {
        return "TotalIncomeArea(key=$key, title=$title, fontColor=$fontColor)"
    }
}
