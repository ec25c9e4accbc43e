/*
 * Sends hint tracking events through EventLogger, each as a map of named parameters. The show
 * methods store order and POI ids in static fields, and the close methods send those stored ids
 * instead of taking them as arguments. A close logged before any show therefore carries null ids.
 * Methods that take a Context read the last known location from LocationHelper and send 0 for both
 * coordinates when none is available.
 */
package airport.hint;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import app.search.LocationHelper;
import app.map.track.EventLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 关键路口部分的埋点统一逻辑
 */
public class HintTracker {

    /**
     * Static, so it is shared by every caller. It is written only by logShowEvent and read only by
     * logCloseEvent.
     */
    private static String orderId;
    /**
     * Written by logShowEvent and logNearFloatShow, whichever ran last, and read by both close
     * methods.
     */
    private static String poiId;

    /**
     * The caller supplies the event id, but the order and POI ids are whatever the most recent
     * show call stored.
     */
    public static void logCloseEvent(Context appContext, String eventId, int type, int showDuration, int stayDuration) {
        DIDILocation location = LocationHelper.getLastLocation(appContext);
        double lng = 0;
        double lat = 0;
        // With no last location, lat and lng stay 0 rather than the event being skipped.
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", orderId);
        params.put("poi_id", poiId);
        params.put("close_lat", lat);
        params.put("close_lng", lng);
        params.put("close_type", type);//气泡关闭方式
        params.put("close_duration", showDuration);//气泡出现时长
        params.put("close_countdown", stayDuration);//气泡停留时长
        EventLogger.sendTrack(eventId, params, "");
    }

    /**
     * Uses a fixed event id and sends the stored POI id but no order id. The distance is sent as
     * close_eda.
     */
    public static void logPickupNearClose(Context appContext, int distance, int type, int showDuration, int stayDuration) {
        DIDILocation location = LocationHelper.getLastLocation(appContext);
        double lng = 0;
        double lat = 0;
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("poi_id", poiId);
        params.put("close_eda", distance);
        params.put("close_lat", lat);
        params.put("close_lng", lng);
        params.put("close_type", type);
        params.put("close_duration", showDuration);
        params.put("close_countdown", stayDuration);
        EventLogger.sendTrack("map_pup_near_close_float_ck", params, "");
    }

    /**
     * Takes both ids explicitly and leaves the stored ids untouched. RouteHintManager calls it
     * each time it starts speech for a hint.
     */
    public static void logBroadcastEvent(Context appContext, String eventId, String oid, String pid) {
        DIDILocation location = LocationHelper.getLastLocation(appContext);
        double lng = 0;
        double lat = 0;
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", oid);
        params.put("poi_id", pid);
        params.put("broad_lat", lat);
        params.put("broad_lng", lng);
        EventLogger.sendTrack(eventId, params, "");
    }

    /**
     * Here the caller passes the position rather than it being looked up. Both ids are stored so
     * that a later logCloseEvent reports them.
     */
    public static void logShowEvent(String eventId, String oid, String pid, double lat, double lng) {
        orderId = oid;
        poiId = pid;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", oid);
        params.put("poi_id", pid);
        params.put("show_lat", lat);
        params.put("show_lng", lng);
        EventLogger.sendTrack(eventId, params, "");
    }

    /**
     * Replaces only the stored POI id, so the stored order id from an earlier logShowEvent
     * remains.
     */
    public static void logNearFloatShow(Context appContext, String pid, int distance) {
        poiId = pid;
        DIDILocation location = LocationHelper.getLastLocation(appContext);
        double lng = 0;
        double lat = 0;
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("poi_id", pid);
        params.put("show_eda", distance);
        params.put("show_lat", lat);
        params.put("show_lng", lng);
        EventLogger.sendTrack("map_pup_near_float_sw", params, "");
    }
}
