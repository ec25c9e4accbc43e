/*
 * Gson model for a trip's address block, holding start ETA data, map flags, and points from which
 * the start and end are picked lazily.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class SolteTixV2Address(
        @SerializedName("starting")
        val startingEtaEda: SolteTixV2AddressLocation? = null,
        @SerializedName("is_destination_hide")
        val isDestinationHide: Int = 0,
        @SerializedName("heat_map_switch")
        val heatMapSwitch: Int = 0,
        @SerializedName("map_points")
        val map_points: List<SolteTixV2AddressPoint>? = null
) {
    /**
     * The first point whose point_type is 0, kept once found; null while map_points is null or has
     * no match.
     */
    var startPoint: SolteTixV2AddressPoint? = null
        get() {
            if (field == null) {
                field = map_points?.firstOrNull { it.point_type == 0/*取第一个为起点*/ }
            }
            return field
        }
        private set
    /**
     * The same lookup for point_type 3.
     */
    var endPoint: SolteTixV2AddressPoint? = null
        get() {
            if (field == null) {
                field = map_points?.firstOrNull { it.point_type == 3/*取第一个为终点*/ }
            }
            return field
        }
        private set
}
