/*
 * Stand-in for the navigation SDK's route searcher on Google's map, which no file of the program
 * holds and no registry serves: only the members of RouteNavigator, which RouteDrawer calls. No
 * route service is at hand: a route runs in straight legs from the segment's start through its pass
 * points to its end, its time at an assumed 30 km/h (as the navigation SDK stand-in's Navigator
 * counts it). The route is drawn on the map through the app's RouteLineManager in the segment's
 * colour and width, and the segment's listener hears the search start and its one route.
 */
package com.didi.map.sdk.sharetrack.google;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.didi.map.sdk.proto.nav_gl.LinkBrief;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.RouteNavigator;
import com.didichuxing.routesearchsdk.CallFrom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.route.RouteLineManager;
import app.route4.RouteInfo2;
import app.traffic.model2.PassPoint;
import app.traffic.model2.PassPointItem;
import app.traffic.model2.RouteEvent;
import app.traffic.model2.RouteLink;
import app.traffic.model2.RouteSegment2;
import mapmodel.MarginInfo;
import overlay.FenceOverlay;

public class GGRouteSearcherImpl implements RouteNavigator {

    private static final double METERS_PER_SECOND = 30000.0 / 3600.0;

    private final Context context;
    private CommonMap map;
    private RouteLineManager line;
    private boolean lineVisible = true;
    private boolean nightMode;
    private OrderInfo orderInfo;
    private boolean carpool;
    private CallFrom callFrom;
    private MarginInfo margin;
    private List<LatLng> routePoints = Collections.emptyList();
    private int searchCount;

    public GGRouteSearcherImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setDiDiMap(CommonMap map) {
        this.map = map;
        line = new RouteLineManager(map, false);
    }

    @Override
    public void setLineVisible(boolean visible) {
        lineVisible = visible;
        if (line != null) {
            line.setVisible(visible);
        }
    }

    @Override
    public void changeNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void setIsCarpoolOrder(boolean isCarpool) {
        carpool = isCarpool;
    }

    @Override
    public void setCaller(CallFrom callFrom) {
        this.callFrom = callFrom;
    }

    @Override
    public void start(RouteSegment2 segment) {
        if (segment == null || segment.start == null || segment.end == null) {
            return;
        }
        if (segment.trafficInfo != null) {
            segment.trafficInfo.onSearchStart();
        }
        List<LatLng> points = new ArrayList<>();
        points.add(segment.start);
        if (segment.pointList != null) {
            for (PassPoint point : segment.pointList) {
                if (point != null && point.position != null) {
                    points.add(point.position);
                }
            }
        }
        points.add(segment.end);
        routePoints = points;
        searchCount++;
        if (line != null) {
            if (segment.lineWidth > 0) {
                line.updateStyle(new LineOptions().setColor(segment.lineColor).width(segment.lineWidth), null);
            }
            line.setPoints(points);
            line.setVisible(lineVisible && segment.visible);
        }
        if (segment.trafficInfo != null) {
            ArrayList<PassPointItem> routes = new ArrayList<>();
            routes.add(new PassPointItem(new StraightRoute(String.valueOf(searchCount), points)));
            segment.trafficInfo.onResult(routes, null);
        }
    }

    @Override
    public void stop() {
        if (line != null) {
            line.removeRoute();
        }
        routePoints = Collections.emptyList();
    }

    @Override
    public void destroy() {
        stop();
        line = null;
        map = null;
    }

    @Override
    public void onNewMargin(MarginInfo margin) {
        this.margin = margin;
    }

    @Override
    public void zoomToLeftRoute(List<FenceOverlay> fences, int left, int top, int right, int bottom,
                                boolean animate) {
        if (map == null || routePoints.isEmpty()) {
            return;
        }
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(routePoints, left, right, top, bottom));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(routePoints, left, right, top, bottom));
        }
    }

    @Override
    public RouteLineManager getLine() {
        return line;
    }

    /** One straight-line route: its length in metres is its label, its time in minutes. */
    private static final class StraightRoute implements RouteInfo2 {
        private final String routeId;
        private final List<LatLng> points;
        private final int meters;

        StraightRoute(String routeId, List<LatLng> points) {
            this.routeId = routeId;
            this.points = points;
            float total = 0f;
            float[] leg = new float[1];
            for (int i = 1; i < points.size(); i++) {
                Location.distanceBetween(points.get(i - 1).latitude, points.get(i - 1).longitude,
                        points.get(i).latitude, points.get(i).longitude, leg);
                total += leg[0];
            }
            meters = Math.round(total);
        }

        @Override public String getDestinationName() { return null; }
        @Override public LatLng getEndPoint() { return points.get(points.size() - 1); }
        @Override public int getJamLevel() { return 0; }
        @Override public List<LinkBrief> getLinkBriefs() { return Collections.emptyList(); }
        @Override public int getLaneCount() { return 0; }
        @Override public String getOriginName() { return null; }
        @Override public PickupHint getPickupHint() { return null; }
        @Override public List<RouteEvent> getRouteEvents() { return Collections.emptyList(); }
        @Override public String getRouteId() { return routeId; }
        @Override public String getRouteLabel() { return String.valueOf(meters); }
        @Override public String getRouteName() { return ""; }
        @Override public List<LatLng> getRoutePoints() { return points; }
        @Override public List<RouteLink> getRouteLinks() { return Collections.emptyList(); }
        @Override public List<Integer> getRouteTrafficIndex() { return Collections.emptyList(); }
        @Override public int getSignalCount() { return 0; }
        @Override public byte[] getSnapshot() { return null; }
        @Override public LatLng getStartPoint() { return points.get(0); }
        @Override public int getSpeedLimit() { return 0; }
        @Override public int getTime() { return (int) Math.ceil(meters / METERS_PER_SECOND / 60.0); }
        @Override public int getTrafficLevel() { return 0; }
        @Override public boolean isHighway() { return false; }
        @Override public boolean isNavigating() { return false; }
        @Override public boolean isReroute() { return false; }
        @Override public boolean isTollRoute() { return false; }
    }
}
