package com.didi.map.streetview

import com.didi.common.map.model.LatLng

/**
 * One street view panorama on the way to the pickup point: its id, where it stands, the point of
 * the route it projects onto, the heading it looks along and how far that heading is off the
 * route's.
 */
class StreetViewLink(val panoId: String) {
    lateinit var panoLatLng: LatLng
    var routeLatLng: LatLng? = null
    var heading: Float = 0F
    var routeHeading: Float = 0F
    var angleDiff: Float = 0F

    // The other maps' pictures of the place and the page's picture shown when the street view
    // fails; the tracker reports them, and nothing in this program fills them in.
    var amapUrl: String? = null
    var mapboxUrl: String? = null
    @JvmField
    var h5FailImageUrl: String? = null

    override fun toString(): String {
        return "StreetViewLink(panoId='$panoId', heading=$heading, routeHeading=$routeHeading, angleDiff=$angleDiff)"
    }
}
