/*
 * Gson model for an order's map section, which picks the start and end points lazily from the
 * parsed point list.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class MapInfoArea(
    @SerializedName("is_danger")
    private val isDanger: Int? = 0,
    @SerializedName("way_point_title")
    private val wayPointTitle: WayPointTitle? = null,
    @SerializedName("map_points")
    val mapPoints: List<MapPoints>? = null,
    @SerializedName("is_destination_hide")
    val isDestinationHide: Int = 0,
    @SerializedName("heat_map_switch")
    val heatMapSwitch: Int = 0
) {
    /**
     * Found on first read as the first point with type 0; it stays null, and is looked up again,
     * while the list is null or has no match.
     */
    var startPoint: MapPoints? = null
        get() {
            if (field == null) {
                field = mapPoints?.firstOrNull { it.pointType == 0/*取第一个为起点*/ }
            }
            return field
        }
        private set
    /**
     * Same lazy lookup as startPoint, but for type 3.
     */
    var endPoint: MapPoints? = null
        get() {
            if (field == null) {
                field = mapPoints?.firstOrNull { it.pointType == 3/*取第一个为终点*/ }
            }
            return field
        }
        private set
}
