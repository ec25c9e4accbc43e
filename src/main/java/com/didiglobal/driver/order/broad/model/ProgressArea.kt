package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * 抢单区域-进度条区域
 */
data class ProgressArea(
        @SerializedName("key")
        var key: String? = null,
    /**
     * 进度条背景色
     */
        @SerializedName("top_progress_bg_color")
        var topProgressBgColor: String? = null,
    /**
     * 倒计时总时长
     */
        @SerializedName("show_time")
        var duration: Int = 0
)
