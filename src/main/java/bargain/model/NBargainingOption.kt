/*
 * One bargaining price option from JSON: the id defaults to 0 and the display text to empty.
 */
package bargain.model

import com.google.gson.annotations.SerializedName

data class NBargainingOption(
    @SerializedName("bargaining_price_id")
    val bargaining_price_id: Int = 0,
    @SerializedName("price_display")
    val price_display: String? = ""
)
