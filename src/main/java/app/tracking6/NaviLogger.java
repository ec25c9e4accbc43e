/*
 * Sends navigation analytics events through OmegaSDKAdapter.trackEvent, each method building a
 * fresh map of event fields. The three route methods send only the biz type under event_id. The
 * hawkeye, yaw and traffic methods also read driver id and order id, and sometimes the order
 * stage, from the DriverSession singleton, and most of them add a local timestamp. Every method
 * except the three route methods catches Throwable around its work, so a failure silently drops
 * the event. The yaw-timeout event is sent at most once while the public static yawTimeoutReported
 * flag stays true.
 */
package app.tracking6;

import com.didi.common.map.model.LatLng;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.fenrano.navigation.utils.MvpApolloUtils;

import session.DriverSession;

import java.util.HashMap;
import java.util.Map;

public class NaviLogger {
    /**
     * trackYawTimeOut sets this on its first call, and while it stays true later timeout events
     * are skipped; nothing in this class resets it.
     */
    public static boolean yawTimeoutReported = false;

    /**
     * trackRouteFail and trackRouteSuccess follow the same pattern. None of the three has a try
     * block, so an exception thrown by the adapter reaches the caller.
     */
    public static void trackRouteRequest(int bizType) {
        Map<String, Object> args = new HashMap<>();
        args.put("event_id", bizType);
        OmegaSDKAdapter.trackEvent("map_nav_route_request_global_bt", args);
    }

    public static void trackRouteFail(int bizType) {
        Map<String, Object> args = new HashMap<>();
        args.put("event_id", bizType);
        OmegaSDKAdapter.trackEvent("map_nav_route_fail_global_bt", args);
    }

    public static void trackRouteSuccess(int bizType) {
        Map<String, Object> args = new HashMap<>();
        args.put("event_id", bizType);
        OmegaSDKAdapter.trackEvent("map_nav_route_success_global_bt", args);
    }

