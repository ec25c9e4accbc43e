/*
 * Describes one coloured stretch between a start and an end index, with start and end ratios, a
 * colour type and an optional RectF, compared by value over all six fields.
 */
package app.traffic.model2

import android.graphics.RectF

class TrafficStatusData(
    var startIndex: Int,
    var endIndex: Int,
    var startRatio: Double,
    var endRatio: Double,
    var colorType: Int,
    var rect: RectF?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrafficStatusData) return false

        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        // Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Double.hashCode below.
        if (startRatio.compareTo(other.startRatio) != 0) return false
        if (endRatio.compareTo(other.endRatio) != 0) return false
        if (colorType != other.colorType) return false
        // RectF is compared through its own equals, and two null rects count as equal.
        if (rect != other.rect) return false

        return true
    }

    /**
     * Every field is mutable, so changing one after the object goes into a hash-based set or map
     * changes its hash, and it can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = startIndex
        result = 31 * result + endIndex
        result = 31 * result + startRatio.hashCode()
        result = 31 * result + endRatio.hashCode()
        result = 31 * result + colorType
        result = 31 * result + (rect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrafficStatusData(startIndex=$startIndex, endIndex=$endIndex, startRatio=$startRatio, endRatio=$endRatio, colorType=$colorType, rect=$rect)"
    }
}
