/*
 * Sends two tracking events through OmegaSDKAdapter that share a common parameter map built from
 * the driver session, the route and the icon position. The switch event also adds the rule type
 * and the detour links.
 */
package app.map.overlay;

import com.didi.map.outer.model.LatLng;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.fenrano.navigation.base.route.IRoute;
import session.DriverSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 交通规则埋点
 */
public class TrafficRuleTracker {

    private static Map<String, Object> buildTrackParams(IRoute route, String naviType, LatLng iconLatLng) {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", DriverSession.getInstance().getDriverId());
        params.put("order_id", DriverSession.getInstance().getOrderId());
        // A missing route or route id is reported as -1, and the timestamp below is in whole
        // seconds.
        params.put("route_id", route == null || route.getRouteId() == null ? -1 : route.getRouteId());
        params.put("navi_type", naviType);
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("order_stage", DriverSession.getInstance().getOrderStage());
        // Coordinates are added only when a position is given, so the keys are absent rather than
        // null.
        if (iconLatLng != null) {
            params.put("icon_lat", iconLatLng.latitude);
            params.put("icon_lng", iconLatLng.longitude);
        }
        return params;
    }

    /**
     * 交通规则Icon埋点
     */
    public static void trackTrafficRuleIcon(IRoute route, String naviType, LatLng iconLatLng) {
        OmegaSDKAdapter.trackEvent("map_trafficrule_icon_ex", buildTrackParams(route, naviType, iconLatLng));
    }

    /**
     * 交通规则切换埋点
     */
    public static void trackTrafficRuleSwitch(IRoute route, String naviType, int ruleType, LatLng iconLatLng, String links) {
        Map<String, Object> params = buildTrackParams(route, naviType, iconLatLng);
        params.put("trafficruletype", ruleType);
        params.put("detour_links", links);
        OmegaSDKAdapter.trackEvent("map_trafficrule_icon_sw", params);
    }
}
