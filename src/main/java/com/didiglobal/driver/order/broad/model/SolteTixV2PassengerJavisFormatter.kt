package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 乘客信息区域 - 标签
 */
data class SolteTixV2PassengerJavisFormatter(
    /**
     * icon
     */
        @SerializedName("icon_url")
        var icon_url: String? = "",
    /**
     * 文案
     */
        @SerializedName("title")
        var title: String? = "",
    /**
     * 背景色
     */
        @SerializedName("bg_color")
        var bg_color: String? = ""
)
