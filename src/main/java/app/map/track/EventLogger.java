/*
 * Builds analytics events for the map screens and sends them through AnalyticsSender, echoing each
 * event to the map debug log. The static helpers build one-off parameter maps, usually carrying
 * the driver id. An instance binds an order and a map session. Its trackEvent resolves each
 * requested key through getTrackValue, merges any extra params, then adds a fixed set of common
 * fields. The setters must run before trackEvent for their values to appear; until then errno,
 * close_eda and current report "-1" and close_type reports "".
 */
package app.map.track;

import android.content.Context;
import android.util.Log;

import settings.PermissionSettings;
import settings.SettingsProvider;

import app.audio.VolumeHelper;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;

import session.DriverSession;
import analytics.AnalyticsSender;
import session.MapSession;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class EventLogger {
    /**
     * These names are both the parameter keys sent to analytics and the keys getTrackValue matches
     * case-insensitively. They are public and non-final, so reassigning one renames that parameter
     * in every later event.
     */
    public static String countryIdKey = "countryid";
    public static String travelIdKey = "travelid";
    public static String destinationLngKey = "destination_lng";
    public static String destinationLatKey = "destination_lat";
    public static String closeEdaKey = "close_eda";
    public static String closeTypeKey = "close_type";
    public static String routeIdKey = "route_id";
    public static String routeEtaKey = "route_eta";
    public static String openTypeKey = "open_type";
    public static String userTypeKey = "user_type";
    public static String naviTypeKey = "navi_type";
    public static String eventIdKey = "EventID";
    public static String sctxActiveTimeKey = "sctx_active_time";
    public static String errnoKey = "errno";
    public static String modeKey = "mode";
    public static String currentKey = "current";
    public static String orderIdKey = "order_id";
    public static String mapTypeKey = "map_type";
    public static String timeKey = "time";
    public static String driverIdKey = "driver_id";
    public static String driverPhoneKey = "driver_phone";
    public static String tripStepKey = "trip_step";
    public static String orderStageKey = "order_stage";
    /**
     * Supplies route, open type, map type, navi type, event id, trip step, ETA and destination;
     * when null, those values fall back to "", "-1" or "0".
     */
    private MapSession infoSource;
    /**
     * Merged after the requested keys but before the common fields. Extras can replace a requested
     * key's value, and the common fields then replace any extra with the same key.
     */
    private Map<String, Object> extraParams;
    private OrderInfo orderInfo;
    /**
     * -1 marks a value that was never set; getTrackValue reports it as the text "-1".
     */
    private int errno = -1;
    private int mode = -1;
    private int closeEda = -1;
    /**
     * Mapped by getTrackValue: 0 is "auto", 1 is "click", 2 is "order", and anything else,
     * including the initial -1, is "".
     */
    private int closeType = -1;
    private int current = -1;
    /**
     * Read and reset to 0 by getTrackValue for the sctx_active_time key.
     */
    private long activeTime = 0L;

    public EventLogger(OrderInfo currentInfo, MapSession infoSource) {
        this.orderInfo = currentInfo;
        this.infoSource = infoSource;
    }

    /**
     * Sends the navigation sound flag and volume with the driver id and a timestamp;
     * reportNavVoiceStateIfDue is the caller and handles the throttling.
     */
    private static void reportNavVoiceState(boolean isNaviSound, int volume) {
        MapUtils.logIfEnabled("TrackManager", "doTrackNavVoiceState state=" + isNaviSound + ", volume=" + volume);
        Map<String, Object> params = new HashMap();
        params.put(driverIdKey, DriverSession.getInstance().getDriverId());
        params.put("state", isNaviSound);
        params.put("volume", volume);
        params.put("timestamp", System.currentTimeMillis());
        sendTrack("map_navigation_voice_state_bt", params, "");
    }

    /**
     * Binds a temporary logger to the order and session and sends a full-view or best-view click
     * event. No keys are passed, so trackKeys is an empty array and only the common fields are
     * sent. Any exception is swallowed.
     */
    public static void reportDriverRequestView(boolean isOverView, OrderInfo orderInfo, MapSession mapSession) {
        try {
            EventLogger eventLogger = new EventLogger(orderInfo, mapSession);
            if (isOverView) {
                eventLogger.trackEvent("map_DriverRequestFullview_ck");
            } else {
                eventLogger.trackEvent("map_DriverRequestBestview_ck");
            }
            new StringBuilder().append("report : isOverView = ").append(isOverView);
        } catch (Exception e) {
        }
    }

    /** The wait scene told the driver that the pick-up point allows only a short stop. */
    public static void logShortParking(OrderInfo orderInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put(driverIdKey, DriverSession.getInstance().getDriverId());
        // A null order still sends the event, with an empty order id.
        params.put(orderIdKey, orderInfo != null ? orderInfo.getOrderId() : "");
        sendTrack("map_short_parking_tts_sw", params, "");
    }

    /**
     * Tracks first, then builds the log text from each map entry. For a HashMap, an entry renders
     * as key=value, so {"order_id" -> "12"} logs " order_id=12 ". Unlike sendTrackSafely,
     * exceptions reach the caller.
     */
    public static void sendTrack(String event, Map params, String prefix) {
        AnalyticsSender.track(event, params);
        StringBuilder sbu = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, Object> entry = (Entry)iterator.next();
            sbu.append(" " + entry.toString() + " ");
        }

        MapUtils.logIfEnabled("TrackUtil logMsg: ", prefix + " content: " + event + sbu.toString());
    }

    /**
     * Passes false as the third argument to AnalyticsSender.track. Any exception from tracking or
     * log building is caught and its stack trace printed, so this never throws.
     */
    public static void sendTrackSafely(String event, Map<String, Object> params, String prefix) {
        try {
            AnalyticsSender.track(event, params, false);
            StringBuilder sbu = new StringBuilder();
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, Object> entry = (Entry)iterator.next();
                sbu.append(" ").append(String.valueOf(entry)).append(" ");
            }

            MapUtils.logIfEnabled("TrackManager", prefix + " content: " + event + sbu.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the mode button's height and top offset, plus the from code, as given.
     */
    public static void trackModeButtonSwitch(int height, int top, int from) {
        Map<String, Object> params = new HashMap();
        params.put("mode_btn_height", height);
        params.put("mode_btn_top", top);
        params.put("from", from);
        params.put(driverIdKey, DriverSession.getInstance().getDriverId());
        params.put("timestamp", System.currentTimeMillis());
        sendTrackSafely("tech_new_interface_mode_button_sw", params, "");
    }

    /**
     * Runs only when the voice-tracking flag is on and ctx is non-null. It reports when the time
     * since the stored drive time reaches the configured interval. Example: with an interval of
     * 60000, a last time of 1000 and now at 50000, the gap is 49000, so nothing is sent; at now
     * 61000 it reports.
     */
    public static void reportNavVoiceStateIfDue(Context ctx) {
        if (MapDriverApolloConfig.isTrackNaviVoiceEnabled() && ctx != null) {
            try {
                PermissionSettings setting = SettingsProvider.getInstance(ctx);
                long lastTime = setting.getDriveTime();
                if (System.currentTimeMillis() - lastTime >= MapDriverApolloConfig.getTrackIntervalMillis()) {
                    boolean state = setting.isDriveSound();
                    VolumeHelper vice = new VolumeHelper(ctx);
                    int volume = vice.getVolumePercent();
                    reportNavVoiceState(state, volume);
                    // Stored only after reporting succeeds, so the next report waits a full
                    // interval. If anything before this throws, the old time stays and the next
                    // call tries again.
                    setting.setDriveTime(System.currentTimeMillis());
                }
            } catch (Exception e) {
            }
        }

    }

    public static void trackParkingArriveTts(OrderInfo orderInfo) {
        Map<String, Object> params = new HashMap();
        params.put(orderIdKey, orderInfo == null ? "" : orderInfo.getOrderId());
        params.put(driverIdKey, DriverSession.getInstance().getDriverId());

        // parking_type is always the fixed value "parking" for this event.
        params.put("parking_type", "parking");
        params.put("timestamp", System.currentTimeMillis());
        sendTrack("map_parking_arrive_tts_sw", params, "");
    }

    /**
     * Compares key case-insensitively against each known name in turn and returns the first match
     * as a string. A null order or session gives "" for text values, "-1" for trip step and order
     * stage, and "0" for the route ETA. An unknown key returns the literal text "null". A null key
     * throws at the first equalsIgnoreCase; trackEvent filters those out.
     */
    public String getTrackValue(String key) {
        if (key.equalsIgnoreCase(orderIdKey)) {
            return this.orderInfo != null ? this.orderInfo.getOrderId() : "";
        } else if (key.equalsIgnoreCase(routeIdKey)) {
            return this.infoSource != null ? this.infoSource.getRouteId() : "";
        } else if (key.equalsIgnoreCase(openTypeKey)) {
            return this.infoSource != null ? this.infoSource.getOpenType() : "";
        } else if (key.equalsIgnoreCase(mapTypeKey)) {
            return this.infoSource != null ? this.infoSource.getMapType() : "";
        } else if (key.equalsIgnoreCase(timeKey)) {
            // The current time, formatted fresh on every call.
            return MapUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        } else if (key.equalsIgnoreCase(userTypeKey)) {
            // user_type is "1" whether or not a session is bound.
            return this.infoSource == null ? "1" : "1";
        } else if (key.equalsIgnoreCase(naviTypeKey)) {
            return this.infoSource != null ? this.infoSource.getNaviType() : "";
        } else if (key.equalsIgnoreCase(eventIdKey)) {
            return this.infoSource != null ? this.infoSource.getEventId() : "";
        } else if (key.equalsIgnoreCase(tripStepKey)) {
            return this.infoSource != null ? this.infoSource.getTripStep() + "" : "-1";
        } else if (key.equalsIgnoreCase(orderStageKey)) {
            return this.orderInfo != null ? this.orderInfo.getOrderStage() + "" : "-1";
        } else if (key.equalsIgnoreCase(sctxActiveTimeKey)) {
            // Read-and-reset: with activeTime at 1500 the first read gives "1500" and any later
            // read gives "0" until activeTime changes.
            String activeTimeStr = this.activeTime + "";
            this.activeTime = 0L;
            return activeTimeStr;
        } else if (key.equalsIgnoreCase(errnoKey)) {
            return this.errno + "";
        } else if (key.equalsIgnoreCase(modeKey)) {
            return this.mode + "";
        } else if (key.equalsIgnoreCase(currentKey)) {
            return this.current + "";
        } else if (key.equalsIgnoreCase(routeEtaKey)) {
            return this.infoSource == null ? "0" : this.infoSource.getRouteEta() + "";
        } else if (key.equalsIgnoreCase(closeEdaKey)) {
            return this.closeEda + "";
        } else if (key.equalsIgnoreCase(closeTypeKey)) {
            if (this.closeType == 0) {
                return "auto";
            } else if (this.closeType == 1) {
                return "click";
            } else {
                return this.closeType == 2 ? "order" : "";
            }
        } else {
            return "null";
        }
    }

    /**
     * Does nothing when eventKey is null or an explicit null array is passed. Calling with no keys
     * still sends the common fields. The log line starts "trackEvent:id=<event>|" followed by
     * key=value| for each requested key.
     */
    public void trackEvent(String eventKey, String... trackKeys) {
        if (trackKeys != null && eventKey != null) {
            StringBuilder sbu = new StringBuilder();
            sbu.append("trackEvent:id=");
            sbu.append(eventKey);
            sbu.append("|");
            Map<String, Object> params = new HashMap<>();

            String value;
            for(int i = 0; i < trackKeys.length; ++i) {
                value = trackKeys[i];
                // Null keys are skipped. A repeated key overwrites the same map entry but is
                // logged twice, and getTrackValue runs again, so a repeated sctx_active_time reads
                // "0" the second time.
                if (value != null) {
                    String key = value;
                    value = this.getTrackValue(key);
                    params.put(key, value);
                    sbu.append(key);
                    sbu.append("=");
                    sbu.append(value);
                    sbu.append("|");
                }
            }

            if (this.extraParams != null) {
                params.putAll(this.extraParams);
            }

            // Added after the requested keys and extras, so map type, order id, order stage, time
            // and trip step always carry these values even if an extra used the same key.
            value = this.getTrackValue(mapTypeKey);
            params.put(mapTypeKey, value);
            sbu.append(mapTypeKey);
            sbu.append("=");
            sbu.append(value);
            value = this.getTrackValue(orderIdKey);
            params.put(orderIdKey, value);
            sbu.append(orderIdKey);
            sbu.append("=");
            sbu.append(value);
            value = this.getTrackValue(orderStageKey);
            params.put(orderStageKey, value);
            sbu.append(orderStageKey);
            sbu.append("=");
            sbu.append(value);
            value = this.getTrackValue(timeKey);
            params.put(timeKey, value);
            sbu.append(timeKey);
            sbu.append("=");
            sbu.append(value);
            value = this.getTrackValue(tripStepKey);
            params.put(tripStepKey, value);
            sbu.append(tripStepKey);
            sbu.append("=");
            sbu.append(value);
            // Country, driver id, phone and travel id come from the DriverSession singleton, so
            // they reflect the session at send time, not at construction.
            params.put(countryIdKey, DriverSession.getInstance().getCountryId());
            sbu.append(countryIdKey);
            sbu.append("=");
            sbu.append(DriverSession.getInstance().getCountryId());
            params.put(driverIdKey, DriverSession.getInstance().getDriverId());
            sbu.append(driverIdKey);
            sbu.append("=");
            sbu.append(DriverSession.getInstance().getDriverId());
            params.put(driverPhoneKey, DriverSession.getInstance().getDriverPhone());
            sbu.append(driverPhoneKey);
            sbu.append("=");
            sbu.append(DriverSession.getInstance().getDriverPhone());
            params.put(travelIdKey, DriverSession.getInstance().getTravelId());
            sbu.append(travelIdKey);
            sbu.append("=");
            sbu.append(DriverSession.getInstance().getTravelId());
            // Coordinates are sent only when the session, its destination and its LatLng are all
            // non-null; they are never added to the log text.
            if (this.infoSource != null && this.infoSource.getDestination() != null && this.infoSource.getDestination().getLatLng() != null) {
                params.put(destinationLatKey, this.infoSource.getDestination().getLatLng().latitude);
                params.put(destinationLngKey, this.infoSource.getDestination().getLatLng().longitude);
            }

            AnalyticsSender.track(eventKey, params);
            MapUtils.logIfEnabled("TrackUtil", sbu.toString());
            // Prints at error level, but only when tag "ccc" is loggable at debug level.
            if (Log.isLoggable("ccc", Log.DEBUG)) {
                Log.e("ccc", sbu.toString());
            }
        }
    }

    /**
     * Keeps the given map itself, so later changes to it show up in later events. Returns this for
     * chaining.
     */
    public EventLogger setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    public int getErrno() {
        return this.errno;
    }

    /**
     * These values are not reset after sending; they persist into every later trackEvent on this
     * instance.
     */
    public void setCloseEda(int closeEda) {
        this.closeEda = closeEda;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}
