/*
 * Gson model for countdown settings; every parameter has a default, so a no-arg constructor exists
 * and absent keys keep 0 or empty strings.
 */
package com.didiglobal.driver.online

import com.google.gson.annotations.SerializedName

data class ComfortStartOffInfo(
    @SerializedName("count_down_seconds")
    private var countdownTime: Int = 0, // 倒计时秒数
    @SerializedName("count_down_description")
    private var countdownDescription: String = "", // 出车前描述
    @SerializedName("after_count_down_description")
    private var startOffDesc: String = "" // 出车后描述
)
