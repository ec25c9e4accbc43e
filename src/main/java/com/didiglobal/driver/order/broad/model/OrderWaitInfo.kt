/*
 * Gson model for the waiting-state texts and timing; the autoBid fields read the JSON auto_accept
 * keys.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so equals compares references.
 */
class OrderWaitInfo(
    @SerializedName("wait_time") val waitTime: Int? = null,
    @SerializedName("wait_title") val waitTitle: String? = null,
    @SerializedName("wait_subtitle") val waitSubtitle: String? = null,
    @SerializedName("auto_accept_icon") val autoBidIcon: String? = null,
    @SerializedName("auto_accept_title") val autoBidTitle: String? = null,
    @SerializedName("wait_pax_accept") val waitPaxAccept: Int? = null
)
