/*
 * Navigation distance plus the detail link, from the station_detail_link key that GasStationEntity
 * also reads.
 */
package app.gasstation

import com.google.gson.annotations.SerializedName

data class GasStationNaviDistance(
        @SerializedName("navigation_distance") val navigationDistance: String? = null,
        @SerializedName("station_detail_link") val stationUrl: String? = null
)
