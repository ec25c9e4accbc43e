/*
 * Value type for a street view image's pixel width and height. equals and hashCode use both
 * fields, so equal sizes match as map or set keys, and isValidSize accepts only positive
 * dimensions.
 */
package com.didi.map.streetview

class MapStreetViewSize(val width: Int, val height: Int) {
    override fun hashCode(): Int {
        // For example, 640x480 hashes to 640*31+480 = 20320.
        return width * 31 + height
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapStreetViewSize)
            return false
        if (width != other.width)
            return false
        if (height != other.height)
            return false
        return true
    }

    companion object {
        /**
         * Returns false for null and for any zero or negative dimension.
         */
        fun isValidSize(size: MapStreetViewSize?): Boolean {
            return size != null && size!!.width > 0 && size!!.height > 0
        }
    }

    override fun toString(): String {
        return "MapStreetViewSize(width=$width, height=$height)"
    }
}
