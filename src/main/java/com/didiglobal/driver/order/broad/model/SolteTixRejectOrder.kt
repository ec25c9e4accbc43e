/*
 * Gson-mapped reject-order entry: a key, a title, an icon URL and a flag for jumping to the duty
 * page, sent as an Int.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 拒单文案
 *
 */
data class SolteTixRejectOrder(
        /**
         * 拒单key
         */
        @SerializedName("key") val key: String? = "",
        /**
         * 拒单文案
         */
        @SerializedName("title") val title: String? = "",
        /**
         * 拒单图标
         */
        @SerializedName("icon_url") val iconUrl: String? = "",
        /**
         * 是否跳转排休页
         */
        @SerializedName("is_jump_duty_page") val isJumpDutyPage: Int = 1
) {
    /**
     * Prints SolteTixV2RejectOrder with the JSON key names; isJumpDutyPage is 1 unless a value is
     * given.
     */
    override fun toString(): String {
        return "SolteTixV2RejectOrder(key=$key, title=$title, icon_url=$iconUrl, is_jump_duty_page=$isJumpDutyPage)"
    }
}
