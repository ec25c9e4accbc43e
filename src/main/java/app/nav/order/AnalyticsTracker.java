/*
 * Records Google Navigation pickup and dropoff transactions for an order and sends analytics
 * events, through one shared instance. init must run first, because without a context startPickup
 * and both report methods log and return. startPickup resolves the order and driver ids, then asks
 * TripIdManager for a trip id asynchronously. When the id arrives, onTripIdReceived stores the
 * waypoint, trip id and order id and records the pickup. If that request throws, a locally created
 * trip id is used instead. handleDropoff later reads that stored state, records the dropoff, and
 * clears the state. setOrderInfo supplies the order id, driver id and trip step used by the
 * events.
 */
package app.nav.order;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.didi.map.sdk.navtracker.Context2;
import com.didi.map.sdk.navtracker.GenericNaviController;
import com.didi.map.sdk.navtracker.ShareTrackParam;
import com.didi.map.sdk.navtracker.TripIdManager;
import com.didi.map.sdk.proto.driver_gl.OidPidPair;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.NavigationTransactionRecorder;
import com.google.android.libraries.navigation.Waypoint;

import session.DriverSession;

import app.map.log.MapLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsTracker {
    private Application application;
    /**
     * The waypoint, tripId and orderId fields are set when a pickup is recorded and reset by
     * handleDropoff. They tie one pickup to its later dropoff.
     */
    private Waypoint waypoint;
    private String tripId;
    private Context context;
    /**
     * Created lazily by whichever path needs it first. If creation throws, it stays null and the
     * next path tries again.
     */
    private NavigationTransactionRecorder transactionRecorder;
    private OrderInfo orderInfo;
    private String orderId;

    private AnalyticsTracker() {}

    /**
     * The holder class builds the instance when getInstance is first called, and JVM class
     * initialisation guarantees this happens only once.
     */
    public static AnalyticsTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Maps the order's trip step to the reported value: 2 becomes 1, 4 becomes 2, and anything
     * else becomes 0. For example, step 3 reports 0.
     */
    private int mapTripStep(int tripStep) {
        switch (tripStep) {
            case 2:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    private String resolveOrderId() {
        // A session travel id that is non-empty and not "0" takes priority. Otherwise the order's
        // id is used, or "" with no order. For example, travel id "0" with order id "123" gives
        // "123".
        return hasTravelId() ? DriverSession.getInstance().getTravelId() : (orderInfo != null ? orderInfo.getOrderId() : "");
    }

    /**
     * An empty driver id or "0" on the order counts as missing, so the session's driver id is used instead.
     */
    private String resolveDriverId() {
        return (orderInfo != null && !TextUtils.isEmpty(orderInfo.getDriverId()) && !"0".equals(orderInfo.getDriverId())) ?
                String.valueOf(orderInfo.getDriverId()) :
                String.valueOf(DriverSession.getInstance().getDriverId());
    }

    private ShareTrackParam buildTripRequest(String oid, String pid, String caller) {
        // The request carries one order and driver pair, and the caller tag fills two of its
        // fields.
        List<OidPidPair> pairs = Collections.singletonList(new OidPidPair(oid, pid));
        return new ShareTrackParam(caller, oid, pairs, caller, false);
    }

    private boolean hasTravelId() {
        String travelId = DriverSession.getInstance().getTravelId();
        return !TextUtils.isEmpty(travelId) && !"0".equals(travelId);
    }

    /**
     * This is the fetchTripId callback. The success flag is not read here. The state is stored
     * before the try, so handleDropoff can use it even when the pickup recording below throws.
     */
    private void onTripIdReceived(Waypoint wp, String oid, String pid, String tripId, boolean success) {
        this.tripId = tripId;
        waypoint = wp;
        orderId = oid;
        try {
            if (transactionRecorder == null) {
                transactionRecorder = NavigationApi.getTransactionRecorder(application);
            }
            // The recorder pickup comes first. If it or the backend report throws, the error is
            // logged and sent as a pickup error event.
            transactionRecorder.pickup(wp, Collections.singletonList(this.tripId));
            reportPickupTrip(oid, this.tripId);
        } catch (Throwable e) {
            MapLogger.info("OrderNavigationReporter", "google recorder exp1: " + e.getMessage());
            reportPickupError(oid, pid, this.tripId, e.getMessage());
        }
    }

    public void setOrderInfo(OrderInfo info) {
        orderInfo = info;
    }

    public void reportCloseNavi(int eda) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderid", orderInfo != null ? orderInfo.getOrderId() : "");
        params.put("close_time", System.currentTimeMillis());
        params.put("eda", eda);
        OmegaSDKAdapter.trackEvent("map_driver_close_navi", params);
    }

    public void reportPickupError(String oid, String pid, String tripId, String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("oid", oid);
        params.put("pid", pid);
        params.put("trip_id", tripId);
        params.put("err_msg", msg);
        OmegaSDKAdapter.trackEvent("tech_map_google_nav_start_report_trip_exp_en", params);
    }

    public void reportStopError(String oid, String pid, String tripId, String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("oid", oid);
        params.put("pid", pid);
        params.put("trip_id", tripId);
        params.put("err_msg", msg);
        OmegaSDKAdapter.trackEvent("tech_map_google_nav_stop_report_trip_exp_en", params);
    }

    /**
     * Does nothing but log until init has set the context. The session supplies the phone number,
     * country code, app version and token for the report.
     */
    public void reportDropoffTrip(String oid, String tripId) {
        if (context == null) {
            MapLogger.info("Tracker", "dropoff context is null");
            return;
        }
        Context2 CameraBuilder = new Context2();
        CameraBuilder.orderId = oid;
        CameraBuilder.transactionId = tripId;
        CameraBuilder.phoneNumber = DriverSession.getInstance().getPhoneNumber();
        CameraBuilder.countryCode = DriverSession.getInstance().getCountryCode();
        CameraBuilder.appVersion = DriverSession.getInstance().getAppVersion();
        CameraBuilder.appName = context.getPackageName();
        GenericNaviController.reportDropoff(context, CameraBuilder, DriverSession.getInstance().getToken());
    }

    /**
     * Has the same context guard and session fields as reportDropoffTrip, but calls reportPickup.
     */
    public void reportPickupTrip(String oid, String tripId) {
        if (context == null) {
            MapLogger.info("Tracker", "pickup context is null");
            return;
        }
        Context2 CameraBuilder = new Context2();
        CameraBuilder.orderId = oid;
        CameraBuilder.transactionId = tripId;
        CameraBuilder.phoneNumber = DriverSession.getInstance().getPhoneNumber();
        CameraBuilder.countryCode = DriverSession.getInstance().getCountryCode();
        CameraBuilder.appVersion = DriverSession.getInstance().getAppVersion();
        CameraBuilder.appName = context.getPackageName();
        GenericNaviController.reportPickup(context, CameraBuilder, DriverSession.getInstance().getToken());
    }

    /**
     * The caller's tracking2D value is sent under "current", and map_type is always "gmap".
     */
    public void trackNavEvent(String event, int tracking2D) {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", DriverSession.getInstance().getDriverId());
        params.put("order_id", orderInfo != null ? orderInfo.getOrderId() : "");
        params.put("current", tracking2D);
        params.put("trip_step", orderInfo != null ? mapTripStep(orderInfo.getTripStep()) : 0);
        params.put("travelid", DriverSession.getInstance().getTravelId());
        params.put("map_type", "gmap");
        params.put("countryid", DriverSession.getInstance().getCountryCode());
        OmegaSDKAdapter.trackEvent(event, params);
    }

    public void handleDropoff() {
        // Without a recorded pickup or an init call this returns early and leaves the state
        // untouched.
        if (waypoint == null || TextUtils.isEmpty(tripId) || application == null) {
            MapLogger.info("OrderNavigationReporter", "waypoint or tripId or app is null");
            return;
        }
        try {
            MapLogger.info("OrderNavigationReporter", "report drop off");
            if (transactionRecorder == null) {
                transactionRecorder = NavigationApi.getTransactionRecorder(application);
            }
            transactionRecorder.dropoff(waypoint, Collections.singletonList(tripId));
            reportDropoffTrip(orderId, tripId);
        } catch (Throwable e) {
            MapLogger.info("OrderNavigationReporter", "report drop off exp:" + e.getMessage());
            String pid = resolveDriverId();
            reportStopError(orderId, pid, tripId, e.getMessage());
        }
        // The reset runs after both success and failure, so a second handleDropoff call stops at
        // the guard above.
        waypoint = null;
        tripId = "";
        orderId = "";
    }

    public void startPickup(Waypoint wp) {
        // Both ids are resolved before the context check, so they come from the order info current
        // at call time.
        String oid = resolveOrderId();
        String pid = resolveDriverId();
        ShareTrackParam request = buildTripRequest(oid, pid, "GoogleNavSDK_pickup");
        if (context == null) {
            MapLogger.info("OrderNavigationReporter", "context is null while report pickup");
            return;
        }
        try {
            MapLogger.info("OrderNavigationReporter", "start request tripId");
            // The lambda captures oid, pid and wp, so the callback uses these values even if
            // setOrderInfo changes before it fires.
            TripIdManager.fetchTripId(context, request, (tripId, success) ->
                    onTripIdReceived(wp, oid, pid, tripId, success));
        } catch (Throwable e) {
            MapLogger.info("OrderNavigationReporter", "request tripId exception: " + e.getMessage());
            // This fallback runs only when fetchTripId itself throws. It creates a trip id
            // locally, stores the pickup state, and reports the original exception before trying
            // the recorder pickup.
            try {
                tripId = TripIdManager.createTripId();
                waypoint = wp;
                orderId = oid;
                reportPickupError(oid, pid, tripId, e.getMessage());
                if (transactionRecorder == null) {
                    transactionRecorder = NavigationApi.getTransactionRecorder(application);
                }
                transactionRecorder.pickup(wp, Collections.singletonList(tripId));
                reportPickupTrip(oid, tripId);
            } catch (Throwable e1) {
                MapLogger.info("OrderNavigationReporter", "google recorder exp2: " + e1.getMessage());
                reportPickupError(oid, pid, tripId, e.getMessage());
            }
        }
    }

    /**
     * The application also serves as the context. Any failure creating the recorder is swallowed,
     * leaving it null so later calls retry.
     */
    public void init(Application app) {
        application = app;
        context = app;
        try {
            if (transactionRecorder == null) {
                transactionRecorder = NavigationApi.getTransactionRecorder(app);
            }
        } catch (Throwable ignored) {

        }
    }

    public void reportNavFailure(int androidErrorCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", DriverSession.getInstance().getDriverId());
        params.put("order_id", orderInfo != null ? orderInfo.getOrderId() : "");
        params.put("android_error_code", androidErrorCode);
        // ios_error_code is always -1 on this path, and local_timestamp is in seconds because the
        // milliseconds are divided by 1000.
        params.put("ios_error_code", -1);
        params.put("local_timestamp", System.currentTimeMillis() / 1000);
        params.put("trip_step", orderInfo != null ? mapTripStep(orderInfo.getTripStep()) : 0);
        OmegaSDKAdapter.trackEvent("tech_map_google_nav_fail", params);
    }

    private static class InstanceHolder {
        private static AnalyticsTracker instance = new AnalyticsTracker();
    }
}
