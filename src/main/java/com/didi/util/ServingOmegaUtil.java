/*
 * Builds analytics events for the order-in-service screens and sends them through
 * OmegaSDKAdapter.trackEvent. Each event is an event id plus an optional parameter map. Most
 * methods build a fresh map on every call; where the map comes from
 * EventParamsFactory.INSTANCE.createParams(), whatever that factory supplies is sent along with
 * the keys added here. Values that callers do not pass are read at call time from shared
 * singletons: the current order and orders per travel id from OrderCache, the driver uid from
 * ImConfigPreferences, user fields from UserSession, and the business id from
 * DriverInfoPreferences. A few methods also write a DriverLogger or DLog line, and the methods
 * depend on no particular call order.
 */
package com.didi.util;

import android.text.TextUtils;

import com.didi.common.map.util.DLog;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.OmegaEventTracker;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.log.DriverLogger;

import app.order3.OrderCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rd.TimeFormatter;

import ru.EventParamsFactory;

import driver.support.TimeUtils;

/**
 * Holds only static members, so there is no instance to create. Each call reads the singletons it
 * needs at that moment, which means the same method can report different driver or order values
 * from one call to the next.
 */
public class ServingOmegaUtil {
    /**
     * Maps six action names to failure event ids, each formed as "gopick_" + key + "_fail", for
     * example dEndCharge to gopick_dEndCharge_fail. The double-brace block fills an anonymous
     * ConcurrentHashMap subclass, which rejects null keys and values. The unmodifiable wrapper
     * makes any later put or remove throw UnsupportedOperationException.
     */
    private static final Map<String, String> GOPICK_EVENT_FAIL_MAP = Collections.unmodifiableMap(new ConcurrentHashMap<String, String>() {
        {
            put("dArrived", "gopick_dArrived_fail");
            put("dArrivalCarpool", "gopick_dArrivalCarpool_fail");
            put("dBeginCharge", "gopick_dBeginCharge_fail");
            put("dBeginChargeCarpool", "gopick_dBeginChargeCarpool_fail");
            put("dEndCharge", "gopick_dEndCharge_fail");
            put("dFinishOrder", "gopick_dFinishOrder_fail");
        }
    });
    /**
     * Public, static and non-final, so any class can read or overwrite it. It starts at 0 and no
     * method shown here changes it.
     */
    public static long lastTimestamp = 0L;
    /**
     * These three type codes are public non-final statics holding "1", "2" and "3". Because they
     * are not constants, a caller that reassigns one changes the value for every other reader.
     */
    public static String TYPE_ONE = "1";
    public static String TYPE_TWO = "2";
    public static String TYPE_THREE = "3";

    /**
     * Sends the event id with no parameter map, for callers that already hold an event id and need
     * nothing attached.
     */
    public static void trackEvent(String event) {
        OmegaSDKAdapter.trackEvent(event);
    }

    public static void trackCancelResultRuleClick() {
        // The local DriverLogger line under the coffer_event_tag tag is separate from the
        // analytics event. Its text is fixed and is not built from the map below, so the map
        // values are what actually reach OmegaSDKAdapter.
        DriverLogger.getInstance()
                .log("coffer_event_tag",
                "eventid \uff1aibt_gd_cancelresultpage_cancelrule_ck  , k : click , v : frontpage");
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("k", "click");
        hashMap.put("v", "cancelresultpage");
        OmegaSDKAdapter.trackEvent("ibt_gd_cancelresultpage_cancelrule_ck", hashMap);
    }

    public static void trackCancelResultFaqUnfoldClick(String type) {
        // The type argument is concatenated into the log text as well as put into the map, so a
        // null type shows as "null" in the log and travels as a null value in the event.
        DriverLogger.getInstance()
                .log("coffer_event_tag",
                "eventid \uff1aibt_gd_cancelresultpage_faq_unfold_ck  , k : click , v : cancelresultpage \uff0ctype \uff1a "
                + type);
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("k", "click");
        hashMap.put("v", "cancelresultpage");
        hashMap.put("type", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_cancelresultpage_faq_unfold_ck", hashMap);
    }

    public static void trackCancelResultHelpCenterClick() {
        DriverLogger.getInstance()
                .log("coffer_event_tag",
                "eventid \uff1aibt_gd_cancelresultpage_helpcenter_ck  , k : click , v : frontpage");
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("k", "click");
        hashMap.put("v", "cancelresultpage");
        OmegaSDKAdapter.trackEvent("ibt_gd_cancelresultpage_helpcenter_ck", hashMap);
    }

    /**
     * passengerId and type are boxed into the map as Long and Integer. driver_id is read from
     * ImConfigPreferences on each call rather than passed in.
     */
    public static void trackFrChangeResultSwitch(String orderId, long passengerId, int type) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        hashMap.put("passenger_id", passengerId);
        hashMap.put("order_id", orderId);
        hashMap.put("type", type);
        OmegaSDKAdapter.trackEvent("gd_frChangeResult_view_sw", hashMap);
    }

    /**
     * Selects the show event by type: 0 sends the near-accept prompt event, and 1 sends the
     * drive-away prompt event with isPark choosing "parking" or "other". Any other type sends
     * nothing, and isPark matters only when type is 1.
     */
    public static void dispatchNearAcceptPrompt(int type, boolean isPark) {
        if (type == 0) {
            trackNearAcceptPromptSwitch();
        } else if (type == 1) {
            trackDriveAwayPromptSwitch(isPark);
        }
    }

    /**
     * Click counterpart of the overload above. With type 0 only state is reported, because the
     * near-accept click has no source key. With type 1 both state and source go out. For example,
     * (1, 2, 3) sends ibt_yaw_driveaway_prompt_ck with state 2 and source 3, and any type other
     * than 0 or 1 sends nothing.
     */
    public static void dispatchNearAcceptPrompt(int type, int state, int source) {
        if (type == 0) {
            trackNearAcceptPromptClick(state);
        } else if (type == 1) {
            trackDriveAwayPromptClick(state, source);
        }
    }

