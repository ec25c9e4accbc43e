/*
 * Sends analytics events through OmegaSDKAdapter from static helpers, one per event. Each call
 * builds a new map and fills it from its arguments. For some events it also reads values at call
 * time from UserSession, LocationFacade, CountryInfo, OrderCache, FlexOrderAnalytics, the device
 * Build fields and the app version. It then hands the map over under a fixed event name. No fields
 * hold state between calls, so the methods can be called in any order.
 */
package app.order.phoneprotect;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.broad.model.SolteTixV2IncomeInfo;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;

import app.order3.OrderCache;

import app.tracking3.FlexOrderAnalytics;

import driver.support.ActivityStateChecker;

import java.util.HashMap;
import java.util.Map;

public final class DriverTracker {


    /**
     * Shares its shape with the five receive-code helpers that follow: only the order id is sent,
     * under "order_id", and the methods differ in event name alone.
     */
    public static void trackReceiveCodeCheck(String orderID){
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderID);
        OmegaSDKAdapter.trackEvent("ibt_gd_receivecode_check_ck",map);

    }

    public static void trackReceiveCodeClose(String orderID){
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderID);
        OmegaSDKAdapter.trackEvent("ibt_gd_receivecode_close_ck",map);

    }

    public static void trackReceiveCodeDetailsBack(String orderID){
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderID);
        OmegaSDKAdapter.trackEvent("ibt_gd_receivecode_details_back_ck",map);

    }

    public static void trackReceiveCodeDetails(String orderID){
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderID);
        OmegaSDKAdapter.trackEvent("ibt_gd_receivecode_details_ck",map);

    }

    public static void trackReceiveCodeError(String orderID){
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderID);
        OmegaSDKAdapter.trackEvent("ibt_gd_receivecode_error_sw",map);

    }

    public static void trackReceiveCodeView(String orderID){
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderID);
        OmegaSDKAdapter.trackEvent("ibt_gd_receivecode_view_sw",map);

    }

    /**
     * Fills the popup event from the current session and location at call time; longitude is sent
     * under "type" and latitude under "style", beside fixed key/value labels and the lead time
     * under "time".
     */
    public static void trackFarAwayPopupShow(long leadTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", UserSession.getInstance().getOrderId());
        map.put("driver_id", UserSession.getInstance().getUserId());
        map.put("phone", UserSession.getInstance().getPhone());
        map.put("ticket", UserSession.getInstance().getTicket());
        map.put("k", "notice");
        map.put("v", "showtime");
        map.put("type", LocationFacade.getInstance().getLongitude());
        map.put("style", LocationFacade.getInstance().getLatitude());
        map.put("tab", "far_away_popup");
        map.put("pretab", "pick");
        map.put("time", leadTime);
        OmegaSDKAdapter.trackEvent("ibt_gd_time_far_away_popup_sw", map);
    }

    /**
     * The argument is sent under the "order_id" key.
     */
    public static void trackPullOrderFail(String errno) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", errno);
        OmegaSDKAdapter.trackEvent("receive_dpullorder_fail", map);
    }

    /**
     * Both arguments are sent as given: the first under "order_id", the second under "mPulltype".
     */
    public static void trackOrderComingPullType(String errno,String mPulltype) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", errno);
        map.put("mPulltype", mPulltype);
        OmegaSDKAdapter.trackEvent("receive_orderComing_mPulltype", map);

    }


    /** Reports that the page or step with this name was shown. */
    public static void track(String eventId) {
        OmegaSDKAdapter.trackEvent(eventId);
    }

    /** Reports the event with the scene it happened in. */
    public static void track(String eventId, String scene) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        OmegaSDKAdapter.trackEvent(eventId, params);
    }

    /**
     * The caller picks the event name; only the order and travel ids are attached.
     */
    public static void trackTravelEvent(String eventId , String orderId, String travelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("travel_id", travelId);
        OmegaSDKAdapter.trackEvent(eventId, params);
    }

    /**
     * Reads the "from_notification" flag from the bundle, defaulting to false when absent, and
     * sends it as 1 or 0; the rest are the ids, the reason code and device and version fields read
     * at call time.
     */
    public static void trackOrderSceneInterrupt(Bundle mParams, String orderId,String mOrderBusinessContext, int type) {
        int fromNotify = mParams.getBoolean("from_notification", false) ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        params.put("from_notification",  fromNotify);
        params.put("order_id", orderId);
        params.put("push_token", mOrderBusinessContext);
        params.put("reason", type);
        params.put("device", Build.DEVICE);
        params.put("model", Build.MODEL);
        params.put("phone_product", Build.PRODUCT);
        // The app version is read from the application instance on each call.
        params.put("app_version", ActivityStateChecker.getVersionName(DriverApplication.getInstance().getApplication()));
        params.put("os_version", Build.VERSION.RELEASE);
        OmegaSDKAdapter.trackEvent("tech_gd_broad_order_scene_interrupt", params);
    }

    /**
     * Same device and version fields as the interrupt event; the scene goes under "from" instead
     * of a reason code.
     */
    public static void trackOrderSceneRecycle(String mOid, String mOrderBusinessContext, String mScene) {
        Map<String, Object> params = new HashMap<>();
        params.put("from",  mScene);
        params.put("order_id", mOid);
        params.put("push_token", mOrderBusinessContext);
        params.put("device", Build.DEVICE);
        params.put("model", Build.MODEL);
        params.put("phone_product", Build.PRODUCT);
        params.put("app_version", ActivityStateChecker.getVersionName(DriverApplication.getInstance().getApplication()));
        params.put("os_version", Build.VERSION.RELEASE);
        OmegaSDKAdapter.trackEvent("tech_gd_broad_order_scene_recycle", params);
    }

    /**
     * The user id comes from the session's driver id at call time, not from an argument.
     */
    public static void trackStartTrip(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("user_id", UserSession.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent("Drv_99GO_starttrip_ck", params);
    }

    /**
     * by_user passes through as given beside the session's driver id.
     */
    public static void trackTripTerminate(String orderId, int by_user) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("user_id", UserSession.getInstance().getDriverId());
        params.put("by_user", by_user);
        OmegaSDKAdapter.trackEvent("Drv_99GO_tripterminate_ck", params);
    }

    /**
     * order_status is sent under "order_type"; the listen-success helper below sends the same
     * fields without ctype.
     */
    public static void trackDriverCardListen(String carLevel, String orderId, String order_status, String driverModel, String ctype) {
        Map<String, Object> params = new HashMap<>();
        params.put("car_level", carLevel);
        params.put("order_id", orderId);
        params.put("order_type", order_status);
        params.put("driver_model", driverModel);
        params.put("ctype", ctype);
        OmegaSDKAdapter.trackEvent("dirver_card_listen_ck", params);
    }

    public static void trackDriverCardListenSuccess(String carLevel, String orderId, String order_status, String driverModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("car_level", carLevel);
        params.put("order_id", orderId);
        params.put("order_type", order_status);
        params.put("driver_model", driverModel);
        OmegaSDKAdapter.trackEvent("dirver_card_listen_suc_ck", params);

    }

    /**
     * A broad order that was on screen is shown again when the driver comes back to the app; scene
     * names where (for example "onResume").
     */
    public static void trackRecoverSolteTix(String orderId, String pushToken, String scene) {
        // Sent with the key "oid" rather than "order_id", as is trackOrderTrackLess.
        Map<String, Object> params = new HashMap<>();
        params.put("oid", orderId);
        params.put("push_token", pushToken);
        params.put("scene", scene);
        OmegaSDKAdapter.trackEvent("ibt_driver_broad_order_recover_sw", params);
    }

    /**
     * Income-tracking fields are copied in first, and only when the detail, its income info and a
     * non-empty track map all exist; the fixed keys put afterwards replace any same-named entries.
     * Example: a track map holding "order_id" has that value overwritten by mOrder.mOid.
     */
    public static void trackDriverCardListenShow(SolteTix mOrder, int orderType) {
        Map<String, Object> params = new HashMap<>();
        SolteTixV2IncomeInfo incomeInfo;
        Map<String, Object> extraTrack=null;
        if(null!=mOrder.order_detail&&null!=(incomeInfo=mOrder.order_detail.getIncomeInfo())
                &&null!=(extraTrack=incomeInfo.getDriverIncomeTrack())&&!extraTrack.isEmpty()){
            params.putAll(extraTrack);
        }
        // driver_model carries mIsZhipaiOrder and is_seldarex carries mSkipFlag, both as given.
        params.put("driver_model", mOrder.mIsZhipaiOrder);
        params.put("order_id", mOrder.mOid);
        params.put("order_type", orderType);
        params.put("is_seldarex", mOrder.mSkipFlag);
        params.put("car_level", mOrder.mReceiveLevel);

        OmegaSDKAdapter.trackEvent("dirver_card_listen_sw", params);
    }

    public static void trackOrderTrackLess (String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("oid", oid);
        OmegaSDKAdapter.trackEvent("driver_android_order_track_less", params);
    }

    /**
     * Sends two events with the same map, so each failure is counted under both names.
     */
    public static void trackStriveOrderFail(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        OmegaSDKAdapter.trackEvent("global_dri_striveOrder_fail ",params);
        OmegaSDKAdapter.trackEvent("tech_global_dri_striveOrder_fail",params);

    }

    /**
     * The event name comes from theme; the rest mirrors the far-away popup fields, with sceneName
     * under "scene" and fixed content and key/value labels.
     */
    public static void trackServiceControlPopup(String theme, String sceneName) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", UserSession.getInstance().getOrderId());
        params.put("content", "service control");
        params.put("scene", sceneName);
        params.put("driver_id", UserSession.getInstance().getUserId());
        params.put("phone", UserSession.getInstance().getPhone());
        params.put("ticket", UserSession.getInstance().getTicket());
        params.put("k", "show");
        params.put("v", "popup");
        params.put("type", LocationFacade.getInstance().getLongitude());
        params.put("style", LocationFacade.getInstance().getLatitude());
        params.put("tab", "far_away_popup");
        params.put("pretab", "pick");
        OmegaSDKAdapter.trackEvent(theme, params);
    }

    /**
     * With no current order in OrderCache, serving_order_id is sent as an empty string and the
     * event still goes out.
     */
    public static void trackGetOrderDetailFailed(String orderOid, int errNo){
        NOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();
        String servingOrderOid = currentOrder == null ? "" : currentOrder.mOrderId;

        Map<String, Object> params = new HashMap<>();
        params.put("serving_order_id", servingOrderOid);
        params.put("order_id", orderOid);
        params.put("errno", errNo);
        OmegaSDKAdapter.trackEvent("ev_get_order_detail_falied", params);
    }

    /**
     * Stamps the time at call; a null city id or country code becomes an empty string and missing
     * product info becomes 0. The serial-order and require-level fields are added only for a
     * non-empty order id, since they are looked up by that id.
     */
    public static void trackBroadcastButtonClick(String orderId, int decide, long lockTime, int totalTime, long time){
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("driver_id", UserSession.getInstance().getDriverId());
        params.put("timestamp", System.currentTimeMillis());
        params.put("city_id", UserSession.getInstance().getCityId() != null ? UserSession.getInstance().getCityId() : "");
        params.put("product_id", UserSession.getInstance().getProductInfo() != null ? UserSession.getInstance().getProductInfo().productId : 0);
        params.put("countrycode", CountryInfo.getInstance().getCountryCode() != null ? CountryInfo.getInstance().getCountryCode() : "");
        params.put("drier_locktime", lockTime);
        params.put("decide", decide);
        params.put("total_time", totalTime);
        params.put("time", time);
        // TextUtils.isEmpty treats null and empty alike, so both skip the lookups.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("pub_serial_order", FlexOrderAnalytics.getInstance().getSerialOrder(orderId));
            params.put("pub_require_level", FlexOrderAnalytics.getInstance().getRequireLevel(orderId));
        }
        OmegaSDKAdapter.trackEvent("gd_broadcast_btn_ck", params);
    }

    public static void trackUnbroadcastPageEnter(String pageName){
        Map<String, Object> params = new HashMap<>();
        params.put("pagename", pageName);
        OmegaSDKAdapter.trackEvent("gd_unbroadcastpage_enter",params);
    }



    /**
     * The arguments land under keys of other names: qiCheEvent under "travle_id", errorDetail
     * under "stage" and qiCheResult under "is_carpool".
     */
    public static void trackGoPickError(String orderId, String qiCheEvent, String errorDetail, int qiCheResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("travle_id", qiCheEvent);
        params.put("stage", errorDetail);
        params.put("is_carpool", qiCheResult);
        OmegaSDKAdapter.trackEvent("gopick_errno_3009", params);

    }

    /**
     * Uses the three-argument trackEvent overload with an empty second argument; the pickup
     * helpers below follow the same pattern.
     */
    public static void trackArrivedPickup(String mOid, String lon, String lat, int from) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderid", mOid);
        params.put("lng", lon);
        params.put("lat", lat);
        params.put("type", from);
        OmegaSDKAdapter.trackEvent("gulf_d_x_pupa_arrdv_ck", "", params);
    }
    /**
     * The step count is sent under "scene".
     */
    public static void trackRouteListNull(int nOrderStepCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", nOrderStepCount);
        OmegaSDKAdapter.trackEvent("gulf_d_x_routelist_null", params);

    }

    /**
     * The order id goes under "orderid", without an underscore, as in the other pickup helpers.
     */
    public static void trackSdpaArrive(String mCurOrderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderid", mCurOrderId);
        OmegaSDKAdapter.trackEvent("gulf_d_x_sdpa_arrdv_ck", "", params);
    }

    public static void trackWfpaApupa(String mCurOrderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderid", mCurOrderId);
        OmegaSDKAdapter.trackEvent("gulf_d_x_wfpa_apupa_ck", "", params);

    }

    /**
     * Sends the raw eventStatus under "error_type" and status under "type".
     */
    public static void trackArrivedBreakError(String oid, int eventStatus, int status) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("order_id", oid);
        params.put("error_type", eventStatus);
        params.put("type", status);
        OmegaSDKAdapter.trackEvent("ibt_arrived_break_error_bt", params);
    }



    /**
     * Maps 0 to 3, 1 to 0 and 2 to 4; any other value also yields 0, so 1 and an unlisted status
     * come out the same. Example: mapStatusCode(2) returns 4.
     */
    public static int mapStatusCode(int eventStatus) {
        if (eventStatus == 0) {
            return 3;
        }

        if (eventStatus == 1) {
            return 0;
        }

        if (eventStatus == 2) {
            return 4;
        }
        return 0;
    }

    /**
     * Sends the event through the three-argument overload with no parameter map; the three
     * carpool-check helpers below do the same.
     */
    public static void trackChargeEndLatlngZero() {
        OmegaSDKAdapter.trackEvent("gulf_charge_end_latlng_zero", "", null);
    }

    public static void trackCheckCarpoolRequest() {
        OmegaSDKAdapter.trackEvent("send_checkcarpoolorderstatus_request", "", null);
    }

    public static void trackCheckCarpoolRequestFail() {
        OmegaSDKAdapter.trackEvent("send_checkcarpoolorderstatus_request_fail", "", null);
    }

    public static void trackCheckCarpoolRequestSuc() {
        OmegaSDKAdapter.trackEvent("send_checkcarpoolorderstatus_request_suc", "", null);
    }

    /**
     * Name-only events with no parameters, like the three call helpers that follow.
     */
    public static void trackCallRidePassenger(){
        OmegaSDKAdapter.trackEvent("gulf_d_x_call_ridep_ck");
    }

    public static void trackCallSendPassenger(){
        OmegaSDKAdapter.trackEvent("gulf_d_x_call_sendp_ck");
    }

    public static void trackNormalCall() {
        OmegaSDKAdapter.trackEvent("gulf_d_x_call_normal_ck");
    }

    public static void trackProtectedCall() {
        OmegaSDKAdapter.trackEvent("gulf_d_x_call_protected_ck");
    }

    /**
     * The end-charge request of an order, sent before its answer is known.
     */
    public static void recordEndCharge(String orderId) {
        // Only the order id is attached.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("gopick_dEndCharge", params);
    }

    /**
     * Makes the same single-argument call as track(String) and trackSimpleEvent.
     */
    public static void trackRawEvent(String eventId) {
        OmegaSDKAdapter.trackEvent(eventId);
    }

    public static void trackSimpleEvent(String eventId) {
        OmegaSDKAdapter.trackEvent(eventId);
    }
}
