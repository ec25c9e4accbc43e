/*
 * One discount entry that Gson reads from a discount_display element.
 */
package app.gasstation

import com.google.gson.annotations.SerializedName

data class DiscountItem(
        @SerializedName("discount") val discount: String? = null,
        @SerializedName("text") val text: String? = null
)
