/*
 * Holds an emergency response mapped by Gson, pairing car details with a tips object behind
 * read-only getters.
 */
package app.emergency

import com.google.gson.annotations.SerializedName

data class SFGetEmergencyData(
	@SerializedName("car_info")
	private var carInfo: CarInfo? = null,

	@SerializedName("tips")
	private var tips: GenericNaviController? = null
) {
	fun getCarInfo() = carInfo
	fun getTips() = tips
}
