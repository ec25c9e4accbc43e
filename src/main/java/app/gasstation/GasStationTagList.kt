/*
 * Gson wrapper mapping the JSON "list" array to GasStationTag objects.
 */
package app.gasstation

import com.google.gson.annotations.SerializedName

data class GasStationTagList(
    @SerializedName("list") val list: List<GasStationTag>
)
