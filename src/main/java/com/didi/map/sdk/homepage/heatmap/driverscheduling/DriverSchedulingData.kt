/*
 * Holds one scheduling recommendation read from JSON through the Gson field names, plus two
 * mutable fields with no serialized name that are filled in later. The recommendation type sets
 * both the delay before a schedule ends and its display text. A default instance counts as
 * invalid, because isValid needs a non-empty position and id and a type other than -1.
 */
package com.didi.map.sdk.homepage.heatmap.driverscheduling

import com.didi.common.map.model.LatLng
import com.didichuxing.driver.sdk.DriverApplication
import com.google.gson.annotations.SerializedName

data class DriverSchedulingData(
        @SerializedName("position")
        val position: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("labels")
        val labels: List<Int> = emptyList(),
        @SerializedName("eda")
        val eda: Double = 0.0,
        @SerializedName("eta")
        val eta: Long = 0,
        @SerializedName("recomId")
        val recomId: String = "",
        @SerializedName("recomType")
        val recomType: Int = -1,
        var positionLatLng: LatLng = LatLng(0.0, 0.0),
        var recommendArriveTimeStamp: Long = 0
) {

    // Type 1 waits a fixed ten minutes, type 2 waits 1.2 times the estimated arrival time (seconds).
    fun getDelayMillis(): Long = when (recomType) {
        1 -> 10 * 60 * 1000L
        // For example, eta 100 gives 120.0, which becomes 120 and then 120000 ms. The fraction is
        // dropped before the value is scaled to milliseconds.
        2 -> (eta * 1.2).toLong() * 1000
        else -> 0
    }

    fun isValid(): Boolean = position != "" && recomType != -1 && recomId != ""

    companion object {
        /**
         * Types other than 1 and 2 give an empty string.
         */
        fun getRecomTypeText(recomType: Int): String {
            return when (recomType) {
                1 -> DriverApplication.getInstance().getString(R.string.gm_driver_scheduling_content_slow_down)
                2 -> DriverApplication.getInstance().getString(R.string.gm_driver_schedule_content_destroy)
                else -> ""
            }
        }
    }
}
