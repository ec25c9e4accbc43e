/*
 * Gson model for one point on a chart curve: a float value, a label, whether the label is shown,
 * and a private line colour that Gson fills by reflection.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

class CurvePoint {

    @SerializedName("value")
    var value = 0f

    @SerializedName("hour_display")
    var label = ""//如20时

    @SerializedName("is_show")
    var isShowLabel = true

    /**
     * Although private, this takes part in equals and hashCode, so two points that differ only in
     * colour are unequal; a missing JSON key keeps the default.
     */
    @SerializedName("line_color")
    private var lineColor = "#FF7226"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurvePoint) return false

        if (value != other.value) return false
        if (label != other.label) return false
        if (isShowLabel != other.isShowLabel) return false
        if (lineColor != other.lineColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + isShowLabel.hashCode()
        result = 31 * result + lineColor.hashCode()
        return result
    }


}
