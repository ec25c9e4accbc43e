/*
 * Holds a map point's coordinates, title, point type and line type, all read from JSON.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, a point whose JSON has no point_type keeps -1.
 */
data class SolteTixV2AddressPoint(
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lng") val lng: Double = 0.0,
    @SerializedName("title") val title: String? = "",
    @SerializedName("point_type") val point_type: Int = -1,
    @SerializedName("line_type") val line_type: Int = 0
)
