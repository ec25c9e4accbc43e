/*
 * Stand-in for the navigation engine's planner factory (the engine is not rebuilt). The plain
 * engine plans one straight-line route: from the start through the pass points to the end, its
 * length along the great circle and its time at an assumed 30 km/h, as the other navigation
 * stand-ins here do. An inner callback also hears the routes as the engine's response.
 */
package com.fenrano.navigation.api;

import android.os.Handler;
import android.os.Looper;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.api.core.INaviPlanner;
import com.fenrano.navigation.api.core.INaviPlannerInner;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.base.location.INaviPoi;
import com.fenrano.navigation.base.location.IPassPoint;
import com.fenrano.navigation.base.route.ILinkBrief;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.base.route.IYawReasonFeedbackInfo;
import com.fenrano.navigation.simple.SimpleLatlng;
import com.fenrano.navigation.simple.SimplePassPoint;
import com.fenrano.navigation.simple.SimplePoi;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class NaviPlannerFactory {

    private static final double METRES_PER_SECOND = 30000.0 / 3600.0;
    private static final AtomicLong ROUTE_IDS = new AtomicLong(1);

    private NaviPlannerFactory() {
    }

    public static INaviPlanner createOrderNaviPlanner(INaviContext context, INaviPoi start, INaviPoi end,
                                                      List<INaviPoi> passPoints) {
        return new StraightLinePlanner(start, end, passPoints);
    }

    private static LatLng latLngOf(INaviPoi poi) {
        if (poi instanceof SimplePoi && ((SimplePoi) poi).getLatLng() != null) {
            return ((SimplePoi) poi).getLatLng().getLatLng();
        }
        return null;
    }

    static double distance(LatLng a, LatLng b) {
        double r = 6371000.0;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static final class StraightLinePlanner implements INaviPlanner {
        private final INaviPoi start;
        private final INaviPoi end;
        private final List<INaviPoi> passPoints;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean cancelled;

        StraightLinePlanner(INaviPoi start, INaviPoi end, List<INaviPoi> passPoints) {
            this.start = start;
            this.end = end;
            this.passPoints = passPoints == null ? Collections.<INaviPoi>emptyList() : passPoints;
        }

        @Override
        public void enqueue(final Callback callback) {
            handler.post(() -> {
                if (cancelled || callback == null) {
                    return;
                }
                callback.onBegin(0);
                List<IRoute> routes = plan();
                // Code 0: planned; 1: a point had no coordinate, so no route.
                callback.onFinish(routes, routes.isEmpty() ? 1 : 0, 0);
                if (callback instanceof INaviPlannerInner.Callback) {
                    ((INaviPlannerInner.Callback) callback).onFinish(new INaviPlannerInner.INaviRequest() {
                    }, () -> routes);
                }
            });
        }

        @Override
        public void cancel() {
            cancelled = true;
            handler.removeCallbacksAndMessages(null);
        }

        private List<IRoute> plan() {
            List<LatLng> points = new ArrayList<>();
            List<IPassPoint> stops = new ArrayList<>();
            List<INaviPoi> all = new ArrayList<>();
            all.add(start);
            all.addAll(passPoints);
            all.add(end);
            for (int i = 0; i < all.size(); i++) {
                LatLng latLng = latLngOf(all.get(i));
                if (latLng == null) {
                    return Collections.emptyList();
                }
                if (i > 0 && i < all.size() - 1) {
                    stops.add(new SimplePassPoint(i - 1, points.size(), latLng));
                }
                points.add(latLng);
            }
            double metres = 0;
            for (int i = 1; i < points.size(); i++) {
                metres += distance(points.get(i - 1), points.get(i));
            }
            int length = (int) Math.round(metres);
            int seconds = (int) Math.round(metres / METRES_PER_SECOND);
            return Collections.<IRoute>singletonList(
                    new PlannedRoute(BigInteger.valueOf(ROUTE_IDS.getAndIncrement()), points, stops, length, seconds));
        }
    }

    private static final class PlannedRoute implements IRouteEx {
        private final BigInteger routeId;
        private final List<LatLng> points;
        private final List<IPassPoint> passPoints;
        private final int distance;
        private final int time;
        private int edaDistance = -1;
        private int etaTime = -1;

        PlannedRoute(BigInteger routeId, List<LatLng> points, List<IPassPoint> passPoints, int distance, int time) {
            this.routeId = routeId;
            this.points = points;
            this.passPoints = passPoints;
            this.distance = distance;
            this.time = time;
        }

        @Override
        public BigInteger getRouteId() {
            return routeId;
        }

        @Override
        public List<LatLng> getRoutePoints() {
            return points;
        }

        @Override
        public List<IPassPoint> getRoutePassPoints() {
            return passPoints;
        }

        @Override
        public int getDistance() {
            return distance;
        }

        @Override
        public int getTime() {
            return time;
        }

        @Override
        public int getOraDistance() {
            return distance;
        }

        @Override
        public List<ILinkBrief> getLinkBriefInfos() {
            return Collections.emptyList();
        }

        @Override
        public IYawReasonFeedbackInfo getYawReasonFeedbackInfo() {
            return null;
        }

        /** A planned line ends at its last point, so the pick-up point lies on it. */
        @Override
        public int getPickUpPosToRoute() {
            return 0;
        }

        /** The engine's latest distance left (the index is where the car matched the route). */
        @Override
        public void updateEda(int index, int distance) {
            edaDistance = distance;
        }

        @Override
        public void updateEta(int index, int time) {
            etaTime = time;
        }

        /** The planned line carries no traffic. */
        @Override
        public List<Integer> getRouteTrafficIndex() {
            return Collections.emptyList();
        }

        @Override
        public List<LatLng> getLights() {
            return Collections.emptyList();
        }

        @Override
        public INaviLatLng getEnd() {
            return points.isEmpty() ? null : new SimpleLatlng(points.get(points.size() - 1));
        }

        @Override
        public int getRemainTime(int index) {
            if (index < 0 && etaTime >= 0) {
                return etaTime;
            }
            return (int) Math.round(getRemainDistance(index) / METRES_PER_SECOND);
        }

        @Override
        public int getRemainDistance(int index) {
            if (index < 0) {
                return edaDistance >= 0 ? edaDistance : distance;
            }
            double metres = 0;
            for (int i = index + 1; i < points.size(); i++) {
                metres += distance(points.get(i - 1), points.get(i));
            }
            return (int) Math.round(metres);
        }
    }
}
