package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 司机端榜单任务model
 *
 */
data class SolteTixRewardInfo(
        /**
         * 榜单图标
         */
        @SerializedName("icon_url") val iconUrl: String? = "",
        /**
         * 榜单文案信息
         */
        @SerializedName("title") val title: String? = ""
) {
    /**
     * Label uses SolteTixV2RewardInfo and JSON key names; defaults are empty strings, not null.
     */
    override fun toString(): String {
        return "SolteTixV2RewardInfo(icon_url=$iconUrl, title=$title)"
    }
}
