/*
 * Converts a located position into a route-guidance GPS point, and returns null for null input.
 */
package app.sharetrack;

import com.didi.common.map.model.GeoLocation;
import com.map.sdk.nav.libc.common.GeoPoint;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

public class GuidancePointConverter {

    public static RouteGuidanceGPSPoint toGuidancePoint(GeoLocation oldPoint) {
        if (oldPoint == null)
            return null;
        RouteGuidanceGPSPoint point = new RouteGuidanceGPSPoint();
        point.accuracy = oldPoint.accuracy;
        point.heading = oldPoint.heading;
        // These values are fixed for every converted point: status 1, segment index -1 and shape
        // offset 0.
        point.matchedStatus = 1;
        GeoPoint g = new GeoPoint();
        // Degrees are scaled to integer micro-degrees and truncated toward zero, so 39.9087654
        // becomes 39908765.
        g.setLatitudeE6((int) (oldPoint.latitude * 1E6));
        g.setLongitudeE6((int) (oldPoint.longitude * 1E6));
        point.point = g;
        point.segmentIndex = -1;
        point.shapeOffSet = 0;
        // milliseconds to seconds
        point.timestamp = oldPoint.time / 1000;
        point.velocity = oldPoint.velocity;
        point.source = oldPoint.source;
        point.phoneTimeSec = oldPoint.phoneTimeSec;
        return point;
    }


}
