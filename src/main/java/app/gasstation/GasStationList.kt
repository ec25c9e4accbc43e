/*
 * Gson wrapper for a response whose list key holds gas stations.
 */
package app.gasstation

import com.google.gson.annotations.SerializedName

data class GasStationList(@SerializedName("list") val list: List<GasStationEntity>? = null)
