/*
 * Fuel product type from JSON, with an isClicked selection flag that defaults to false.
 */
package app.gasstation

import com.google.gson.annotations.SerializedName

data class GasStationType(
    @SerializedName("display_name") val name: String?,
    @SerializedName("product_type") val type: String?,
    var isClicked: Boolean = false
)
