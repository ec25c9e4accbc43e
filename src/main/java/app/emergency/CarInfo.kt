/*
 * Holds car details mapped from JSON by Gson and formats them as two lines of display text.
 */
package app.emergency

import com.google.gson.annotations.SerializedName

data class CarInfo(
    @SerializedName("plate_no")
    private var plateNumber: String? = null,

    @SerializedName("brand_desc")
    private var brandDesc: String? = null,

    @SerializedName("color")
    private var color: String? = null,

    @SerializedName("title")
    private var title: String? = null
) {
    /**
     * Each null field prints as empty, so a car with all fields null gives a newline, a dash and a
     * space.
     */
    fun toDisplayText() =
        "${plateNumber ?: ""}\n${color ?: ""}-${brandDesc ?: ""} ${title ?: ""}"
}
