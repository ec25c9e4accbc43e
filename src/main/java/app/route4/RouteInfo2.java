/*
 * Getter-only view of a route: endpoints and names, geometry as LatLng points and links, traffic
 * and jam levels, counts of lanes and signals, a byte snapshot, and flags for highway, toll,
 * rerouting and navigation. RouteDataHelper accepts it but calls none of its methods.
 */
package app.route4;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.didi.map.sdk.proto.nav_gl.LinkBrief;

import java.util.List;

import app.traffic.model2.RouteEvent;
import app.traffic.model2.RouteLink;

public interface RouteInfo2 {
    String getDestinationName();

    LatLng getEndPoint();

    int getJamLevel();

    List<LinkBrief> getLinkBriefs();

    int getLaneCount();

    String getOriginName();

    PickupHint getPickupHint();

    List<RouteEvent> getRouteEvents();

    String getRouteId();

    String getRouteLabel();

    String getRouteName();

    List<LatLng> getRoutePoints();

    List<RouteLink> getRouteLinks();

    List<Integer> getRouteTrafficIndex();

    int getSignalCount();

    byte[] getSnapshot();

    LatLng getStartPoint();

    int getSpeedLimit();

    int getTime();

    int getTrafficLevel();

    boolean isHighway();

    boolean isNavigating();

    boolean isReroute();

    boolean isTollRoute();
}
