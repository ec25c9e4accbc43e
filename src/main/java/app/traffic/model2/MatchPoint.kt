/*
 * Holds one matched location: an optional map point and GPS fix, plus a segment index and a route
 * id, built through Factory.create and shown in full by toString.
 */
package app.traffic.model2

import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng

class MatchPoint {

    /**
     * create sets all four fields; the no-argument constructor leaves both locations null and both
     * numbers at 0.
     */
    companion object Factory {
        @JvmStatic
        fun create(
            point: LatLng?,
            gpsLocation: GeoLocation?,
            segmentIndex: Int,
            routeId: Long,
        ): MatchPoint {
            return MatchPoint().apply {
                this.point = point
                this.gpsLocation = gpsLocation
                this.segmentIndex = segmentIndex
                this.routeId = routeId
            }
        }
    }

    var point: LatLng? = null
    var gpsLocation: GeoLocation? = null
    var segmentIndex: Int = 0
    var routeId: Long = 0

    override fun toString(): String {
        return "MatchPoint(point=$point, gpsLocation=$gpsLocation, segmentIndex=$segmentIndex, routeId=$routeId)"
    }
}
