package navimap;

import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * Told how the car moves along the navigation map's route.
 */
public interface RouteAnimListener {
    /** The car was matched at segment index, curDistance metres along the route, at matchPoint. */
    void onMatchPointUpdate(int index, int curDistance, LatLng matchPoint);

    /** The route split at the car into the part driven and the part ahead. */
    void onPassedPointsUpdate(List<LatLng> passedImgPoints, List<LatLng> unpassedImgPoints);

    /** A new route was set (null when it was cleared). */
    void onRoutePointsUpdate(List<LatLng> points);
}
