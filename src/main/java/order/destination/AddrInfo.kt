/*
 * Gson-mapped destination address with name, address text and coordinates; only the name is
 * mutable, and Kotlin defaults are empty strings and 0.0.
 */
package order.destination

import com.google.gson.annotations.SerializedName

data class AddrInfo(
    @SerializedName("dest_name")
    var mDestName: String? = "",

    @SerializedName("dest_address")
    val mDestAddress: String? = "",

    @SerializedName("dest_lat")
    val mDestLat: Double = 0.0,

    @SerializedName("dest_lng")
    val mDestLng: Double = 0.0
)