    public static void trackFinishTripsRemindPaymentClick() {
        OmegaSDKAdapter.trackEvent("gd_finish_trips_remind_payment_ck");
    }

    public static void trackRideStartedWithoutMeClick() {
        OmegaSDKAdapter.trackEvent("ride_started_without_me_ck");
    }

    public static void trackRideStartedWithoutMeCrClick() {
        OmegaSDKAdapter.trackEvent("ride_started_without_me_cr_ck");
    }

    public static void trackPhoneHailingSwitch() {
        OmegaSDKAdapter.trackEvent("ibt_phone_hailing_sw");
    }

    public static void trackPhoneHailingPopupSwitch() {
        OmegaSDKAdapter.trackEvent("ibt_phone_hailing_popup1_sw");
    }

    public static void trackPhoneHailingPopupClick(boolean result) {
        Map<String, Object> hashMap = new HashMap();
        // The boolean becomes the integer 1 or 0 rather than true or false, so the event carries
        // result=1 for a positive choice.
        hashMap.put("result", result ? 1 : 0);
        OmegaSDKAdapter.trackEvent("ibt_phone_hailing_popup1_ck", hashMap);
    }

    public static void trackSolroViaFinishSuccess() {
        OmegaSDKAdapter.trackEvent("driver_open_ride_finish_success");
    }

    public static void trackStarEvaluateSkipClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_starevaluate_drawer_skip_btn_ck");
    }

    public static void trackOrderServingClientCreateFailed() {
        OmegaSDKAdapter.trackEvent("gd_order_serving_client_create_failed");
    }

    /**
     * Reports a driver exception for an order. The driver id and the timestamp are filled in here,
     * while orderId, state and source come from the caller unchanged.
     */
    public static void trackDriverException(String orderId, int state, int source) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("driverid", ImConfigPreferences.getInstance().getUid2());
        hashMap.put("orderid", orderId);
        // The timestamp is taken from TimeUtils.now() at the moment of the call, not from when the
        // exception happened, so a delayed call records the later time.
        hashMap.put("timestamp", TimeUtils.now());
        hashMap.put("state", state);
        hashMap.put("source", source);
        OmegaSDKAdapter.trackEvent("map_driv_show_driver_exception", hashMap);
    }

    /**
     * A generic helper that takes the event id as well. It attaches order_id and an integer type,
     * letting several screens share one parameter layout under different event ids.
     */
    public static void trackEventWithOrderType(String eventId, String orderId, int type) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("type", type);
        OmegaSDKAdapter.trackEvent(eventId, hashMap);
    }

    /**
     * Same pattern as the helper above, with a travel id under the key travel_id in place of the
     * type.
     */
    public static void trackEventWithTravelId(String eventId, String orderId, String travelId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("travel_id", travelId);
        OmegaSDKAdapter.trackEvent(eventId, hashMap);
    }

    public static void trackDriveAwayPromptSwitch(boolean hasPark) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("time", TimeUtils.now());
        // Only the two strings "parking" and "other" can appear here. Any false hasPark is
        // reported as "other".
        hashMap.put("type", hasPark ? "parking" : "other");
        OmegaSDKAdapter.trackEvent("ibt_yaw_driveaway_prompt_sw", hashMap);
        // Repeats the same map to the DLog debug channel under the RoundRoad tag, using formatMap
        // so the logged text matches what was sent.
        DLog.d("RoundRoad", "ibt_yaw_driveaway_prompt_sw " + formatMap(hashMap));
    }

    /**
     * Reads the stored driver_business_id. When nothing has been stored it returns 0, so events
     * built from it report product_id 0 rather than failing.
     */
    private static int getDriverBusinessId() {
        return DriverInfoPreferences.getInstance().getInt("driver_business_id", 0);
    }

    /**
     * Show event for the near-accept prompt. Its only parameter is the current time, and the same
     * map is mirrored to DLog.
     */
    public static void trackNearAcceptPromptSwitch() {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("time", TimeUtils.now());
        OmegaSDKAdapter.trackEvent("ibt_yaw_near_accept_prompt_sw", hashMap);
        DLog.d("RoundRoad", "ibt_yaw_near_accept_prompt_sw " + formatMap(hashMap));
    }

    public static void trackDriveAwayPromptClick(int state, int source) {
        String oid;
        // The current-order lookup is wrapped because it can fail, for example with a
        // NullPointerException when OrderCache has no current order. On any exception the stack
        // trace is printed and the order id falls back to "", so the click event is still sent.
        try {
            oid = OrderCache.getInstance().getCurrentOrder().mOrderId;
        } catch (Exception e) {
            e.printStackTrace();
            oid = "";
        }
        Map<String, Object> hashMap = new HashMap();
        // driverid and orderid are written without underscores here, unlike the order_id and
        // driver_id keys used by most other events in this class, and the key text is sent exactly
        // as written.
        hashMap.put("driverid", ImConfigPreferences.getInstance().getUid2());
        hashMap.put("orderid", oid);
        hashMap.put("time", TimeUtils.now());
        hashMap.put("state", state);
        hashMap.put("source", source);
        OmegaSDKAdapter.trackEvent("ibt_yaw_driveaway_prompt_ck", hashMap);
        DLog.d("RoundRoad", "ibt_yaw_driveaway_prompt_ck " + formatMap(hashMap));
    }

    public static void trackNearAcceptPromptClick(int state) {
        String oid;
        // Same fallback as the drive-away click: a failed current-order lookup leaves orderid as
        // "" rather than skipping the event.
        try {
            oid = OrderCache.getInstance().getCurrentOrder().mOrderId;
        } catch (Exception e) {
            e.printStackTrace();
            oid = "";
        }
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("driverid", ImConfigPreferences.getInstance().getUid2());
        hashMap.put("orderid", oid);
        hashMap.put("time", TimeUtils.now());
        hashMap.put("state", state);
        OmegaSDKAdapter.trackEvent("ibt_yaw_near_accept_prompt_ck", hashMap);
        DLog.d("RoundRoad", "ibt_yaw_near_accept_prompt_ck " + formatMap(hashMap));
    }

    /**
     * Turns a parameter map into one debug string. A null map yields "". Otherwise each entry is
     * rendered by Map.Entry.toString as key=value and padded with a space on each side.
     */
    private static String formatMap(Map<String, Object> map) {
        if (map == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The order of entries follows the map's iteration order, which for a HashMap is not the
        // order of insertion. For example, {time=5, state=1} may print as " state=1  time=5 ",
        // with two spaces between neighbouring entries.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            stringBuilder.append(" " + entry.toString() + " ");
        }
        return stringBuilder.toString();
    }

    /**
     * user_id comes from the UserSession singleton at call time, and order_id comes from the
     * caller.
     */
    public static void trackTrip99GoSwitch(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("user_id", UserSession.getInstance().getUserId());
        OmegaSDKAdapter.trackEvent("Drv_99GO_trip_sw", hashMap);
    }

    /**
     * A null order returns early, so no event is sent. Otherwise the order's status code picks the
     * page label, carpool picks combotype, and the map combines order fields with session, country
     * and business-id values.
     */
    public static void trackTripServicePhoneClick(NOrderInfo nOrderInfo) {
        if (nOrderInfo == null) {
            return;
        }
        String page;
        int combotype;
        // Status codes 1, 2 and 4 map to pick, wait and proc. Every other code, 3 included, sends
        // an empty page string. For example, getStatusCode() returning 2 gives page "wait".
        switch (nOrderInfo.getStatusCode()) {
            case 1:
                page = "pick";
                break;
            case 2:
                page = "wait";
                break;
            case 4:
                page = "proc";
                break;
            default:
                page = "";
                break;
        }
        // combotype is 4 for a carpool order and 0 otherwise, based on isCarPool(). The is_carpool
        // key further down is filled from the mIsCarPool field instead.
        if (nOrderInfo.isCarPool()) {
            combotype = 4;
        } else {
            combotype = 0;
        }
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", nOrderInfo.mOrderId);
        hashMap.put("phone", UserSession.getInstance().getPhone());
        hashMap.put("conn_pas_id", nOrderInfo.passenger_id);
        hashMap.put("page", page);
        hashMap.put("product_id", getDriverBusinessId());
        // The isDriverLate boolean is reported as the integer 1 or 0.
        hashMap.put("is_late", nOrderInfo.isDriverLate ? 1 : 0);
        hashMap.put("is_carpool", nOrderInfo.mIsCarPool);
        hashMap.put("ticket", UserSession.getInstance().getTicket());
        hashMap.put("countrycode", CountryInfo.getInstance().getCountryCode());
        hashMap.put("combotype", combotype);
        OmegaSDKAdapter.trackEvent("driver_tripservice_phone_ck", hashMap);
    }

    /**
     * Uses the same status-code-to-label mapping as trackTripServicePhoneClick, but sends it under
     * the entrance key. A null order also returns without sending anything.
     */
    public static void trackDeliveryPhoneClick(NOrderInfo nOrderInfo) {
        if (nOrderInfo == null) {
            return;
        }
        String entrance;
        switch (nOrderInfo.getStatusCode()) {
            case 1:
                entrance = "pick";
                break;
            case 2:
                entrance = "wait";
                break;
            case 4:
                entrance = "proc";
                break;
            default:
                entrance = "";
                break;
        }
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", nOrderInfo.mOrderId);
        hashMap.put("phone", UserSession.getInstance().getPhone());
        hashMap.put("conn_pas_id", nOrderInfo.passenger_id);
        hashMap.put("entrance", entrance);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_delivery_phone_ck", hashMap);
    }

    /**
     * Reports a single-map exception. The scene and desc strings are passed through unchanged.
     */
    public static void trackSingleMapException(String scene, String desc) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("scene", scene);
        hashMap.put("desc", desc);
        OmegaSDKAdapter.trackEvent("gd_singlemap_exception", hashMap);
    }

    public static void trackHotPlaceEntranceClick(String from) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("from", from);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_pas_info_entrance_hotplace_ck", hashMap);
    }

    public static void trackPasInfoIconSwitch(String from) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("from", from);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_pas_info_entrance_icon_sw", hashMap);
    }

    /**
     * Picks one of three events from the current order's status field mStatus, not
     * getStatusCode(). The surrounding try means that any failure, such as no current order or a
     * null order list for the travel id, prints a stack trace and sends nothing.
     */
    public static void trackTripCardStatusButton() {
        Map<String, Object> hashMap = new HashMap();
        try {
            NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
            if (orderInfo.isCarPool()) {
                // For a carpool order, the order ids of every order sharing its travel id are
                // gathered, so the event covers the whole shared trip rather than just the current
                // order.
                ArrayList<NOrderInfo> orders = OrderCache.getInstance().getOrdersByTravelId(orderInfo.mTravelId);
                String[] orderIds = new String[orders.size()];
                for (int index = 0; index < orders.size(); index++) {
                    orderIds[index] = orders.get(index).mOrderId;
                }
                // Arrays.toString packs the ids into one string. For example, ids 11 and 12 become
                // "[11, 12]", and an empty list becomes "[]". A non-carpool order sends its own id
                // as a plain string.
                hashMap.put("order_id", Arrays.toString(orderIds));
            } else {
                hashMap.put("order_id", orderInfo.mOrderId);
            }
            // Status 1 sends the arrive click and status 4 sends the finish click. Only status 2
            // adds time and tag before sending the start-trip event, and any other status returns
            // without sending anything.
            switch (orderInfo.mStatus) {
                case 1:
                    OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_arrive_ck", hashMap);
                    return;
                case 2:
                    hashMap.put("time", TimeFormatter.currentTime());
                    // The tag is read from the shared OmegaEventTracker.tracker at the moment of
                    // the click.
                    hashMap.put("tag", OmegaEventTracker.tracker.getTag());
                    OmegaSDKAdapter.trackEvent("ibt_gd_waitpaxcard_starttrip_bt", hashMap);
                    return;
                case 4:
                    OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_finish_ck", hashMap);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackTripTraDetailClick(String orderId, String travelId, String stage) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("travle_id", travelId);
        hashMap.put("stage", stage);
        OmegaSDKAdapter.trackEvent("com_trip_traDet_ck", hashMap);
    }

    /**
     * Builds order_id the same way as trackTripCardStatusButton, bracketed ids for carpool and the
     * plain id otherwise. It then adds a status name and a time and sends one view event. Any
     * exception along the way suppresses the event.
     */
    public static void trackTripCardViewSwitch() {
        Map<String, Object> hashMap = new HashMap();
        try {
            NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
            if (orderInfo.isCarPool()) {
                ArrayList<NOrderInfo> orders = OrderCache.getInstance().getOrdersByTravelId(orderInfo.mTravelId);
                String[] orderIds = new String[orders.size()];
                for (int index = 0; index < orders.size(); index++) {
                    orderIds[index] = orders.get(index).mOrderId;
                }
                hashMap.put("order_id", Arrays.toString(orderIds));
            } else {
                hashMap.put("order_id", orderInfo.mOrderId);
            }
            // The status name is derived from mStatus through TimeFormatter.statusName. time is
            // read from the static TimeFormatter.time field, not computed here.
            hashMap.put("status", TimeFormatter.statusName(orderInfo.mStatus));
            hashMap.put("time", TimeFormatter.time);
            OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_view_sw", hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackTripCardConnectClick(long passengerId) {
        // Both values default to "" before the try, so the connect event is always sent. If the
        // order lookup succeeds but statusName throws, orderId keeps the real id and status stays
        // "".
        String status = "";
        String orderId = "";
        try {
            NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
            orderId = orderInfo.mOrderId;
            // Unlike the trip-card view event, this one derives the status from getStatusCode()
            // rather than from the mStatus field.
            status = TimeFormatter.statusName(orderInfo.getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("status", status);
        hashMap.put("passenger_id", passengerId);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_connect_ck", hashMap);
    }

    /**
     * Only the driver id is attached, read from ImConfigPreferences at call time.
     */
    public static void trackEndServiceDestinationView() {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        OmegaSDKAdapter.trackEvent("gd_endservic_destnation_view", hashMap);
    }

    public static void trackEndServiceDestinationConfirmClick() {
        OmegaSDKAdapter.trackEvent("gd_endservic_destnation_btn_confirm");
    }

    public static void trackEndServiceDestinationStopClick() {
        OmegaSDKAdapter.trackEvent("d_endservic_destnation_btn_stop");
    }

    public static void trackEndServiceViewSwitch(String orderId, long passengerId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        hashMap.put("passenger_id", passengerId);
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("gd_endservice_view_sw", hashMap);
    }

    public static void trackEndServiceConfirmView() {
        OmegaSDKAdapter.trackEvent("gd_endservic_confirm_view");
    }

    public static void trackEndServiceConfirmConfirmClick() {
        OmegaSDKAdapter.trackEvent("gd_endservic_confirm_btn_confirm");
    }

    public static void trackEndServiceConfirmStopClick() {
        OmegaSDKAdapter.trackEvent("gd_endservic_confirm_btn_stop");
    }

    public static void trackCanOrAirbRuClick(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("com_canOr_airbRu_ck", hashMap);
    }

    public static void trackCanOrKnowClick(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("com_canOr_know_ck", hashMap);
    }

    /**
     * This overload also writes a DriverLogger line with orderId and type, then sends the same
     * com_canOr_know_ck event id as the single-argument overload with type added.
     */
    public static void trackCanOrKnowClick(String orderId, String type) {
        DriverLogger.getInstance().log("coffer_event_tag", "eventid \uff1acom_canOr_know_ck  , order_id : " + orderId + " \uff0c type : " + type);
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("type", type);
        OmegaSDKAdapter.trackEvent("com_canOr_know_ck", hashMap);
    }

    public static void trackTripDetailBackClick(String orderId, String travelId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("travle_id", travelId);
        OmegaSDKAdapter.trackEvent("com_tripDet_back_ck", hashMap);
    }

    /**
     * Uses the three-argument trackEvent overload with "" as its middle argument. The order id
     * goes under order_id here, whereas trackCarestClick uses orderid.
     */
    public static void trackCarConnectClick(String orderId, long passengerId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("passenger_id", passengerId);
        hashMap.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        OmegaSDKAdapter.trackEvent("gulf_d_x_ordt_carcon_ck", "", hashMap);
    }

    /**
     * Same three-argument call and empty middle argument as trackCarConnectClick, but the order id
     * key is orderid, without an underscore.
     */
    public static void trackCarestClick(String orderId, long passengerId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("orderid", orderId);
        hashMap.put("passenger_id", passengerId);
        hashMap.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        OmegaSDKAdapter.trackEvent("gulf_d_x_ordt_carest_ck", "", hashMap);
    }

    /**
     * obstat is accepted as any Object and stored as-is under the ostat key, so its form in the
     * event depends on what the caller passes.
     */
    public static void trackInServiceMinfClick(String orderId, Object obstat) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("orderid", orderId);
        hashMap.put("ostat", obstat);
        OmegaSDKAdapter.trackEvent("gulf_d_x_inservice_minf_ck", "", hashMap);
    }

    public static void trackCarpoolTripBegin(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("gd_carpool_tripbegin_ck", hashMap);
    }

    public static void trackCarpoolTripBeginShort(String orderIds) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_ids", orderIds);
        OmegaSDKAdapter.trackEvent("gp_carpool_tripBegin_sw_short", hashMap);
    }

    /**
     * Sends only presence flags for idInfo and creditInfo, never the strings themselves.
     * TextUtils.isEmpty treats both null and "" as empty. For example, idInfo "x" with creditInfo
     * null gives id_type 1 and credit_type 0.
     */
    public static void trackTripDetailViewSwitch(String orderId, String idInfo, String creditInfo) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        hashMap.put("order_id", orderId);
        int creditType = 0;
        int idType = !TextUtils.isEmpty(idInfo) ? 1 : 0;
        if (!TextUtils.isEmpty(creditInfo)) {
            creditType = 1;
        }
        hashMap.put("id_type", idType);
        hashMap.put("credit_type", creditType);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_view_sw", hashMap);
    }

    /**
     * Caller entries are copied after driver_id and order_id, so a map that holds either key
     * replaces the computed value. HashMap.putAll throws NullPointerException on a null map, so
     * callers must pass a non-null map, even an empty one.
     */
    public static void trackTripDetailViewSwitchWithExtras(String orderId, Map<String, Object> map) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        hashMap.put("order_id", orderId);
        hashMap.putAll(map);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_view_sw", hashMap);
    }

    /**
     * Codes 1, 2 and 4 map to pickup, wait and proc, and anything else to unknown. This label set
     * says "pickup" where the phone-click events say "pick" and use "" for unknown codes.
     */
    public static void trackTripDetailConnectClick(String orderId, int statusCode, String passengerId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        if (statusCode == 1) {
            hashMap.put("status", "pickup");
        } else if (statusCode == 2) {
            hashMap.put("status", "wait");
        } else if (statusCode == 4) {
            hashMap.put("status", "proc");
        } else {
            hashMap.put("status", "unknown");
        }
        hashMap.put("passenger_id", passengerId);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_connect_ck", hashMap);
    }

    /**
     * Applies the same status mapping as trackTripDetailConnectClick, including "unknown" for
     * codes other than 1, 2 and 4, and has no passenger id.
     */
    public static void trackTripDetailCancelTripClick(String orderId, int statusCode) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        if (statusCode == 1) {
            hashMap.put("status", "pickup");
        } else if (statusCode == 2) {
            hashMap.put("status", "wait");
        } else if (statusCode == 4) {
            hashMap.put("status", "proc");
        } else {
            hashMap.put("status", "unknown");
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_canceltrip_ck", hashMap);
    }

    public static void trackStopOrderClick(String orderId, int type) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("type", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_stoporder_ck", hashMap);
    }

    public static void trackShareStopSwitch(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_sharestop_sw", hashMap);
    }

    public static void trackShareStopErrorSwitch(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_sharestop_error_sw", hashMap);
    }

    public static void trackShareStopSuccessSwitch(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_sharestop_succeess_sw", hashMap);
    }

    public static void trackTripDetailShareStopClick(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripdetail_sharestop_ck", hashMap);
    }

    /**
     * The travel id is sent under the key travle_id, as in the other com_tripDet and com_carp
     * events. The key text is sent verbatim, so it has to stay as written to land in the same
     * field.
     */
    public static void trackTripDetailCusSerClick(String orderId, String travelId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("travle_id", travelId);
        OmegaSDKAdapter.trackEvent("com_tripDet_cusSer_ck", hashMap);
    }

    public static void trackTripDetailJsxcClick(String orderId, String travelId, int type) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("travle_id", travelId);
        hashMap.put("type", type);
        OmegaSDKAdapter.trackEvent("com_tripDet_jsxc_ck", hashMap);
    }

    public static void trackTripDetailLostClick(String orderId, String travelId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("travle_id", travelId);
        OmegaSDKAdapter.trackEvent("com_tripDet_lost_ck", hashMap);
    }

    public static void trackCashCompletedDetailsClick(String orderId) {
        // Starts from the factory-made map instead of a new HashMap, so any base entries the
        // factory supplies go out with order_id. An order_id already present in that map would be
        // replaced here.
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_cashcompleted_details_ck", hashMap);
    }

    public static void trackCashCompletedHelpClick(String orderId) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_cashcompleted_help_ck", hashMap);
    }

    /**
     * num is taken as a String and sent without parsing, so whatever text the caller holds is what
     * gets reported.
     */
    public static void trackCashOrderConfirmClick(String orderId, String num) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        hashMap.put("num", num);
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_order_confirm_ck", hashMap);
    }

    public static void trackCashOrderOnlineChangeClick(String orderId) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_order_onlinechange_ck", hashMap);
    }

    public static void trackCashOrderOtherAmountClick(String orderId) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_order_other_amount_ck", hashMap);
    }

    public static void trackCashAbnormalConfirmClick(String title, String content) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("title", title);
        hashMap.put("content", content);
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_abnormal_confirm_ck", hashMap);
    }

    public static void trackCashAbnormalSwitch(String title, String content) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("title", title);
        hashMap.put("content", content);
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_abnormal_sw", hashMap);
    }

    /**
     * A null map is skipped and only the factory entries are sent. Otherwise the caller's entries
     * are copied last and replace any factory entry with the same key.
     */
    public static void trackCashCompensationSwitch(Map<String, Object> map) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        if (map != null) {
            hashMap.putAll(map);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_compensation_sw", hashMap);
    }

    public static void trackCashCompensationConfirmClick(Map<String, Object> map) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        if (map != null) {
            hashMap.putAll(map);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_compensation_confirm_ck", hashMap);
    }

    public static void trackCashCompensationCarefreeClick(Map<String, Object> map) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        if (map != null) {
            hashMap.putAll(map);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_compensation_carefree_ck", hashMap);
    }

    public static void trackCashCompensationTimeSwitch(long time) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("time", time);
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_compensation_time_sw", hashMap);
    }

    /**
     * Passes the factory map directly with nothing added, so the event carries only what
     * createParams supplies.
     */
    public static void trackCashInputReturnClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_cash_input_return_ck", EventParamsFactory.INSTANCE.createParams());
    }

    public static void trackPdpRulePageClick(Map<String, Object> map) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        if (map != null) {
            hashMap.putAll(map);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_pdp_rule_page_ck", hashMap);
    }

    /**
     * error_reason is always sent as "" on the confirm path. Only the fail event
     * trackCompensationFailClick fills it from the caller.
     */
    public static void trackCompensationConfirmClick(@NotNull String orderId, @NotNull String pageSource) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("error_reason", "");
        hashMap.put("page_source", pageSource);
        OmegaSDKAdapter.trackEvent("ibt_compensation_confirm_ck", hashMap);
    }

    /**
     * Sends the same event id as trackCompensationConfirmClick, with an extra style key, so both
     * land on one event and can be told apart by the presence of style.
     */
    public static void trackCompensationConfirmWithStyle(@NotNull String orderId, String style, @NotNull String pageSource) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("error_reason", "");
        hashMap.put("style", style);
        hashMap.put("page_source", pageSource);
        OmegaSDKAdapter.trackEvent("ibt_compensation_confirm_ck", hashMap);
    }

    public static void trackCompensationFailClick(@NotNull String orderId, String errorReason) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("error_reason", errorReason);
        OmegaSDKAdapter.trackEvent("ibt_compensation_fail_bt", hashMap);
    }

    public static void trackCarpoolArriveConfirm(String orderId, String seat, long connPasId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("seat", seat);
        hashMap.put("conn_pas_id", connPasId);
        OmegaSDKAdapter.trackEvent("gd_carpool_arriverConfirm_ck", hashMap);
    }

    public static void trackCarpoolConnIm(String orderId, String seat, long connPasId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("seat", seat);
        hashMap.put("conn_pas_id", connPasId);
        OmegaSDKAdapter.trackEvent("gd_carpool_connIm_ck", hashMap);
    }

    public static void trackDriverCancelOrder(String orderId, String cancelType, boolean isNew) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("oid", orderId);
        hashMap.put("cancel_type", cancelType);
        hashMap.put("is_new", isNew ? 1 : 0);
        OmegaSDKAdapter.trackEvent("tech_driver_cancel_order", hashMap);
    }

    public static void trackCarpBackClick(String travelId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("travel_id", travelId);
        OmegaSDKAdapter.trackEvent("com_carp_back_ck", hashMap);
    }

    public static void trackCarpConfirmGetOnClick(String orderId, String travelId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("travle_id", travelId);
        OmegaSDKAdapter.trackEvent("com_carp_confGeton_ck", hashMap);
    }

    public static void trackCarpConfirmPassengerSend(String orderId, String travelId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("travle_id", travelId);
        OmegaSDKAdapter.trackEvent("com_carp_confPa_sd", hashMap);
    }

    public static void trackCarpoolEvaluationSwitch(String orderId) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_carpool_sw", hashMap);
    }

    public static void trackCarpoolEvaluationConfirmClick(String orderId, String style, int status, String tag, String cusReason) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        hashMap.put("style", style);
        hashMap.put("status", status);
        hashMap.put("tag", tag);
        hashMap.put("cus_reason", cusReason);
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_carpool_comfirm_ck", hashMap);
    }

    public static void trackCarpEndArrowClick(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("com_end_arrow_ck", hashMap);
    }

    public static void trackEndNextOrderClick(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("com_end_nexOr_ck", hashMap);
    }

    public static void trackCarpoolFinishOrderClick(String orderId, int isCarpool) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("is_carpool", isCarpool);
        OmegaSDKAdapter.trackEvent("ibt_travel_detail_carpool_finish_order_ck", hashMap);
    }

    public static void trackEndMoreClick(String orderId) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("com_end_more_ck", hashMap);
    }

    public static void trackCompensationEnterAmountSwitch(@NotNull String orderId) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_compensation_enter_amount_sw", hashMap);
    }

    /**
     * A null num is reported as "" under state rather than as a null value. For example, null
     * sends state="" and 3 sends state=3.
     */
    public static void trackCompensationEnterPageSwitch(@NotNull String orderId, @Nullable Integer num) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        hashMap.put("state", num == null ? "" : num);
        OmegaSDKAdapter.trackEvent("ibt_compensation_enter_page_sw", hashMap);
    }

    /**
     * amount is a long boxed as Long. No scaling or formatting is applied here.
     */
    public static void trackCompensationSubmitClick(@NotNull String orderId, long amount) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("amount", amount);
        OmegaSDKAdapter.trackEvent("ibt_compensation_submit_ck", hashMap);
    }

    public static void trackCompensationVerifyInvalidSwitch(@NotNull String orderId, @NotNull String title) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("title", title);
        OmegaSDKAdapter.trackEvent("ibt_compensation_verify_invalid_sw", hashMap);
    }

    public static void trackCompensationVerifyValidSwitch(@NotNull String orderId, @NotNull String payAmount, @NotNull String tripAmount, @NotNull String changeAmount) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("pay_amount", payAmount);
        hashMap.put("trip_amount", tripAmount);
        hashMap.put("change_amount", changeAmount);
        OmegaSDKAdapter.trackEvent("ibt_compensation_verify_valid_sw", hashMap);
    }

    /**
     * Like the compensation confirm event, error_reason is fixed to "" here, and page_source comes
     * from the caller.
     */
    public static void trackOnlineChangeConfirmClick(@NotNull String orderId, @NotNull String pageSource) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("error_reason", "");
        hashMap.put("page_source", pageSource);
        OmegaSDKAdapter.trackEvent("ibt_online_change_confirm_ck", hashMap);
    }

    public static void trackOnlineChangeEnterAmountSwitch(@NotNull String orderId) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_online_change_enter_amount_sw", hashMap);
    }

    /**
     * Follows the same null-to-"" rule for state as trackCompensationEnterPageSwitch, and adds
     * page_source.
     */
    public static void trackOnlineChangeEnterPageSwitch(@NotNull String orderId, @Nullable Integer num, @NotNull String pageSource) {
        Map hashMap = EventParamsFactory.INSTANCE.createParams();
        hashMap.put("order_id", orderId);
        hashMap.put("state", num == null ? "" : num);
        hashMap.put("page_source", pageSource);
        OmegaSDKAdapter.trackEvent("ibt_online_change_enter_page_sw", hashMap);
    }

    public static void trackOnlineChangeFailClick(@NotNull String orderId, String errorReason) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("error_reason", errorReason);
        OmegaSDKAdapter.trackEvent("ibt_online_change_fail_bt", hashMap);
    }

    /**
     * Sends the amount unchanged as a long, next to the order id and page source.
     */
    public static void trackOnlineChangeSubmitClick(@NotNull String orderId, long amount, @NotNull String pageSource) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("amount", amount);
        hashMap.put("page_source", pageSource);
        OmegaSDKAdapter.trackEvent("ibt_online_change_submit_ck", hashMap);
    }

    public static void trackOnlineChangeVerifyInvalidSwitch(@NotNull String orderId, @NotNull String title) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("title", title);
        OmegaSDKAdapter.trackEvent("ibt_online_change_verify_invalid_sw", hashMap);
    }

    public static void trackOnlineChangeVerifyValidSwitch(@NotNull String orderId, @NotNull String payAmount, @NotNull String tripAmount, @NotNull String changeAmount) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("pay_amount", payAmount);
        hashMap.put("trip_amount", tripAmount);
        hashMap.put("change_amount", changeAmount);
        OmegaSDKAdapter.trackEvent("ibt_online_change_verify_valid_sw", hashMap);
    }

    /** The trip-cancel control popup was pushed for the order (shown, or no page to show it on). */
    public static void trackCancelControlPush(String orderId) {
        Map<String, Object> map = new HashMap();
        map.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("gd_pickrefusecl_popup_sw", map);
    }

    public static void trackPickRefuseClPopupClick(String orderId) {
        Map<String, Object> map = new HashMap();
        map.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("gd_pickrefusecl_popup_ck", map);
    }

    public static void trackPickRefusectPopupClick(String orderId) {
        Map<String, Object> map = new HashMap();
        map.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("gd_pickrefusect_popup_ck", map);
    }

    public static void trackEvaluationSwitch(String orderId) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_sw", map);
    }

    /**
     * style is an int here, while trackCarpoolEvaluationConfirmClick takes it as a String, so the
     * same key can arrive with either type depending on which method is called.
     */
    public static void trackEvaluationConfirmClick(String orderId, int style, int status, String tag, String cus_reason) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("order_id", orderId);
        map.put("style", style);
        map.put("status", status);
        map.put("tag", tag);
        map.put("cus_reason", cus_reason);
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_comfirm_ck", map);
    }

    public static void trackEvaluationInputClick(int style) {
        Map<String, Object> map = new HashMap();
        map.put("style", style);
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_input_ck", map);
    }

    public static void trackArriveGoAwaySwitch(String orderId, String content) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("content", content);
        OmegaSDKAdapter.trackEvent("gd_arrive_go_away_popup_sw", hashMap);
    }

    public static void trackPickRefusePopupSwitch(String order_id) {
        Map<String, Object> map = new HashMap();
        map.put("order_id", order_id);
        OmegaSDKAdapter.trackEvent("gd_pickrefuse_popup_sw", map);
    }

    public static void trackPickRefusePopupDisappear(String order_id) {
        Map<String, Object> map = new HashMap();
        map.put("order_id", order_id);
        OmegaSDKAdapter.trackEvent("gd_pickrefuse_popup_disapper", map);
    }

    /**
     * disapperWay is passed through as an integer under the disapper_way key, with the spelling
     * kept exactly as sent.
     */
    public static void trackArriveGoAwayDisappear(String orderId, int disapperWay) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("disapper_way", disapperWay);
        OmegaSDKAdapter.trackEvent("gd_arrive_go_away_popup_disapper", hashMap);
    }

    /**
     * The order id goes under the key g_OrderId, which differs in form from the order_id keys used
     * elsewhere in this class.
     */
    public static void trackNaviDriverButton1Click(String orderid) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("g_OrderId", orderid);
        OmegaSDKAdapter.trackEvent("ibt_btnavi_drvbt1_ck", hashMap);
    }

    public static void trackNaviDriverButton2Click(String orderid) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("g_OrderId", orderid);
        OmegaSDKAdapter.trackEvent("ibt_btnavi_drvbt2_ck", hashMap);
    }

    /**
     * The errorno argument is sent under the key errno.
     */
    public static void trackPoorNetSwitch(String orderId, int errorno) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        hashMap.put("errno", errorno);
        OmegaSDKAdapter.trackEvent("brazil_dri_finish_ride_poor_net_sw", hashMap);
    }

    public static void trackClearDestinationSwitch(String orderId, boolean isError) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        // Here errno is a 0 or 1 flag built from the boolean, not an error number. For example,
        // isError true sends errno 1.
        hashMap.put("errno", isError ? 1 : 0);
        OmegaSDKAdapter.trackEvent("mex_dri_clear_destination_sw", hashMap);
    }

    /**
     * The change-input page views and clicks all set tab to changeinput_page. Access events use k
     * "access", clicks use k "click" with the button in v, and stay-time events use k "notice".
     */
    public static void trackChangeInputAccess() {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "access");
        map.put("tab", "changeinput_page");
        OmegaSDKAdapter.trackEvent("ibt_gd_changeinputpage_sw", map);
    }

    /**
     * The caller's entries are added after title and can replace it, but style is put last, so the
     * style argument always wins over a "style" entry in extraParams. A null extraParams is
     * skipped.
     */
    public static void trackChangeAgainConfirmAccess(String style, String title, Map<String, Object> extraParams) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "access");
        map.put("tab", "changeagain_confirm_page");
        map.put("title", title);
        if(extraParams != null) {
            // Besides title, extraParams can also overwrite k, tab and any entries that
            // createParams supplied, because it is copied after they are set.
            map.putAll(extraParams);
        }
        map.put("style", style);
        OmegaSDKAdapter.trackEvent("ibt_gd_changeagain_confirm_page_sw", map);
    }

    public static void trackChangeFinishAccess() {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "access");
        map.put("tab", "changefinish_page");
        OmegaSDKAdapter.trackEvent("ibt_gd_changefinishpage_sw", map);
    }

    public static void trackChangeInputErrorSwitch() {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "show");
        map.put("v", "banner_error");
        map.put("tab", "changeinput_page");
        OmegaSDKAdapter.trackEvent("ibt_gd_changeinputpage_error_sw", map);
    }

    /**
     * num is forwarded as text under the num key, next to the click markers k and v and the page
     * tab.
     */
    public static void trackChangeInputSubmitClick(String num) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "click");
        map.put("v", "btn_submit");
        map.put("tab", "changeinput_page");
        map.put("num", num);
        OmegaSDKAdapter.trackEvent("ibt_gd_changeinputpage_submit_ck", map);
    }

    public static void trackChangeFinishOtherAmountClick() {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "click");
        map.put("v", "btn_otheramount");
        map.put("tab", "changefinish_page");
        OmegaSDKAdapter.trackEvent("ibt_gd_changefinishpage_otheramount_ck", map);
    }

    public static void trackShareChangeNumberClick(String namber) {
        OmegaSDKAdapter.trackEvent("gd_ShareChangenumber_btn_ck", new HashMap());
    }

    public static void trackShareChangeNumberFailSwitch(String namber) {
        OmegaSDKAdapter.trackEvent("gd_ShareChangenumber_fail_popup_sw", new HashMap());
    }

    public static void trackChangeFinishCashFinishClick() {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "click");
        map.put("v", "btn_cashfinish");
        map.put("tab", "changefinish_page");
        OmegaSDKAdapter.trackEvent("ibt_gd_changefinishpage_cashfinish_ck", map);
    }

    public static void trackChangeFinishWinCloseClick() {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "click");
        map.put("v", "win_change");
        map.put("tab", "changefinish_page");
        OmegaSDKAdapter.trackEvent("ibt_gd_changefinishpage_winclose_ck", map);
    }

    /**
     * Cancel and confirm clicks on the change-again page differ only in the v value and the event
     * id. Both carry the caller's style and title, set after k, v and tab.
     */
    public static void trackChangeAgainCancelClick(String style, String title) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "click");
        map.put("v", "btn_cancel");
        map.put("tab", "changeagain_confirm_page");
        map.put("style", style);
        map.put("title", title);
        OmegaSDKAdapter.trackEvent("ibt_gd_changeagainconfirm_page_cancel_ck", map);
    }

    public static void trackChangeAgainConfirmClick(String style, String title) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "click");
        map.put("v", "btn_confirm");
        map.put("tab", "changeagain_confirm_page");
        map.put("style", style);
        map.put("title", title);
        OmegaSDKAdapter.trackEvent("ibt_gd_changeagain_confirm_page_confirm_ck", map);
    }

    /**
     * The three stay-time events send duration under the time key with k "notice" and v
     * "staytime". Only the tab value and the event id tell the pages apart.
     */
    public static void trackChangeInputTimeSwitch(long duration) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "notice");
        map.put("v", "staytime");
        map.put("time", duration);
        map.put("tab", "changeinput_page");
        OmegaSDKAdapter.trackEvent("ibt_gd_changeinputpage_time_sw", map);
    }

    public static void trackChangeAgainConfirmTimeSwitch(long duration) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "notice");
        map.put("v", "staytime");
        map.put("time", duration);
        map.put("tab", "changeagain_confirm_page");
        OmegaSDKAdapter.trackEvent("ibt_gd_changeagainconfirm_page_time_sw", map);
    }

    /**
     * Same layout as the other two stay-time events, with tab set to changefinish_page.
     */
    public static void trackChangeFinishTimeSwitch(long duration) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("k", "notice");
        map.put("v", "staytime");
        map.put("time", duration);
        map.put("tab", "changefinish_page");
        OmegaSDKAdapter.trackEvent("ibt_gd_changefinishpage_time_sw", map);
    }

    public static void trackOfflineButtonSwitch(String orderId, boolean is_serial_ord) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("order_id", orderId);
        // The boolean is_serial_ord is reported as the integer 1 or 0 under the same key name.
        hashMap.put("is_serial_ord", is_serial_ord ? 1 : 0);
        OmegaSDKAdapter.trackEvent("gd_offline_btn_sw", hashMap);
    }
}
