package com.didi.map.sdk.sharetrack.hawaii

import app.navconfig.GeoUtils
import app.traffic.model2.TrafficStatusData
import com.fenrano.navigation.base.route.IRoute

/**
 * Turns the engine's traffic index of a route into the traffic bar's segments. The index comes in
 * threes: the first and last shape point of a stretch and its traffic level (the bar's colour
 * type); each segment's ratios are its start and end distance along the route over its length.
 */
object TrafficIndexConverter {

    fun convert(route: IRoute, trafficIndex: List<Int>?): MutableList<TrafficStatusData> {
        val result = ArrayList<TrafficStatusData>()
        val points = route.routePoints
        if (trafficIndex == null || points == null || points.size < 2) {
            return result
        }
        // Distance from the route's start to each shape point.
        val along = DoubleArray(points.size)
        for (i in 1 until points.size) {
            along[i] = along[i - 1] + GeoUtils.distance(points[i - 1], points[i])
        }
        val total = along[points.size - 1]
        if (total <= 0) {
            return result
        }
        var i = 0
        while (i + 2 < trafficIndex.size) {
            val start = trafficIndex[i].coerceIn(0, points.size - 1)
            val end = trafficIndex[i + 1].coerceIn(0, points.size - 1)
            val level = trafficIndex[i + 2]
            if (end > start) {
                result.add(TrafficStatusData(start, end, along[start] / total, along[end] / total, level, null))
            }
            i += 3
        }
        return result
    }
}
