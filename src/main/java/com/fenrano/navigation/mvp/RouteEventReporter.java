/*
 * Sends analytics events for the multi-route feature: alternatives whose destination drifts from
 * the main route's, bubble displays, route clicks, route switches, results and frequency-control
 * reminders. Each event starts from baseParams, which stamps the session's order id, order stage
 * and current time, then adds its own fields before a single trackEvent call. All methods are
 * static and keep no state between calls.
 */
package com.fenrano.navigation.mvp;

import android.util.Pair;

import com.didi.common.map.model.LatLng;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.utils.HWLogWrapper;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.navconfig.GeoUtils;
import session.DriverSession;

public class RouteEventReporter {

    /**
     * Built fresh for each event; the timestamp is in whole seconds, e.g. 12345 ms becomes 12.
     */
    private static Map<String, Object> baseParams() {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("order_id", DriverSession.getInstance().getOrderId());
        eventMap.put("timestamp", System.currentTimeMillis() / 1000);
        eventMap.put("order_stage", DriverSession.getInstance().getOrderStage());
        return eventMap;
    }

    /**
     * Reports at most one alternative: the first in list order whose end lies more than 50 from
     * the start route's end by GeoUtils.distance, after which the loop breaks. Any exception, for
     * example from a candidate without an end, ends the method silently.
     */
    public static void reportMultiRouteEndDiff(IRouteEx startRoute, List<IRouteEx> navigateRoutes) {
        try {
            if (startRoute == null || navigateRoutes == null || navigateRoutes.isEmpty()) {
                return;
            }
            if (startRoute.getEnd() == null || startRoute.getEnd().getLatLng() == null) {
                return;
            }

            LatLng realEnd = startRoute.getEnd().getLatLng();
            BigInteger startRouteId = startRoute.getRouteId();

            for (IRouteEx routeEx : navigateRoutes) {
                if (startRouteId.equals(routeEx.getRouteId())) {
                    continue;
                }
                LatLng candidateEnd = routeEx.getEnd().getLatLng();
                double endDiff = GeoUtils.distance(realEnd, candidateEnd);
                if (endDiff > 50) {
                    HWLogWrapper.logDebug("nv", "reportMultiRouteEndException route = " + routeEx.getRouteId());
                    Map<String, Object> eventMap = baseParams();
                    eventMap.put("main_route_id", startRouteId.longValue());
                    eventMap.put("main_route_end", realEnd.toString());
                    eventMap.put("alternate_route_id", routeEx.getRouteId().longValue());
                    eventMap.put("alternate_route_end", candidateEnd.toString());
                    eventMap.put("diff_distance", endDiff);
                    OmegaSDKAdapter.trackEvent("map_multiroute_driver_end_diff_sw", eventMap);
                    break;
                }
            }
        } catch (Exception e) {
            // failures while reporting are ignored
        }

    }

    /**
     * bubble_type receives the kind code chosen in RouteBubbleManager.addBubble.
     */
    public static void trackBubble(long routeId, int resultCode) {
        Map<String, Object> eventMap = baseParams();
        eventMap.put("route_id", routeId);
        eventMap.put("bubble_type", resultCode);
        OmegaSDKAdapter.trackEvent("map_multiroute_driver_bubble_sw", eventMap);
    }

    public static void trackRouteClick(long routeId, int resultCode) {
        Map<String, Object> eventMap = baseParams();
        eventMap.put("route_id", routeId);
        eventMap.put("multiroute_click", resultCode);
        OmegaSDKAdapter.trackEvent("map_multiroute_driver_route_ck", eventMap);
    }

    /**
     * An alternative that is not slower than the main route is sent as fast_route_id; otherwise
     * one that is not longer is sent as short_route_id. Later matches overwrite earlier ones under
     * the same key, so only the last of each kind is sent.
     */
    public static void trackRouteSwitch(IRouteEx mainRoute, List<IRouteEx> routes) {
        if (mainRoute == null || routes == null || routes.isEmpty()) {
            return;
        }
        Map<String, Object> eventMap = baseParams();
        try {
            BigInteger mainRouteId = mainRoute.getRouteId();
            long mainTime = mainRoute.getRemainTime(-1);
            long mainDis = mainRoute.getRemainDistance(-1);
            eventMap.put("main_route_id", mainRouteId.longValue());
            for (IRouteEx r : routes) {
                if (mainRouteId.equals(r.getRouteId())) {
                    continue;
                }
                long disDiff = r.getRemainDistance(-1);
                long timeDiff = r.getRemainTime(-1) - mainTime;
                int disInt = (int) (disDiff - mainDis);
                if (timeDiff <= 0) {
                    eventMap.put("fast_route_id", r.getRouteId().longValue());
                } else if (disInt <= 0) {
                    eventMap.put("short_route_id", r.getRouteId().longValue());
                }
            }
            OmegaSDKAdapter.trackEvent("map_multiroute_driver_route_sw", eventMap);
        } catch (Throwable e) {
            OmegaSDKAdapter.trackEvent("map_multiroute_driver_route_sw", eventMap);
        }

    }

    /**
     * Both values of diff are negated so a faster or shorter route reports positive numbers, e.g.
     * (-3, -800) gives fast_time 3 and short_distance 800; a null pair gives zeros.
     */
    public static void trackRouteResult(int state,int resRouteCount,int oriRouteCount,Pair<Integer,Integer> diff,long routeId,int resultCode,boolean isMain) {
        Map<String, Object> eventMap = baseParams();
        eventMap.put("driver_id", DriverSession.getInstance().getDriverId());
        eventMap.put("route_id",routeId);
        eventMap.put("success_type",resultCode);
        eventMap.put("result",isMain ? 1 : 0);
        eventMap.put("multiroute_type",state);
        eventMap.put("res_eta",resRouteCount);
        eventMap.put("res_eda",oriRouteCount);
        eventMap.put("fast_time",diff == null ? 0 : -diff.first);
        eventMap.put("short_distance",diff == null ? 0 : -diff.second);
        OmegaSDKAdapter.trackEvent("map_multiroute_driver_route_result_sw", eventMap);
    }

    public static void trackFrequencyControl(int routeType,long routeId) {
        Map<String, Object> eventMap = baseParams();
        eventMap.put("reminder_type",routeType);
        eventMap.put("route_id",routeId);
        OmegaSDKAdapter.trackEvent("map_multiroute_driver_route_frequency_control_sw", eventMap);
    }
}
