/*
 * Keeps driver income tracking data as an untyped map, and Gson reads its numbers as Double.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class SolteTixV2IncomeInfo(
        @SerializedName("driver_income_track") val driverIncomeTrack: Map<String, Any>? = null
)
