/*
 * Collects street-view and pickup-meeting state through setters and turns it into analytics events
 * sent by EventLogger.sendTrack. Each report method builds a fresh map. It adds the shared keys
 * from fillCommonParams, usually the view keys from fillViewParams, and then its own keys. A
 * stored value therefore shows up in every later event until a setter replaces it. Callers reach
 * one instance through getInstance and share its fields. fetchTripId separately asks TripIdManager
 * for a trip id using the stored context and order info, and passes the result to a RouteCallback.
 */
package map.streetview;

import android.content.Context;

import activity.ActivityManager2;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.navtracker.ShareTrackParam;
import com.didi.map.sdk.navtracker.TripIdManager;
import com.didi.map.sdk.proto.driver_gl.OidPidPair;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import session.DriverSession;
import app.navconfig.GeoUtils;
import app.map.track.EventLogger;

import java.util.Collections;
import java.util.HashMap;

public class StreetViewTracker {
    /**
     * Driver position sent as lat and lng; while null, both are reported as 0.
     */
    private LatLng driverLocation;
    private LatLng origin;
    /**
     * Street-view position: sent as lat_view and lng_view, and used as the vertex from which
     * computeAngle measures both bearings.
     */
    private LatLng viewLocation;
    private LatLng eventLocation;
    /**
     * Endpoints whose bearings from viewLocation bound the angle reported by reportSuccess.
     */
    private LatLng angleStart;
    private LatLng angleEnd;
    /**
     * Starts as an empty string, so the routeid key is not null unless setRouteId is given null.
     */
    private String routeId = "";
    private OrderInfo orderInfo;
    private Context context;
    private boolean showEvaluate = false;
    private String viewId;
    private String eda;
    private boolean streetViewType;
    private int distanceType;
    private int directionType;
    private int edaShowRoute;
    private int openType;
    /**
     * Defaults to 2 and is sent only by reportSuccess, under the type key.
     */
    private int tripType = 2;
    private int state;
    private int correct;
    private float heading;
    private long timeCost;
    private String photoData;
    private int tripStep = 0;
    private int remainDistance;
    private int remainTime;
    private int scene;
    private int triggerType;
    private int showMode;
    private int smallReason;

    /**
     * Adds the keys shared by every report: the session driver id and the stored order, trip and
     * route state. A null map is ignored. Missing order info gives an empty order_id, and a
     * missing driver or origin location gives 0 coordinates.
     */
    private void fillCommonParams(HashMap<String, Object> param) {
        if (null == param) {
            return;
        }

        // Read at call time, so each event carries its own send time rather than the time the
        // state was set.
        param.put("timestamp", System.currentTimeMillis());
        param.put("driver_id", DriverSession.getInstance().getDriverId());
        param.put("order_id", null != orderInfo ? orderInfo.getOid() : "");
        param.put("trip_step", tripStep);
        param.put("eda_show_route", edaShowRoute);
        param.put("eda", eda);
        param.put("lat", null != driverLocation ? driverLocation.latitude : 0);
        param.put("lng", null != driverLocation ? driverLocation.longitude : 0);
        param.put("origin_lat", null != origin ? origin.latitude : 0);
        param.put("origin_lng", null != origin ? origin.longitude : 0);
        param.put("routeid", routeId);
        param.put("remain_distance", remainDistance);
        param.put("remain_time", remainTime);
        param.put("scene", scene);
    }

    /**
     * Adds the street-view keys. Unlike the common coordinates, a missing viewLocation yields
     * empty strings for lat_view and lng_view, so those keys may hold either a number or a string.
     */
    private void fillViewParams(HashMap<String, Object> param) {
        if (null == param) {
            return;
        }

        param.put("state", state);
        param.put("lat_view", null != viewLocation ? viewLocation.latitude : "");
        param.put("lng_view", null != viewLocation ? viewLocation.longitude : "");
        param.put("heading", heading);
        param.put("vertical", 0);// 暂时都不传
        param.put("zoom", 0);
        param.put("view_id", viewId);
        param.put("trigger_type", triggerType);
        param.put("show_mode", showMode);
        param.put("small_reason", smallReason);
    }

    /**
     * Returns the angle in degrees, from 0 to 180, between the directions from viewLocation to
     * angleStart and from viewLocation to angleEnd.
     */
    private double computeAngle() {
        // If any of the three points is missing the result is 0, so reportSuccess still sends a
        // numeric angle.
        if (null == angleStart || null == viewLocation || null == angleEnd) {
            return 0;
        }

        MapUtils.logDebug("StreetView", "angle: " + viewLocation.toString() + "--" + angleStart.toString() + "--" + angleEnd.toString());

        // Both bearings are normalized to 0..360 before subtracting. For example, bearings of -10
        // and 20 become 350 and 20, giving 330. The result is folded to the smaller arc, here 30.
        double diff = Math.abs((GeoUtils.bearing(viewLocation, angleEnd) + 360) % 360
                - (GeoUtils.bearing(viewLocation, angleStart) + 360) % 360);
        return diff > 180 ? 360 - diff : diff;
    }

