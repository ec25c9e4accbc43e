/*
 * Holds a dispatch position with stop-schedule and enable flags, and checks the position through
 * GeoUtils coordinate validation.
 */
package app.heatmap.model

import com.didi.common.map.model.LatLng
import driver.support.GeoUtils

data class HeatMapDispatchModel(

    var latLng: LatLng = LatLng(0.0, 0.0),

    var isStopSchedule: Boolean = false,

    var isEnable: Boolean = false
) {

    fun isLatLngValid(): Boolean {
        return GeoUtils.isValidCoordinate(latLng.latitude, latLng.longitude)
    }
}
