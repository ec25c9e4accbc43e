/*
 * Gson-mapped pair of a nullable url and description.
 */
package order.destination

import com.google.gson.annotations.SerializedName

data class StayRegions (
        @SerializedName("url")
        val url: String?,
        @SerializedName("desc")
        val desc: String?
)
