/*
 * Gson model pairing a duty code with its text; driver_duty stays 0 and text stays null when their
 * keys are missing.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class DutyData(
    @SerializedName("driver_duty")
    private var driver_duty: Int = 0,
    @SerializedName("text")
    private var text: String? = null,
) {
    override fun toString(): String {
        return "DutyData(driver_duty=$driver_duty, text=$text)"
    }
}
