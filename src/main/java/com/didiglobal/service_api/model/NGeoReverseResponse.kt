/*
 * Gson-mapped response holding the area, location city id, country and UTC offset, with equality,
 * hashing and text built from those four fields.
 */
package com.didiglobal.service_api.model

import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse

/**
 * JSON keys differ from the property names; for example the key area fills cityId.
 */
class NGeoReverseResponse(
        @SerializedName("area")
        var cityId: Int = 0,

        @SerializedName("location_cityid")
        var locationCityId: Int = 0,

        @SerializedName("location_country")
        var locationCountry: String? = null,

        @SerializedName("location_utc_offset")
        var locationUtcOffset: Int = 0) : NBaseResponse() {

    /**
     * Returns true if the given object holds the same values as this one.
     */

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The !is check lets subclass instances compare equal, and fields inherited from
        // NBaseResponse are not compared.
        if (other !is NGeoReverseResponse) return false

        if (cityId != other.cityId) return false
        if (locationCityId != other.locationCityId) return false
        if (locationCountry != other.locationCountry) return false
        if (locationUtcOffset != other.locationUtcOffset) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier hash over the same fields as equals, with a null country counted
        // as 0, so equal objects get equal hashes.
        var result = cityId
        result = 31 * result + locationCityId
        result = 31 * result + (locationCountry?.hashCode() ?: 0)
        result = 31 * result + locationUtcOffset
        return result
    }

    override fun toString(): String {
        return "NGeoReverseResponse(cityId=$cityId, locationCityId=$locationCityId, locationCountry=$locationCountry, locationUtcOffset=$locationUtcOffset)"
    }
}
