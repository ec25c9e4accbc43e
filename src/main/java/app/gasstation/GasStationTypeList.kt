package app.gasstation

import com.google.gson.annotations.SerializedName

/**
 * 加油站油品类型
 */
data class GasStationTypeList(
    @SerializedName("product_list")
    val list: List<GasStationType>
)
