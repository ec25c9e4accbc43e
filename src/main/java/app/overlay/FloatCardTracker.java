/*
 * Sends analytics events for the map floating card and its suggestion card. Each log method fills
 * a fresh map with the order id and tag from LoggerDelegate, the driver id from DriverSession and
 * the current time, adds its own int codes, and passes the map to reportEvent. reportEvent writes
 * every pair as one debug line through FloatCardLogger and then sends the same map to
 * AnalyticsSender under the event id.
 */
package app.overlay;

import analytics.AnalyticsSender;

import session.DriverSession;

import app.logger.LoggerDelegate;

import java.util.HashMap;
import java.util.Map;

/**
 * 悬浮窗事件日志上报
 */
public class FloatCardTracker {

    /**
     * 悬浮窗与建议卡片 - 按钮点击
     */
    public static void logCardButtonClick( int type, int button) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderid", LoggerDelegate.getInstance().getOid());
        params.put("timestamp", System.currentTimeMillis());
        params.put("driver_id", DriverSession.getInstance().getDriverId());
        // The driver_phone value is the LoggerDelegate tag, not anything read from DriverSession.
        params.put("driver_phone", LoggerDelegate.getInstance().getTag());
        params.put("type", type);
        params.put("button", button);

        reportEvent("map_float_card_button_ck", params);
    }

    /**
     * 地图悬浮窗 - 手势操作
     */
    public static void logGestureOperation( int action) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderid", LoggerDelegate.getInstance().getOid());
        params.put("timestamp", System.currentTimeMillis());
        params.put("driver_id", DriverSession.getInstance().getDriverId());
        params.put("driver_phone", LoggerDelegate.getInstance().getTag());
        params.put("action", action);

        reportEvent("map_float_card_gesture_operation_ck", params);
    }

    /**
     * 地图悬浮窗 - 悬浮窗与建议卡片展示
     */
    public static void logCardDisplay( int type) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderid", LoggerDelegate.getInstance().getOid());
        params.put("timestamp", System.currentTimeMillis());
        params.put("driver_id", DriverSession.getInstance().getDriverId());
        params.put("driver_phone", LoggerDelegate.getInstance().getTag());
        params.put("type", type);

        reportEvent("sus_win_noti_card_display", params);
    }

    public static void reportEvent(String eventId, Map<String, Object> params) {
        StringBuilder debug = new StringBuilder();
        // Null params still give a debug line holding only the event id, and the null map is still
        // passed to AnalyticsSender.
        if (params != null) {
            for (String key : params.keySet()) {
                // Null values print as empty, so an unset order id shows as "orderid=;".
                String value = "";
                if (params.get(key) != null) {
                    value = String.valueOf(params.get(key));
                }
                debug.append(key);
                debug.append("=");
                debug.append(value);
                debug.append(";");
            }
        }
        // The event id is appended last, e.g. "type=1;eventId = x;"; the other pairs follow
        // HashMap order, which is not insertion order.
        debug.append("eventId = ").append(eventId).append(";");
        FloatCardLogger.logDebug(debug.toString());

        AnalyticsSender.send(eventId, params);
    }
}
