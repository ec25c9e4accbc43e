package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * duration stays 0 when the key is absent.
 */
data class ForbidArea(
        @SerializedName("times")
        var duration: Int = 0
) {
    override fun toString(): String {
        return "ForbidArea(duration=$duration)"
    }
}
