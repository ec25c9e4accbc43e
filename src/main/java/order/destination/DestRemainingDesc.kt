/*
 * Gson-mapped text fragment holding content text and an optional highlightColor string.
 */
package order.destination

import com.google.gson.annotations.SerializedName

data class DestRemainingDesc(
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("highlightColor")
    val highlightColor: String? = null
)
