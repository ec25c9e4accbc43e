/*
 * Builds analytics parameter maps for the map feedback and verification screens and sends them
 * through AnalyticsSender.trackEvent, logging each sent event together with its parameters.
 * Methods that take a Context go through reportWithLocation, which adds latitude and longitude
 * from the last known location and drops the event when no location is available. The three
 * hawkeye methods call reportEvent directly and send without a location. Every event carries a
 * timestamp in milliseconds, taken when its map is built.
 */
package app.map.feedback;

import android.content.Context;

import com.didi.common.map.util.DLog;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsSender;
import app.trafficreport.EventButtonNode;

public class TrackReporter {

    /**
     * Returns the client's last known location, or null when the client is missing or the lookup
     * throws.
     */
    public static DIDILocation getLocation(Context context) {
        try {
            LocationClient client = LocationClient.getInstance(context);
            if (client != null) {
                return client.getLastKnownLocation();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Exceptions from sending or formatting, including a null map, are caught and printed rather
     * than passed to the caller; the log line is written only after trackEvent returns.
     */
    public static void reportEvent(String key, Map<String, Object> paramsMap, String tag) {
        try {
            AnalyticsSender.trackEvent(key, paramsMap);

            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                // Each entry prints as key=value with a space on each side.
                text.append(" ").append(entry.toString()).append(" ");
            }
            DLog.d("TrackUtil", tag + " content: " + key + text.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void reportWithLocation(Context context, String key, Map<String, Object> paramsMap) {
        // A null context or map drops the event without sending it.
        if (context == null || paramsMap == null) {
            return;
        }

        DIDILocation location = getLocation(context);
        // With no known location the event is not sent at all, not even without coordinates.
        if (location != null) {
            paramsMap.put("latitude", location.getLatitude());
            paramsMap.put("longitude", location.getLongitude());
            reportEvent(key, paramsMap, "");
        }
    }

    /**
     * 上报选择类型事件
     */
    public static void reportChooseType(Context context, String orderId, long driverId, int type, int source, List<EventButtonNode> list) {
        Map<String, Object> paramsMap = new HashMap<>();
        // order_id, driver_id and type identify the choice, and type_list lists every offered node
        // in list order.
        paramsMap.put("order_id", orderId);
        paramsMap.put("driver_id", driverId);
        paramsMap.put("type", type);
        StringBuilder nodes = new StringBuilder();
        // Joins the node index values with semicolons, e.g. indexes 1, 4 and 7 give "1;4;7"; the
        // last index is appended outside the loop so no trailing separator is left, which requires
        // the list to hold at least one node.
        for (int i = 0; i < list.size() - 1; i++) {
            nodes.append(list.get(i).index).append(";");
        }
        nodes.append(list.get(list.size() - 1).index);

        paramsMap.put("type_list", nodes.toString());
        paramsMap.put("report_source", source);
        paramsMap.put("timestamp", System.currentTimeMillis());


        reportWithLocation(context, "map_report_choosetype_ck", paramsMap);
    }

    /**
     * 上报我的贡献事件
     */
    public static void reportMyContribution(Context context, String orderId, long driverId, int stage) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderId);
        paramsMap.put("driver_id", driverId);
        paramsMap.put("navi_type", stage);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportWithLocation(context, "map_report_mycontribution_ck", paramsMap);
    }


    /**
     * 上报详情页事件
     */
    public static void reportDetailPage(Context context, long driverId, int type, String source, boolean text, boolean def, int reportSource) {
        // source is a string here and is sent as operation_type, while reportSource goes under
        // report_source.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("driver_id", driverId);
        paramsMap.put("type", type);
        paramsMap.put("operation_type", source);
        // The booleans are sent as 1 or 0 rather than true or false.
        paramsMap.put("text", text ? 1 : 0);
        paramsMap.put("detail", def ? 1 : 0);
        paramsMap.put("report_source", reportSource);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportWithLocation(context, "map_report_detailpage_ck", paramsMap);
    }

    /**
     * 上报详情页事件
     */
    public static void reportDetailSwitch(Context context, long driverId, int type, int reportSource) {
        // Sends the same fields as the detail page click event, minus the operation, text and
        // detail flags, under the switch event key.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("driver_id", driverId);
        paramsMap.put("type", type);
        paramsMap.put("report_source", reportSource);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportWithLocation(context, "map_report_detailpage_sw", paramsMap);
    }


    /**
     * 上报鹰眼验证点击事件
     */
    public static void reportVerifyHawkeye(long driverId, String orderId, long missionId, String routeId, int eventType, int stage, int operation) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("driver_id", driverId);
        paramsMap.put("order_id", orderId);
        // missionId is sent under event_id here, but under mission_id in the map icon and
        // verification events.
        paramsMap.put("event_id", missionId);
        paramsMap.put("route_id", routeId);
        paramsMap.put("event_type", eventType);
        paramsMap.put("order_stage", stage);
        // The operation code is shifted down by 3 before sending, e.g. an operation of 4 is sent
        // as 1.
        paramsMap.put("operation_type", operation - 3);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportEvent("map_hawkeye_verify_ck", paramsMap, "");
    }

    /**
     * 上报鹰眼关闭事件
     */
    public static void reportCloseHawkeye(long driverId, String orderId, long missionId, String routeId, int eventType, int stage, int operation) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("driver_id", driverId);
        paramsMap.put("order_id", orderId);
        paramsMap.put("event_id", missionId);
        paramsMap.put("route_id", routeId);
        paramsMap.put("event_type", eventType);
        paramsMap.put("order_stage", stage);
        // Unlike in reportVerifyHawkeye, the operation is sent unshifted, under close_type.
        paramsMap.put("close_type", operation);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportEvent("map_hawkeye_close_ck", paramsMap, "");
    }

    /**
     * Sends the hawkeye popup display event with the same identifying fields as the verify and
     * close events but with no operation field.
     */
    public static void reportPopupHawkeye(long driverId, String orderId, long missionId, String routeId, int eventType, int stage) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("driver_id", driverId);
        paramsMap.put("order_id", orderId);
        paramsMap.put("event_id", missionId);
        paramsMap.put("route_id", routeId);
        paramsMap.put("event_type", eventType);
        paramsMap.put("order_stage", stage);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportEvent("map_hawkeye_popup_sw", paramsMap, "");
    }


