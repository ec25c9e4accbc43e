/*
 * Gson model of a content string and an is_play_default flag that stays 1 when absent.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class SolteTixV2Tts(
    @SerializedName("content")
    var content: String? = "",
    @SerializedName("is_play_default")
    var is_play_default: Int = 1
)
