/*
 * Gson-mapped tag for one station, with its id, text and navigation distance as text.
 */
package app.gasstation

import com.google.gson.annotations.SerializedName

data class GasStationTag(
    @SerializedName("station_id") val stationId: Int? = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName("navigation_distance") val naviDistance: String? = null
)