    /**
     * 上报地图icon点击事件
     */
    public static void reportMapIcon(Context context, long driverId, long missionId, int operation, int stage) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("driver_id", driverId);
        // operation is sent as type and stage as navi_type.
        paramsMap.put("type", operation);
        paramsMap.put("mission_id", missionId);
        paramsMap.put("navi_type", stage);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportWithLocation(context, "map_verification_mapicon_ck", paramsMap);
    }


    /**
     * 上报事件按钮点击事件
     */
    public static void reportButton(Context context, String orderId, long missionId, int page, int reportSource, String operation) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderId);
        paramsMap.put("driver_id", missionId);
        paramsMap.put("navi_page", page);
        paramsMap.put("operation_type", operation);
        paramsMap.put("report_source", reportSource);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportWithLocation(context, "map_report_button_ck", paramsMap);
    }


    /**
     * 上报事件更新有效性点击事件
     */
    public static void reportVerificationUpdate(Context context, String orderId, long driverId, long missionId, BigInteger routeId, int eventType, int eventStage, int operation,
                                                int displayReason) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderId);
        paramsMap.put("driver_id", driverId);
        paramsMap.put("mission_id", missionId);
        // The BigInteger route id is sent as its decimal string; a null routeId becomes the string
        // "null" through String.valueOf.
        paramsMap.put("route_id", String.valueOf(routeId));
        paramsMap.put("type", eventType);
        paramsMap.put("order_stage", eventStage);
        // The numeric operation code is translated to a name by operationTypeName, whereas the
        // show event sends its code as a raw number.
        paramsMap.put("operation_type", operationTypeName(operation));
        paramsMap.put("display_reason", displayReason);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportWithLocation(context, "map_verification_update_ck", paramsMap);
    }


    /**
     * 上报验证展示事件
     */
    public static void reportVerificationShow(Context context, String orderId, long driverId, long missionId, BigInteger routeId, int eventType, int eventStage, int displayReason,
                                              int operation) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderId);
        paramsMap.put("driver_id", driverId);
        paramsMap.put("mission_id", missionId);
        paramsMap.put("route_id", String.valueOf(routeId));
        paramsMap.put("type", eventType);
        paramsMap.put("order_stage", eventStage);
        paramsMap.put("display_reason", displayReason);
        // The last parameter is sent raw as show_type; in this method displayReason comes before
        // operation in the argument order, the reverse of reportVerificationUpdate.
        paramsMap.put("show_type", operation);
        paramsMap.put("timestamp", System.currentTimeMillis());

        reportWithLocation(context, "map_verification_sw", paramsMap);
    }

    /**
     * Maps operation codes to names: 10, 12 and 16 all map to "close", and any unlisted code, such
     * as 3, becomes "unknown".
     */
    private static String operationTypeName(int type) {
        switch (type) {
            case 1:
                return "true";
            case 2:
                return "false";
            case 4:
                return "useful";
            case 5:
                return "unuseful";
            case 10:
            case 12:
            case 16:
                return "close";
            case 14:
                return "cancel";
            case 15:
                return "update";
        }
        return "unknown";
    }
}
