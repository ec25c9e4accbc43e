/*
 * Stand-in for the navigation engine's request API factory (the engine is not rebuilt). A new
 * route (after a yaw, or onto a route moved to) is the plain planner's straight line from the car
 * to the route's end (see NaviPlannerFactory); there is no traffic source, so a traffic request
 * answers no traffic. The normal and the order API are the same here.
 */
package com.fenrano.navigation.api.core.impl;

import android.os.Handler;
import android.os.Looper;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.api.NaviPlannerFactory;
import com.fenrano.navigation.api.core.IBaseNaviAPI;
import com.fenrano.navigation.api.core.INaviPlanner;
import com.fenrano.navigation.api.core.INaviTrafficUpdater;
import com.fenrano.navigation.api.core.RouteUpdateInfo;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.location.INaviPoi;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.simple.SimpleLatlng;
import com.fenrano.navigation.simple.SimplePoi;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

public final class NaviAPIFactory {

    private NaviAPIFactory() {
    }

    public static IBaseNaviAPI createNormalNaviAPI(INaviContext context) {
        return new PlainNaviAPI(context);
    }

    public static IBaseNaviAPI createOrderNaviAPI(INaviContext context) {
        return new PlainNaviAPI(context);
    }

    private static final class PlainNaviAPI implements IBaseNaviAPI {
        private final INaviContext context;

        PlainNaviAPI(INaviContext context) {
            this.context = context;
        }

        private PlannerBuilder toRouteEnd(IRoute route, INaviLocation from) {
            return () -> {
                INaviPoi start = null;
                if (from != null && from.getLatLng() != null) {
                    INaviLatLng latLng = from.getLatLng();
                    start = new SimplePoi(new SimpleLatlng(latLng.getLat(), latLng.getLng()), null, null);
                }
                INaviPoi end = null;
                if (route != null && route.getRoutePoints() != null && !route.getRoutePoints().isEmpty()) {
                    LatLng last = route.getRoutePoints().get(route.getRoutePoints().size() - 1);
                    end = new SimplePoi(new SimpleLatlng(last), null, null);
                }
                return NaviPlannerFactory.createOrderNaviPlanner(context, start, end, Collections.<INaviPoi>emptyList());
            };
        }

        @Override
        public INaviTrafficUpdater updateTraffic(IRoute route, INaviLocation location, RouteUpdateInfo info,
                                                 List<BigInteger> otherRouteIds) {
            return new NoTrafficUpdater();
        }

        @Override
        public PlannerBuilder yawRoute(IRoute route, INaviLocation bindLocation, RouteUpdateInfo info,
                                       INaviLocation location, int distanceStart, int distanceEnd,
                                       int timeStart, int timeEnd) {
            return toRouteEnd(route, location != null ? location : bindLocation);
        }

        @Override
        public PlannerBuilder yawRoute(IRoute route, INaviLocation startLocation, INaviLocation bindLocation,
                                       RouteUpdateInfo info, INaviLocation location, int distanceStart,
                                       int distanceEnd, int timeStart, int timeEnd) {
            return toRouteEnd(route, location != null ? location : bindLocation);
        }

        @Override
        public INaviTrafficUpdater clickSelectRoute(IRoute route, INaviLocation location, RouteUpdateInfo info,
                                                    List<BigInteger> otherRouteIds, BigInteger selectedId,
                                                    int changeType) {
            return new NoTrafficUpdater();
        }

        @Override
        public PlannerBuilder moveSelectRoute(IRoute route, INaviLocation matchLocation, int matchIndex,
                                              INaviLocation lastMatchedLocation, int lastMatchedIndex,
                                              RouteUpdateInfo info, BigInteger currentRouteId, int changeType) {
            return toRouteEnd(route, matchLocation);
        }
    }

    /** Answers, on the main thread, that no traffic could be had. */
    private static final class NoTrafficUpdater implements INaviTrafficUpdater {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean cancelled;

        @Override
        public void enqueue(Callback callback) {
            handler.post(() -> {
                if (cancelled || callback == null) {
                    return;
                }
                callback.onBegin();
                callback.onFinish(null);
            });
        }

        @Override
        public void cancel() {
            cancelled = true;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
