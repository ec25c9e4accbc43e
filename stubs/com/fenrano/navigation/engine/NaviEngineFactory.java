/*
 * Stand-in for the navigation engine's factory (the engine is not rebuilt). The plain engine keeps
 * the routes it navigated, reports them when a navigation starts or the route is switched, and
 * matches each fix to the nearest point of the current route (within 50 m, else no match); it
 * speaks no voice, has no enlarged views, intersections or traffic, and its events reach the
 * listener on the calling thread.
 */
package com.fenrano.navigation.engine;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.engine.core.INaviEngine;
import com.fenrano.navigation.engine.core.INaviEventListener;
import com.fenrano.navigation.engine.event.MatchLocationEvent;
import com.fenrano.navigation.engine.event.NaviEvent;
import com.fenrano.navigation.engine.event.RoutesEvent;
import com.fenrano.navigation.jni.swig.MapRoutePoint;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NaviEngineFactory {

    private NaviEngineFactory() {
    }

    public static INaviEngine createNaviEngine(INaviContext context) {
        return new PlainNaviEngine();
    }

    private static final class PlainNaviEngine implements INaviEngine {
        private static final double MATCH_METRES = 50;

        private final Map<BigInteger, IRoute> routes = new LinkedHashMap<>();
        private final Map<BigInteger, MapRoutePoint> matchPoints = new HashMap<>();
        private final Map<BigInteger, MapRoutePoint> matchedPoints = new HashMap<>();
        private INaviEventListener listener;
        private BigInteger currentRouteId;

        @Override
        public void setNaviEventListener(INaviEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void init() {
        }

        @Override
        public void startNavi(IRoute route, INaviLocation location) {
            if (route == null) {
                return;
            }
            routes.put(route.getRouteId(), route);
            currentRouteId = route.getRouteId();
            post(new RoutesEvent(RoutesEvent.RouteEventReason.ROUTE_NEW.value, currentRouteId,
                    new ArrayList<>(routes.keySet())));
            if (location != null) {
                updateLocation(location);
            }
        }

        @Override
        public void stopNavi() {
            routes.clear();
            matchPoints.clear();
            matchedPoints.clear();
            currentRouteId = null;
        }

        @Override
        public void updateLocation(INaviLocation location) {
            IRoute route = currentRouteId == null ? null : routes.get(currentRouteId);
            if (route == null || location == null || location.getLatLng() == null || route.getRoutePoints() == null) {
                return;
            }
            INaviLatLng at = location.getLatLng();
            int nearest = -1;
            double best = Double.MAX_VALUE;
            List<LatLng> points = route.getRoutePoints();
            for (int i = 0; i < points.size(); i++) {
                double d = distance(at.getLat(), at.getLng(), points.get(i).latitude, points.get(i).longitude);
                if (d < best) {
                    best = d;
                    nearest = i;
                }
            }
            int index = best <= MATCH_METRES ? nearest : -1;
            MapRoutePoint point = new MapRoutePoint(location, index);
            matchPoints.put(currentRouteId, point);
            if (index >= 0) {
                matchedPoints.put(currentRouteId, point);
            }
            post(new MatchLocationEvent(currentRouteId, location, index, 0));
        }

        @Override
        public IRoute getRouteById(BigInteger routeId) {
            return routes.get(routeId);
        }

        @Override
        public int selectRoute(BigInteger routeId, boolean isSimpleDataList) {
            if (routeId == null || !routes.containsKey(routeId) || routeId.equals(currentRouteId)) {
                return -1;
            }
            currentRouteId = routeId;
            post(new RoutesEvent(RoutesEvent.RouteEventReason.ROUTE_MANUAL.value, currentRouteId,
                    new ArrayList<>(routes.keySet())));
            return 0;
        }

        @Override
        public MapRoutePoint getMatchPoint(BigInteger routeId) {
            return matchPoints.get(routeId);
        }

        @Override
        public MapRoutePoint getLastMatchedSuccessPoint(BigInteger routeId) {
            return matchedPoints.get(routeId);
        }

        @Override
        public void forcePassedNext() {
        }

        @Override
        public void playOpenningVoice(INaviLocation location) {
        }

        @Override
        public void playMannalVoice() {
        }

        @Override
        public int getNextIntersectionCode() {
            return 0;
        }

        @Override
        public void getActiveLargeMapDistances(int[] totalMeter, int[] leftMeter) {
        }

        @Override
        public void setVecEnlargeInfo(int totalMeter, int leftMeter) {
        }

        @Override
        public void updateAppAction(int status) {
        }

        @Override
        public void changeNaviStutas(int naviModel) {
        }

        @Override
        public void setNetworkTimeOffset(long seconds) {
        }

        @Override
        public void updateTrafficEtas(int count, int[] etas) {
        }

        @Override
        public void updateTrafficStatus(List<NaviEvent> events) {
        }

        private void post(NaviEvent event) {
            if (listener != null) {
                listener.onEvent(event);
            }
        }

        private static double distance(double lat1, double lng1, double lat2, double lng2) {
            double dLat = Math.toRadians(lat2 - lat1);
            double dLng = Math.toRadians(lng2 - lng1);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                    * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
        }
    }
}
