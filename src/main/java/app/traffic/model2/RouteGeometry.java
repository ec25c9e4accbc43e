/*
 * Holds a route's point list and a single point. Only the list can be read back, and it is null
 * until setPoints is called.
 */
package app.traffic.model2;

import com.didi.common.map.model.LatLng;

import java.util.List;

public class RouteGeometry {
    public List<LatLng> getPoints() {
        return points;
    }

    private List<LatLng> points;
    private LatLng point;

    public void setPoint(LatLng point) {
        this.point = point;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }


}