    /**
     * Sends only the shared keys, with no view fields.
     */
    public void reportMeetingPush() {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        EventLogger.sendTrack("map_driv_meeting_push_ck", param, "");
    }

    /**
     * Reports the detail view with the view fields and showEvaluate sent as 1 or 0.
     */
    public void reportStreetViewDetail() {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        this.fillViewParams(param);
        param.put("show_evaluate", showEvaluate ? 1 : 0);
        EventLogger.sendTrack("map_driv_street_view_detail_sw", param, "");
    }

    /**
     * Sends the chosen evaluate option with the shared keys but no view fields.
     */
    public void reportEvaluateClick(int option) {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        param.put("option", option);
        EventLogger.sendTrack("map_driv_street_view_evaluate_ck", param, "");
    }

    /**
     * Adds the caller's close type to the shared and view keys.
     */
    public void reportCloseClick(int closeType) {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        this.fillViewParams(param);
        param.put("close_type", closeType);
        param.put("show_evaluate", showEvaluate ? 1 : 0);
        EventLogger.sendTrack("map_driv_street_view_close_sw", param, "");
    }

    public void reportSnapshotClick(int type) {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        this.fillViewParams(param);
        param.put("type", type);
        param.put("show_evaluate", showEvaluate ? 1 : 0);
        EventLogger.sendTrack("map_driv_street_view_ss_ck", param, "");
    }

    /**
     * Sends the meeting tts event with the open, direction and distance types, and is_inapp set to
     * 1 only while the app is in the foreground.
     */
    public void reportMeetingTts(Context pContext) {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        param.put("open_type", openType);
        param.put("direction_type", directionType);
        param.put("distance_type", distanceType);
        param.put("is_inapp", ActivityManager2.getInstance().isForeground() ? 1 : 0);
        EventLogger.sendTrack("map_driv_meeting_tts_sw", param, "");
    }


    /**
     * 状态消失
     *
     */
    public void reportDisappear(Context pContext) {

        // The engine is reached through a context, so without one nothing is sent.
        if(null==pContext) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        this.fillViewParams(param);
        // view_mode here is the engine's current arrival status, not a value from the caller.
        param.put("view_mode", StreetViewEngine.getInstance(pContext).getArrivalStatus());
        EventLogger.sendTrack("map_driv_street_view_disappear_sw", param, "");
    }


    /**
     * Carries the same open, direction and distance types as the tts event, plus streetViewType as
     * 1 or 0, and no view fields.
     */
    public void reportMeetingPushSwitch() {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        param.put("open_type", openType);
        param.put("direction_type", directionType);
        param.put("distance_type", distanceType);
        param.put("street_view_type", streetViewType ? 1 : 0);

        EventLogger.sendTrack("map_driv_meeting_push_sw", param, "");
    }

    public void reportEvaluateSwitch() {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        this.fillViewParams(param);
        EventLogger.sendTrack("map_driv_street_view_evaluate_sw", param, "");
    }

    public void reportPreloadSuccess(String url) {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        this.fillViewParams(param);
        param.put("url", url);
        EventLogger.sendTrack("map_driv_street_view_preloading_success_sw", param, "");
    }

    /**
     * Here type is a string, unlike the int type key in reportSnapshotClick.
     */
    public void reportPictureFail(String type) {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        this.fillViewParams(param);
        param.put("type", type);
        EventLogger.sendTrack("map_driv_street_view_picture_fail_sw", param, "");
    }

    public void reportFail(int viewMode) {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        this.fillViewParams(param);
        // Replaces the state written by fillViewParams, so this event reports viewMode as state
        // instead of the stored state.
        param.put("state", viewMode);
        EventLogger.sendTrack("map_driv_street_view_fail_sw", param, "");
    }

    /**
     * 实景照片最终生效时记录
     *
     */
    public void reportSuccess(Context pContext, int viewMode) {
        HashMap<String, Object> param = new HashMap<>();

        this.fillCommonParams(param);
        this.fillViewParams(param);
        param.put("open_type", openType);
        param.put("view_mode", viewMode);
        param.put("time_cost", timeCost);
        param.put("correct", correct);
        // A viewMode of 0 forces 0; otherwise the value follows showEvaluate. For example,
        // viewMode 2 with showEvaluate true gives 1.
        param.put("show_evaluate", 0 == viewMode ? 0 : (showEvaluate ? 1 : 0));
        // Evaluates as (no context or app in foreground) ? 1 : 0, so a null context reports 1
        // without checking the foreground.
        param.put("is_inapp", null == pContext || ActivityManager2.getInstance().isForeground() ? 1 : 0);
        param.put("type", tripType);

        // The engine needs a context, so the url key is left out when none is given.
        if (pContext != null) {
            param.put("url", StreetViewEngine.getInstance(pContext).getOrderId());
        }

        // A missing event location gives empty strings, matching how the view coordinates are
        // reported.
        param.put("event_lat", null != eventLocation ? eventLocation.latitude : "");
        param.put("event_lng", null != eventLocation ? eventLocation.longitude : "");
        param.put("photo_data", photoData);
        param.put("angle", this.computeAngle());

        EventLogger.sendTrack("map_driv_street_view_success_sw", param, "");
    }

