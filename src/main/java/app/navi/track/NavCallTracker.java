/*
 * Sends navigation tracking events for an abnormal destination, an abnormal location, a banned
 * navigation app and a start-navigation click. Each report builds a fresh parameter map from the
 * order, vendor and scene last stored through the setters, adds the current timestamp, and passes
 * the map to EventLogger under a fixed event name and tag. Setters and reports may be called in
 * any order. A missing order or vendor is sent as the string "null", and an unset scene is sent as
 * 0. All of this state lives in one shared instance.
 */
package app.navi.track;

import com.didi.common.map.MapVendor;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import java.util.HashMap;
import java.util.Map;

import session.DriverSession;
import map.nav.NavModelChecker;
import app.map.track.EventLogger;

public class NavCallTracker {
    private OrderInfo orderInfo;
    private int navScene;
    private MapVendor mapVendor;

    /**
     * abnormalErrCode and tripStep are passed through unchanged as the error and trip_step fields;
     * product_id is read from the driver session at call time.
     */
    public void reportAbnormalDest(int abnormalErrCode, int tripStep) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id",orderInfo != null ? orderInfo.getOrderId() : "null");
        params.put("timestamp", System.currentTimeMillis());
        // The vendor is sent in its toString form.
        params.put("map_type", mapVendor != null ? mapVendor.toString() : "null");
        params.put("product_id", DriverSession.getInstance().getProductId());
        params.put("trip_step", tripStep);
        params.put("error", abnormalErrCode);
        EventLogger.sendTrack("map_d_localnavi_abnormal_dest_name_sw", params, "BizTrace");
    }

    public void reportAbnormalLocation(int tripStep) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id",orderInfo != null ? orderInfo.getOrderId() : "null");
        params.put("timestamp", System.currentTimeMillis());
        params.put("map_type", mapVendor != null ? mapVendor.toString() : "null");
        params.put("product_id", DriverSession.getInstance().getProductId());
        params.put("trip_step", tripStep);
        EventLogger.sendTrack("map_d_localnavi_abnormal_location_sw", params, "BizTrace");
    }

    public void reportNavBanned(String bannedPkg, double lat, double lng) {
        int code = 0;
        // Maps the banned package to a navi_type code: local_google gives 6 when isDMapDNav holds
        // and 0 otherwise, com.waze gives 2, the Google Maps package gives 1, and anything else
        // gives 999. bannedPkg must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (bannedPkg) {
            case "local_google":
                if (NavModelChecker.isDMapDNav()) {
                    code = 6;
                } else {
                    code = 0;
                }
                break;
            case "com.waze":
                code = 2;
                break;
            case "com.google.android.apps.maps":
                code = 1;
                break;
            default:
                code = 999;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("order_id",orderInfo != null ? orderInfo.getOrderId() : "null");
        params.put("timestamp", System.currentTimeMillis());
        params.put("navi_type", code);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("navi_scene", navScene);
        EventLogger.sendTrack("map_navi_list_ban_sw", params, "reportWhenNavBanned");
    }

    /**
     * Unlike the abnormal-event reports, this one sends driver_id plus navi_scene, and it sends no
     * product_id or map_type.
     */
    public void reportStartNavClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id",orderInfo != null ? orderInfo.getOrderId() : "null");
        params.put("driver_id", DriverSession.getInstance().getDriverId());
        params.put("timestamp", System.currentTimeMillis());
        params.put("navi_scene", navScene);
        EventLogger.sendTrack("map_start_navi_ck", params, "reportWhenStartNavWithClick");
    }

    public void setNavScene(int navScene) {
        this.navScene = navScene;
        MapUtils.logDebug("NavCallTracker", "update scene: " + navScene);
    }

    public static NavCallTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the shared instance is created once, when getInstance first touches this
     * class.
     */
    private static class InstanceHolder {
        private static NavCallTracker instance = new NavCallTracker();
    }

    public void setMapVendor(MapVendor mapVendor) {
        this.mapVendor = mapVendor;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
