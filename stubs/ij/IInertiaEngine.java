// Stand-in for the navigation engine's inertia (dead-reckoning) engine contract; the engine itself is
// not rebuilt: see InertiaEngine.
package ij;

import com.didi.common.map.model.LatLng;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.List;

public interface IInertiaEngine {
    void setRouteId(String routeId);

    void setRoutePoints(List<LatLng> routePoints);

    void setStartPoint(RouteGuidanceGPSPoint point);

    void setStopped(boolean stopped);

    /** Metres left along the route from the point's segment and offset. */
    int distanceLeft(RouteGuidanceGPSPoint point);

    void destroy();
}