    /**
     * Requests a trip id for the stored order from TripIdManager. Without a context or order info
     * it only logs and returns, and the callback is never invoked.
     */
    public void fetchTripId(boolean isFinish, RouteCallback callback) {
        if (null == context) {
            MapUtils.logDebug("StreetViewTracker", "context is null when fetch tripId");
            return;
        }

        if (null == orderInfo) {
            MapUtils.logDebug("StreetViewTracker", "order info is null when fetch tripId");
            return;
        }

        try {
            // The pid is sent as a string. The outer order id comes from the driver session, not
            // from orderInfo.
            OidPidPair oidPidPair = new OidPidPair(orderInfo.getOid(), String.valueOf(orderInfo.getPid()));
            String orderId = DriverSession.getInstance().getOrderId();
            ShareTrackParam shareTrackParam = new ShareTrackParam("StaticStreetView", orderId,
                    Collections.singletonList(oidPidPair), "StaticStreetView", isFinish);

            // The lambda forwards the returned id and its second value as the fetched flag;
            // notifyCallback skips a null callback.
            TripIdManager.fetchTripId(context, shareTrackParam, (tripId, error) -> notifyCallback(callback, tripId, error));
        } catch (Exception e) {
            // On any exception the callback still gets the id TripIdManager already holds, marked
            // not fetched, before the error is logged and sent as a tech event.
            if (null != callback) {
                callback.onResult(TripIdManager.getTripId(), false);
            }

            MapUtils.logDebug("StreetViewTracker", "trip id exc: " + e.getMessage());

            HashMap<String, Object> exParam = new HashMap<>();
            exParam.put("oid", orderInfo.getOid());
            exParam.put("pid", String.valueOf(orderInfo.getPid()));
            exParam.put("msg", e.getMessage());
            EventLogger.sendTrack("tech_map_global_street_view_trip_exce", exParam, "");
        }
    }

    /**
     * Returns the instance held by InstanceHolder, created when getInstance first loads that
     * class; all callers share its fields.
     */
    public static StreetViewTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Receives a trip id and the fetched flag; the exception path in fetchTripId passes false.
     */
    public interface RouteCallback {
        void onResult(String tripId, boolean fetched);
    }

    private static void notifyCallback(RouteCallback callback, String tripId, boolean fetched) {
        if (null != callback) {
            callback.onResult(tripId, fetched);
        }
    }

    public void setTimeCost(long timeCost) {
        this.timeCost = timeCost;
    }

    public void setTripStep(int tripStep) {
        this.tripStep = tripStep;
    }

    public void setAngleStart(LatLng angleStart) {
        this.angleStart = angleStart;
    }

    public void setAngleEnd(LatLng angleEnd) {
        this.angleEnd = angleEnd;
    }

    public void setEventLocation(LatLng eventLocation) {
        this.eventLocation = eventLocation;
    }

    /**
     * Needed by fetchTripId; while it is null, no trip id is requested.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setDirectionType(int directionType) {
        this.directionType = directionType;
    }

    public void setDistanceType(int distanceType) {
        this.distanceType = distanceType;
    }

    public void setDriverLocation(LatLng driverLocation) {
        this.driverLocation = driverLocation;
    }

    public void setOriginLocation(LatLng origin) {
        this.origin = origin;
    }

    public void setStreetViewType(boolean streetViewType) {
        this.streetViewType = streetViewType;
    }

    public void setShowEvaluate(boolean showEvaluate) {
        this.showEvaluate = showEvaluate;
    }

    public void setEdaShowRoute(int edaShowRoute) {
        this.edaShowRoute = edaShowRoute;
    }

    public void setEda(String eda) {
        this.eda = eda;
    }

    /**
     * Supplies order_id for every event and the order and pid pair used by fetchTripId.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPhotoData(String photoData) {
        this.photoData = photoData;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setViewLocation(LatLng viewLocation) {
        this.viewLocation = viewLocation;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setSmallReason(int smallReason) {
        this.smallReason = smallReason;
    }

    /**
     * The JVM initializes this holder class once, on first use, so the instance is built lazily
     * without explicit locking.
     */
    private static class InstanceHolder {
        static StreetViewTracker instance = new StreetViewTracker();
    }
}
