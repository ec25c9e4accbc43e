// Stand-in for the navigation engine's (libc) route matcher (the native engine is not rebuilt):
// it keeps the route's points and finds, for a fix, the nearest point on the route (projected
// onto its segments in Mercator metres), with the segment it lies on and the distance left to the
// route's end. It matches nothing else: the other members answer that nothing is known.
package com.map.sdk.nav.libc.jni;

import com.map.sdk.nav.libc.common.DMKEventPoint;
import com.map.sdk.nav.libc.common.DMKGPSPoint;
import com.map.sdk.nav.libc.common.DMKMapMatchABConfig;
import com.map.sdk.nav.libc.common.DMKMapMatchConfig;
import com.map.sdk.nav.libc.common.DMKMapMatchOpConfig;
import com.map.sdk.nav.libc.common.DMKMatchResult;
import com.map.sdk.nav.libc.common.DMKMockConfig;
import com.map.sdk.nav.libc.common.GeoPoint;
import com.map.sdk.nav.libc.common.MercatorUtil;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.ArrayList;

import nav.matcher.EventParamsFactory;
import nav.matcher.RouteMatcher;

public class DiDiNavWrapper implements RouteMatcher {

    private double[][] route = new double[0][];
    private DMKGPSPoint current;

    @Override
    public void setRoutePoints(GeoPoint[] routePoints) {
        double[][] points = new double[routePoints == null ? 0 : routePoints.length][];
        for (int i = 0; i < points.length; i++) {
            points[i] = MercatorUtil.latLng2Mercator(routePoints[i].getLongitudeE6() / 1e6,
                    routePoints[i].getLatitudeE6() / 1e6);
        }
        route = points;
    }

    @Override
    public RouteGuidanceGPSPoint findClosetPointToRoute(DMKGPSPoint gps, boolean sctx) {
        if (gps == null || gps.mapPoint == null || route.length == 0) {
            return null;
        }
        current = gps;
        double x = gps.mapPoint[0];
        double y = gps.mapPoint[1];
        double best = Double.MAX_VALUE;
        double[] nearest = route[0];
        int segment = 0;
        for (int i = 0; i + 1 < route.length; i++) {
            double[] a = route[i];
            double[] b = route[i + 1];
            double dx = b[0] - a[0];
            double dy = b[1] - a[1];
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : ((x - a[0]) * dx + (y - a[1]) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
            double px = a[0] + t * dx;
            double py = a[1] + t * dy;
            double d = (x - px) * (x - px) + (y - py) * (y - py);
            if (d < best) {
                best = d;
                nearest = new double[]{px, py};
                segment = i;
            }
        }
        double[] latLng = MercatorUtil.mercator2LatLng(nearest[0], nearest[1]);
        GeoPoint point = new GeoPoint();
        point.setLatitudeE6((int) (latLng[0] * 1e6));
        point.setLongitudeE6((int) (latLng[1] * 1e6));
        RouteGuidanceGPSPoint result = new RouteGuidanceGPSPoint();
        result.point = point;
        result.segmentIndex = segment;
        result.heading = gps.heading;
        result.velocity = gps.velocity;
        result.accuracy = gps.locationAccuracy;
        result.timestamp = gps.timestamp;
        result.source = gps.source;
        return result;
    }

    @Override
    public int distanceLeft(RouteGuidanceGPSPoint gps) {
        if (gps == null || gps.point == null || route.length == 0) {
            return 0;
        }
        double[] from = MercatorUtil.latLng2Mercator(gps.point.getLongitudeE6() / 1e6, gps.point.getLatitudeE6() / 1e6);
        double left = 0;
        for (int i = Math.max(0, gps.segmentIndex) + 1; i < route.length; i++) {
            left += Math.hypot(route[i][0] - from[0], route[i][1] - from[1]);
            from = route[i];
        }
        return (int) Math.round(left);
    }

    @Override
    public void clear() {
        route = new double[0][];
        current = null;
    }

    @Override
    public void destroy() {
        clear();
    }

    @Override
    public DMKGPSPoint getCurGPSPoint() {
        return current;
    }

    @Override
    public RouteGuidanceGPSPoint matchResult(RouteGuidanceGPSPoint point, DMKMatchResult result) {
        return null;
    }

    @Override
    public void setRouteInfos(byte[] routeInfos) {
    }

    @Override
    public void setOrderInfo(String orderId, int orderStatus) {
    }

    @Override
    public int getMatchStackingPointTime() {
        return 0;
    }

    @Override
    public int currentYawType() {
        return 0;
    }

    @Override
    public boolean isOutWay() {
        return false;
    }

    @Override
    public int getEventPointSize() {
        return 0;
    }

    @Override
    public void getEventPointList(ArrayList<DMKEventPoint> eventPoints) {
    }

    @Override
    public void setMapMatchConfig(DMKMapMatchConfig config) {
    }

    @Override
    public void setMapMatchJumpPointConfig(DMKMapMatchABConfig abConfig) {
    }

    @Override
    public void setRoadBindExceptionCallback(EventParamsFactory.ResourceManagerCompanion callback) {
    }

    @Override
    public void setMapMatchOpConfig(DMKMapMatchOpConfig opConfig) {
    }

    @Override
    public void setMockConfig(DMKMockConfig mockConfig) {
    }
}