    /**
     * Errors are swallowed, so a failed send only loses this event.
     */
    public static void trackLaneFail(String name) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            OmegaSDKAdapter.trackEvent("tech_global_map_hawaii_lane_fail", map);
        } catch (Throwable unused) {
        }
    }

    /**
     * 鹰眼气泡点击埋点
     *
     * @param eventId    事件id
     * @param eventType  事件类型
     * @param interactId 路线id
     */
    public static void trackBubbleCheck(long eventId, int eventType, String interactId) {
        try {
            Map<String, Object> map = new HashMap<>();
            // 司机id
            map.put("driver_id", DriverSession.getInstance().getDriverId());
            map.put("order_id", DriverSession.getInstance().getOrderId());
            // 事件ID
            map.put("event_id", eventId);
            // 事件类型
            map.put("event_type", eventType);
            // 司机订单阶段
            map.put("order_stage", DriverSession.getInstance().getOrderStage());
            // 路线id
            map.put("route_id", interactId);
            // 本地时间戳
            map.put("timestamp", System.currentTimeMillis());
            OmegaSDKAdapter.trackEvent("map_hawkeye_bubble_ck", map);
        } catch (Throwable unused) {

        }
    }

    /**
     * 鹰眼气泡曝光埋点
     *
     * @param eventId    事件id
     * @param eventType  事件类型
     * @param interactId 路线id
     */
    public static void trackBubbleSwitch(long eventId, int eventType, String interactId) {
        // Sends the same fields as trackBubbleCheck, but under the bubble exposure event name
        // instead of the click one.
        try {
            Map<String, Object> map = new HashMap<>();
            // 司机id
            map.put("driver_id", DriverSession.getInstance().getDriverId());
            map.put("order_id", DriverSession.getInstance().getOrderId());
            // 事件ID
            map.put("event_id", eventId);
            // 事件类型
            map.put("event_type", eventType);
            // 司机订单阶段
            map.put("order_stage", DriverSession.getInstance().getOrderStage());
            // 路线id
            map.put("route_id", interactId);
            // 本地时间戳
            map.put("timestamp", System.currentTimeMillis());
            OmegaSDKAdapter.trackEvent("map_hawkeye_bubble_sw", map);
        } catch (Throwable unused) {
        }
    }

    /**
     * 纠偏回到路线埋点
     */
    public static void trackYawBackToRoute(int route_id, int isNearEnd, double offsetDistance, double lastLng, long lastTime) {
        try {
            HashMap<String, Object> infoParams = new HashMap<>();
            infoParams.put("driver_id", DriverSession.getInstance().getDriverId());// 司机id
            infoParams.put("order_id", DriverSession.getInstance().getOrderId());// 订单id
            infoParams.put("navi_type", 1);
            infoParams.put("map_type", 1);
            // The arguments go under keys that differ from their names: route_id as eda_stamp,
            // isNearEnd as cur_eda, offsetDistance as bind_lat and lastLng as bind_lng. navi_type
            // and map_type are fixed at 1.
            infoParams.put("eda_stamp", route_id);
            infoParams.put("cur_eda", isNearEnd);
            infoParams.put("bind_lat", offsetDistance);
            infoParams.put("bind_lng", lastLng);
            infoParams.put("last_bind_time", lastTime);
            infoParams.put("timestamp", System.currentTimeMillis());// 本地时间戳
            OmegaSDKAdapter.trackEvent("map_driver_yaw_back_to_route_bt", infoParams);
        } catch (Throwable th) {
            //ignore
        }
    }

    /**
     * 纠偏超时埋点，只上报一次
     */
    public static void trackYawTimeOut(int tinyRouteId) {
        if (yawTimeoutReported) {
            return;
        }
        // The flag is set before sending, so an event that throws inside the try still counts as
        // reported and is never retried.
        yawTimeoutReported = true;

        try {
            HashMap<String, Object> infoParams = new HashMap<>();
            infoParams.put("driver_id", DriverSession.getInstance().getDriverId());// 司机id
            infoParams.put("order_id", DriverSession.getInstance().getOrderId());// 订单id
            infoParams.put("navi_type", 1);
            infoParams.put("map_type", 1);
            infoParams.put("eda_diff", tinyRouteId);
            // fix_time_out is 1 when MvpApolloUtils reports self yaw clearing as enabled,
            // otherwise 0.
            infoParams.put("fix_time_out", MvpApolloUtils.isClearYawBySelfEnabled() ? 1 : 0);
            OmegaSDKAdapter.trackEvent("map_driver_yaw_time_out_bt", infoParams);
        } catch (Throwable th) {
            //ignore
        }
    }


    public static void trackTrafficBubble(int type, String event, int pathInfoType, LatLng currLoc, int tt) {
        // These defaults hold for any type other than 1 and 2: event_id is -1 and there is no
        // travel time.
        int event_id = -1;
        String event_type = "null";
        int eda = -1;
        if (type == 1) {
            event_id = 22;
            event_type = "null";
        } else if (type == 2) {
            event_id = 23;
            // 秒四舍五入为分钟
            int min = (tt + 30) / 60;
            eda = min;
        }
        try {
            Map infoParams = new HashMap();
            infoParams.put("driver_id", DriverSession.getInstance().getDriverId());// 司机id
            infoParams.put("order_id", DriverSession.getInstance().getOrderId());// 订单 ID
            infoParams.put("order_stage", DriverSession.getInstance().getOrderStage());//司机订单阶段
            infoParams.put("event_id", event_id);// 事件ID
            infoParams.put("route_id", event);// route_id
            infoParams.put("type", pathInfoType);//路况类型
            infoParams.put("timestamp", System.currentTimeMillis());// 本地时间戳
            // A null location is sent as an empty string rather than being left out.
            String loc = "";
            if (currLoc != null) {
                loc = currLoc.toString();
            }
            infoParams.put("location", loc);//触发气泡时的坐标
            // eta carries the rounded minutes only for type 2 and the string "null" otherwise; the
            // eda key gets event_type, which every branch leaves as "null".
            infoParams.put("eta", eda == -1 ? "null" : eda);
            infoParams.put("eda", event_type);
            OmegaSDKAdapter.trackEvent("map_drv_traffic_bubble_sw", infoParams);
        } catch (Throwable unused) {
        }
    }


}
