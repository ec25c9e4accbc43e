/*
 * Gson-mapped countdown model whose getDays turns the millisecond timeRemaining string into a
 * two-digit count of whole days.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountDown(
    @SerializedName("color")
    val color: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("timeRemaining")
    val timeRemaining: String?
) : Serializable {

    fun getDays(): String? {

        // Returns null for a null or empty string.
        if (timeRemaining.isNullOrEmpty()) return null
        return try {
            // Non-numeric text throws here and becomes null.
            val timeRemainingLong = timeRemaining.toLong()
            // 86400000 ms = one day
            if (timeRemainingLong > 86400000L) {
                // For example, 172800000 gives "02". Exactly one day or less returns null because
                // the check is strict.
                String.format("%02d", timeRemainingLong / 86400000L)
            } else
                null
        } catch (e: Exception) {
            null
        }
    }
}
