package com.didi.map.streetview

import com.didi.common.map.model.LatLng

/**
 * What one street view load looks for: the place to show, the route leading to it, how far a
 * panorama's heading may stray from the route's (degrees), the small and big picture sizes, the
 * oldest month a picture may be from ("yyyy-MM") and the panorama's gestures.
 */
class MapStreetViewParam(val viewLatLng: LatLng) {
    var routePoints: List<LatLng> = emptyList()
    var angleLimit: Float = 0F
    var smallSize: MapStreetViewSize? = null
    var bigSize: MapStreetViewSize? = null
    var dateLimit: String? = null
    var zoomGesturesEnabled = false
    var panningGesturesEnabled = false
    var userNavigationEnabled = false
    var streetNamesEnabled = false
}
