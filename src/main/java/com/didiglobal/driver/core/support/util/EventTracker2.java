/*
 * Holds static helpers that each build a small attribute map and report one named analytics event,
 * so callers only pass the values of the moment. Most helpers send straight through
 * OmegaSDKAdapter.trackEvent. The order-flow helpers go through
 * SerialOrderAnalysisTracker.trackWithExtras, which takes an order key as a separate argument, and
 * one helper goes through SceneTrackEvent. Several helpers add context read at call time: user or
 * driver ids from UserSession or ImConfigPreferences, country code, foreground state, the top
 * activity and device fields from Build. A few members are not events at all: a log writer for
 * deferred-link steps, a stored business id reader and a cache-key removal.
 */
package com.didiglobal.driver.core.support.util;

import android.app.Activity;
import android.os.Build;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import activity.ActivityManager2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;
import app.services.ServiceLocator;
import omega.KeyValueStore;
import velvivo.VelviVoLogger;
import app.tracking3.SerialOrderAnalysisTracker;
import app.tracking4.SceneTrackEvent;
import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;
import pay.AnalyticsApi;

/**
 * 数据打点工具类
 */
public class EventTracker2 {

    private static final AnalyticsApi bridgeService = ServiceLocator.of(AnalyticsApi.class).get();

    public static void trackPickImageCallback(int errorCode, String callBackArgs) {
        // A new map is built on every call and handed to the SDK, so no two calls ever share
        // attributes; the same pattern holds in each helper below.
        final Map<String, Object> map = new HashMap<>();
        map.put("error_code", errorCode);
        map.put("callback_args", callBackArgs);
        OmegaSDKAdapter.trackEvent("tech_pick_image_call_back", map);
    }

    /**
     * @param sceneType   场景类型
     * @param originSize  图片源尺寸大小
     * @param outputSize  处理完成后图片的大小
     */
    public static void trackImageBridgeResult(int sceneType, long originSize, long outputSize) {
        final Map<String, Object> map = new HashMap<>();
        map.put("scene_type", sceneType);
        map.put("origin_size", originSize);
        map.put("output_size", outputSize);
        // Both sizes are sent as given; no ratio or difference is computed here, so that
        // comparison is left to whoever reads the event.
        OmegaSDKAdapter.trackEvent("gd_image_bridge_result", map);
    }

    public static void trackCurrentOrderNotNull(String time, String orderId, int currentOrderState) {
        final Map<String, Object> map = new HashMap<>();
        // The time argument goes under oid, while orderId and currentOrderState go under the
        // current_order keys, so one event pairs that value with the current order's id and state.
        map.put("oid", time);
        map.put("current_order_id", orderId);
        map.put("current_order_status", currentOrderState);
        OmegaSDKAdapter.trackEvent("gd_normal_order_but_current_order_isnot_null_new", map);
    }

    public static void trackOrderEndActivity(String oid, String serialOrderId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        // Pairs the order id with its serial order id in a single event.
        map.put("serial_oid", serialOrderId);
        OmegaSDKAdapter.trackEvent("gd_order_order_end_activity", map);
    }

    public static void trackSerialOrderRunningEmpty(String oid) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        OmegaSDKAdapter.trackEvent("gd_order_serial_order_running_empty", map);
    }

    public static void trackPhoneTimeError() {
        final Map<String, Object> map = new HashMap<>();
        // Both clocks are sampled in the same call so they can be compared; phone_time is
        // milliseconds since the epoch from System.currentTimeMillis, and server_time is whatever
        // TimeUtils.getServerTime returns.
        map.put("phone_time", System.currentTimeMillis());
        map.put("server_time", TimeUtils.getServerTime());
        OmegaSDKAdapter.trackEvent("global_driver_phone_time_error", map);
    }

    public static void trackUnbroadcastPageEnter(String pageName) {
        final Map<String, Object> map = new HashMap<>();
        // Uses the same pagename key as trackPageCreate, so the two events differ only by name.
        map.put("pagename", pageName);
        OmegaSDKAdapter.trackEvent("gd_unbroadcastpage_enter", map);
    }

    public static void trackPageCreate(String pageName) {
        final Map<String, Object> map = new HashMap<>();
        map.put("pagename", pageName);
        OmegaSDKAdapter.trackEvent("gd_page_create", map);
    }

    /** A step of the deferred deep link flow, written to its log. */
    public static void logVelviVo(String step, String detail) {
        // String concatenation turns a null step or detail into the text null instead of throwing,
        // so logging never fails on missing input.
        VelviVoLogger.log(step + ": " + detail);
    }

    public static void logVelviVoWithFlag(String step) {
        // Short form: detail becomes an empty string and flag false, so the event still carries
        // all three attributes.
        logVelviVoWithFlag(step, "", false);
    }

    public static void logVelviVoWithFlag(String step, String detail) {
        // The flag defaults to false when only step and detail are known.
        logVelviVoWithFlag(step, detail, false);
    }

    /**
     * Logs the step and also reports it as an event; flag true marks a step that is expected
     * (such as a timeout) rather than a failure.
     */
    public static void logVelviVoWithFlag(String step, String detail, boolean flag) {
        // The log line is written before the event, so it is already recorded even if the event
        // call throws.
        logVelviVo(step, detail);
        final Map<String, Object> map = new HashMap<>();
        map.put("step", step);
        map.put("detail", detail);
        // The boolean is sent as an int: true becomes 1 and false becomes 0.
        map.put("flag", flag ? 1 : 0);
        OmegaSDKAdapter.trackEvent("tech_gd_defer_link_log", map);
    }

    public static void trackUpgradeMarket(String pageName) {
        final Map<String, Object> map = new HashMap<>();
        // The pageName argument is stored under the market key.
        map.put("market", pageName);
        OmegaSDKAdapter.trackEvent("tech_gd_upgrade_market", map);
    }

    public static void trackVoiceOrderCardClick(String orderId, long timeOnCard) {
        final Map<String, Object> map = new HashMap<>();
        // driver_id is read from ImConfigPreferences at call time, so it reflects the id stored
        // when the event fires; the card time is sent as passed, with no unit conversion.
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", orderId);
        map.put("time_stay", timeOnCard);
        OmegaSDKAdapter.trackEvent("gd_voiceOrderCard_btn_ck", map);
    }


    public static void trackVoiceOrderCardSwitch(String orderId, int switchCode) {
        final Map<String, Object> map = new HashMap<>();
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", orderId);
        // switchCode is sent unchanged under fun_con.
        map.put("fun_con", switchCode);
        OmegaSDKAdapter.trackEvent("gd_voiceOrderCard_btn_sw", map);
    }

    public static void trackCompBlackClick(String orderId, int appFirstOpen) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // appFirstOpen is sent unchanged under is_black.
        map.put("is_black", appFirstOpen);
        OmegaSDKAdapter.trackEvent("gulf_d_f_compblack_ck", map);
    }


    public static void trackCompBlackPageView(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("gulf_d_f_compblack_pv_ck", map);
    }

    /** A driver signed in. */
    public static void trackLoginSuccess() {
        // Sent with no attributes, through the single-argument trackEvent.
        OmegaSDKAdapter.trackEvent("tech_driver_login_success");
    }

    public static void trackImOriginParams(String personParams) {
        HashMap<String, Object> map = new HashMap<>();
        // The phone number is read from UserSession at call time and paired with the given person
        // params under id.
        map.put("phone", UserSession.getInstance().getPhone());
        map.put("id", personParams);
        OmegaSDKAdapter.trackEvent("gulf_d_x_im_origin_params_event", map);
    }

    public static void trackActivityLifeRegister(String orderId, String className) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", orderId);
        map.put("activity_name", className);
        // orderId is passed both inside the map as oid and as the separate second argument of
        // trackWithExtras.
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_activity_ex_life_regisiter_sw", orderId, map);
    }

    public static void trackDeeplinkCall(String deeplinkUrl, String callUrl, String action, String param, long reportTime) {
        final Map<String, Object> map = new HashMap<>();
        map.put("deeplink_url", deeplinkUrl);
        map.put("call_url", callUrl);
        map.put("status", action);
        map.put("reason", param);
        // reportTime goes out unchanged as redirect_span; action and param map to status and
        // reason.
        map.put("redirect_span", reportTime);
        OmegaSDKAdapter.trackEvent("ibt_gd_deeplink_call_sw", map);
    }

    public static void trackDeeplinkSchemeCall(String action) {
        final Map<String, Object> map = new HashMap<>();
        // The action argument is stored under call_url.
        map.put("call_url", action);
        OmegaSDKAdapter.trackEvent("ibt_gd_deeplink_scheme_call_sw", map);
    }

    public static void trackGohomeDestinationResult(int point, boolean gohome_destination_is_snap) {
        final Map<String, Object> map = new HashMap<>();
        map.put("type", point);
        // point becomes type and the snap flag becomes result 1 or 0; for example point 2 with a
        // snapped destination sends type 2, result 1.
        map.put("result", gohome_destination_is_snap ? 1 : 0);
        OmegaSDKAdapter.trackEvent("ibt_gd_gohome_destination_result_sw", map);
    }

    public static void trackHummerBoDismiss(String time, int isOneTravelEnd, int pushFlowId) {

        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        map.put("order_types", isOneTravelEnd);
        map.put("page_type", pushFlowId);
        // In this and the following order-flow helpers the time argument is used twice: as oid in
        // the map and as the second argument of trackWithExtras.
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_hummer_bo_dismiss_sw", time, map);
    }

    public static void trackHummerBoExHmVersion(String time, int status) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // status is sent under ex_type.
        map.put("ex_type", status);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_hummer_bo_ex_hmversion_sw", time, map);
    }


    public static void trackHummerCallMethodEx(String time, int card_model_type, int status, String actionName) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        map.put("page_type", card_model_type);
        map.put("ex_type", status);
        // card_model_type, status and actionName go under page_type, ex_type and method_name.
        map.put("method_name", actionName);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_hummer_call_method_ex_sw", time, map);
    }


    public static void trackHummerExHcJc(String time, int card_model_type, int reason, String callback_method, boolean is_background, int is_render_status) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        map.put("page_type", card_model_type);
        map.put("ex_type", reason);
        map.put("method_name", callback_method);
        // is_background is stored as the boolean itself, while is_render_status stays an int.
        map.put("is_background", is_background);
        map.put("is_render_status", is_render_status);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_hummer_ex_hc_jc_sw", time, map);
    }


    public static void trackHummerExRender(String time, String oid, int from, int status) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // The argument named oid is sent under push_token, while time fills the oid key.
        map.put("push_token", oid);
        map.put("order_types", from);
        map.put("page_type", status);
        // Foreground state is checked when the event fires and sent as 1 or 0.
        map.put("is_foreground", ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication()) ? 1 : 0);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_hummer_ex_render_sw", time, map);
    }

    public static void trackHummerOrderExNull(String time, boolean pushToken, String reason) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // The boolean named pushToken is sent under has_float_view_permission, and reason under
        // ex_message.
        map.put("has_float_view_permission", pushToken);
        map.put("ex_message", reason);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_hummer_order_ex_null_sw", time, map);
    }


    public static void trackHummerRenderLoadEx(String time, int pushToken, String reason) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // The int named pushToken is sent under ex_type, and reason under ex_msg.
        map.put("ex_type", pushToken);
        map.put("ex_msg", reason);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_hummer_render_load_ex_sw", time, map);
    }

    public static void trackHummerServerNativeDataEx(String time, int type, String msg) {
        Map map = new HashMap();
        map.put("oid", time);
        map.put("type", type);
        map.put("msg", msg);
        // Unlike its neighbours, this reports through a new SceneTrackEvent built from the event
        // name and time, whose reportBroadCardSwitch sends the map.
        new SceneTrackEvent("ibt_gd_hummer_server_native_data_ex_sw", time).reportBroadCardSwitch(map);
    }


    public static void trackNewModeOrderEnd(String time, String order_id, String oid) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        map.put("serial_oid", order_id);
        map.put("push_token", oid);
        // Unlike the other order-flow helpers, order_id rather than time is the second argument to
        // trackWithExtras; time still goes under oid and oid under push_token.
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_mode_order_end_activity_sw", order_id, map);
    }

    public static void trackNewOrderRenderEx(String time, String from) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // The from string is sent unchanged next to oid.
        map.put("from", from);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_order_render_ex_sw", time, map);
    }


    public static void trackBroadcastPageAurj(String oid) {
        // The local holds 1 when the app is in the foreground and 0 otherwise.
        int isBackground = ActivityStateChecker.isAppForeground(DriverApplication.getInstance()) ? 1 : 0;
        Map<String, Object> map = new HashMap<>();
        // Country code and driver id are read at call time, not passed by the caller.
        map.put("location_country", CountryInfo.getInstance().getCountryCode());
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", oid);
        // XOR with 1 flips the local, so is_back is 0 in the foreground and 1 in the background.
        map.put("is_back", isBackground ^ 1);
        OmegaSDKAdapter.trackEvent("broadcast_page_aurj_ck", map);
    }


    public static void trackNewSerialExClose(String time, String oid, int from) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // The argument named oid is sent under msg, and from under render_type.
        map.put("msg", oid);
        map.put("render_type", from);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_serial_ex_close_ck", time, map);
    }

    public static void trackLoginChannel() {
        HashMap<String, Object> map = new HashMap<>();

        // The login channel comes from the current UserSession when the event fires.
        map.put("channel", UserSession.getInstance().getChannel());
        OmegaSDKAdapter.trackEvent("ddcz_kc_pm_login_ck", map);
    }

    public static void trackNewSerialExFilter(String time) {
        final Map<String, Object> map = new HashMap<>();
        // Only oid is attached; the event name alone carries the meaning.
        map.put("oid", time);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_serial_ex_filter_sw", time, map);
    }

    public static void trackInAppNaviVoice(boolean isOpenInAppNaviVioce) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isOpenInAppNaviVioce", isOpenInAppNaviVioce ? 1 : 0);
        // The same 1 or 0 value is written under two keys, isOpenInAppNaviVioce and is_open.
        map.put("is_open", isOpenInAppNaviVioce ? 1 : 0);
        OmegaSDKAdapter.trackEvent("gd_setnavigation_InAppNaviVioce_ck", map);

    }

    public static void trackNewSerialOrderExNull(String time, boolean isOneTravelEnd, String pushFlowId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // The boolean is sent under has_float_view_permission and pushFlowId under check_point.
        map.put("has_float_view_permission", isOneTravelEnd);
        map.put("check_point", pushFlowId);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_serial_order_ex_null_sw", time, map);
    }

    public static void trackNewSerialOrderExRender(String time, String pushToken, String from, boolean hasFloatViewPermission, int style, long deltaTime) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        map.put("from", from);
        map.put("push_token", pushToken);
        map.put("page_type", style);
        map.put("has_float_view_permission", hasFloatViewPermission);
        map.put("delta_time", deltaTime);
        // Besides the six arguments, foreground state is sampled at call time as 1 or 0.
        map.put("is_foreground", ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication()) ? 1 : 0);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_serial_order_ex_render_sw", time, map);
    }

    public static void trackInvalidTicket(int code, Map<String, Object> requestMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("scene", code);
        // The local time is formatted with milliseconds, e.g. 2020-01-01 08:30:05.123 in that
        // pattern.
        map.put("time", TimeUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss.SSS"));
        map.put("phone", UserSession.getInstance().getPhone());
        // A null requestMsg is skipped; otherwise its entries are copied last, so a key named
        // scene, time or phone in it replaces the value set above.
        if (requestMsg != null) {
            map.putAll(requestMsg);
        }
        OmegaSDKAdapter.trackEvent("driver_sdk_invalid_ticket", map);
    }

    public static void trackNewSerialOrderNativeRender(String time, boolean hasFloatViewPermission) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // The permission flag is sent as a boolean next to oid.
        map.put("has_float_view_permission", hasFloatViewPermission);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_serial_order_native_render_sw", time, map);
    }


    /**
     * 后台定位授权结果
     *
     * @param granted true为成功
     */
    public static void trackBackLocationGrant(boolean granted) {
        Map<String, Object> map = new HashMap<>();
        // granted becomes grant 1 or 0.
        map.put("grant", granted ? 1 : 0);
        OmegaSDKAdapter.trackEvent("gb_back_location_grant", map);
    }

    public static void trackNewSerialOrderStyleShow(String time, boolean oid, String pushFlowId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        map.put("has_float_view_permission", oid);
        map.put("check_point", pushFlowId);
        // Negating the foreground check gives is_background 1 in the background and 0 in the
        // foreground.
        map.put("is_background", !ActivityStateChecker.isAppForeground(DriverApplication.getInstance()) ? 1 : 0);

        Activity activity = ActivityManager2.getInstance().getTopActivity();
        // container_destroy is 0 only when a top activity exists and is neither destroyed nor
        // finishing; no top activity at all also counts as 1.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            map.put("container_destroy", 0);
        } else {
            map.put("container_destroy", 1);
        }
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_serial_order_style_show_sw", time, map);
    }

    public static void trackTopActivityStatus(String time, String pushFlowId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // pushFlowId goes under check_point.
        map.put("check_point", pushFlowId);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_top_activity_status_sw", time, map);
    }

    /**
     * 条款变更弹窗交互事件 - 关闭
     */
    public static void trackTermChangeClose() {
        Map<String, Object> map = new HashMap<>();
        // Each of the four term-change helpers reads the driver id from UserSession at call time
        // and differs only in event name.
        map.put("driver_id", UserSession.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent("gd_TermChange_dlg_ck_close", map);
    }

    /**
     * 条款变更弹窗交互事件 - 确定
     */
    public static void trackTermChangeConfirm() {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", UserSession.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent("gd_TermChange_dlg_ck_confirm", map);
    }

    /**
     * 条款变更弹窗交互事件 - 条款
     */
    public static void trackTermChangeTerm() {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", UserSession.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent("gd_TermChange_dlg_ck_term", map);
    }

    /**
     * 条款变更弹窗曝光事件
     */
    public static void trackTermChangeDialog() {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", UserSession.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent("gd_TermChange_dlg_sw", map);
    }

    public static void trackNewSerialPassengerCancelFilter(String time, int from) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // from is sent as render_type.
        map.put("render_type", from);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_serial_passenger_cancel_filter_sw", time, map);
    }

    public static void trackSoltetixModelNullFilter(String time, int from) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // Same shape as the passenger-cancel filter event, under another name.
        map.put("render_type", from);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_new_serial_soltetix_model_null_filter_sw", time, map);
    }

    public static void trackOrderWindowShowError(String time, String from, String msg) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // from goes under window_type and msg under ex.
        map.put("window_type", from);
        map.put("ex", msg);
        SerialOrderAnalysisTracker.getInstance().trackWithExtras("ibt_gd_order_window_show_error_sw", time, map);
    }

    /**
     * 后台定位设置弹窗
     */
    public static void trackBackLocationGuideView() {
        // Sent with no attributes.
        OmegaSDKAdapter.trackEvent("gd_back_location_guide_sw");
    }

    public static void trackBackLocationSetting(String from, String option) {
        Map<String, Object> map = new HashMap<>();
        // from goes under the form key, and option under option.
        map.put("form", from);
        map.put("option", option);
        OmegaSDKAdapter.trackEvent("gd_back_location_setting_ck", map);
    }

    public static void trackOutPush(String message_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("message_id", message_id);
        // The driver id is added from ImConfigPreferences at call time.
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        OmegaSDKAdapter.trackEvent("out_push_ck", map);
    }

    public static void trackSoltetixModelNull(String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", time);
        // Reported directly through OmegaSDKAdapter, unlike the filter helper that goes through
        // SerialOrderAnalysisTracker.
        OmegaSDKAdapter.trackEvent("soltetix_model_null", map);
    }

    public static void trackNotificationSolteTixReceive(String orderId, String tk, int result) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("push_token", tk);
        map.put("result", result);

        // Device, model, product and OS release come from Build, and the app version from the
        // application at call time, so each event carries its own device snapshot.
        map.put("device", Build.DEVICE);
        map.put("model", Build.MODEL);
        map.put("phone_product", Build.PRODUCT);
        map.put("app_version", ActivityStateChecker.getVersionName(DriverApplication.getInstance().getApplication()));
        map.put("os_version", Build.VERSION.RELEASE);
        OmegaSDKAdapter.trackEvent("tech_gd_on_notification_broad_order_receive_result", map);
    }

    public static void trackH5PagePv() {
        // Uses the trackEvent overload that takes a second string, passing 1.
        OmegaSDKAdapter.trackEvent("driver_reward_h5_page_pv", "1");
    }

    public static void trackFcmBackgroundActivate(String time, String key) {
        Map<String, Object> map = new HashMap<>();
        // time is sent under msg_id and key under oid.
        map.put("msg_id", time);
        map.put("oid", key);
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        OmegaSDKAdapter.trackEvent("tech_driver_fcm_background_activate_app_order", map);
    }

    public static void trackSolteTixTimeOut(String orderID, String tk) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderID);
        map.put("push_token", tk);

        // Same device snapshot as the receive-result event, but with no result field.
        map.put("device", Build.DEVICE);
        map.put("model", Build.MODEL);
        map.put("phone_product", Build.PRODUCT);
        map.put("app_version", ActivityStateChecker.getVersionName(DriverApplication.getInstance().getApplication()));
        map.put("os_version", Build.VERSION.RELEASE);
        OmegaSDKAdapter.trackEvent("tech_gd_broad_order_time_out", map);
    }

    public static void trackProcessMsgCount(String orderID) {
        Map<String, Object> map = new HashMap<>();
        // did is the UserSession user id; orderID is sent under message.
        map.put("did", UserSession.getInstance().getUserId());
        map.put("message", orderID);
        OmegaSDKAdapter.trackEvent("tech_driver_process_msg_count", map);
    }

    public static void trackStartBroadFailed(String orderID, String tk, int destroied, String exceptionMsg) {
        // The foreground check is turned into the text front or back rather than 1 or 0.
        String sta = ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplicationContext()) ? "front" : "back";
        Map<String, Object> map = new HashMap<>();
        map.put("oid", orderID);
        map.put("msg", exceptionMsg);
        map.put("push_token", tk);
        // destroied is sent under is_refresh_result.
        map.put("is_refresh_result", destroied);
        // The screen state is sent as the text true or false via String.valueOf.
        map.put("screen_on", String.valueOf(WakeLockManager.getInstance().isScreenOn2()));
        map.put("app_state", sta);
        map.put("device", Build.DEVICE);
        map.put("model", Build.MODEL);
        map.put("product", Build.PRODUCT);
        OmegaSDKAdapter.trackEvent("tech_driver_start_broad_activity_failed", map);
    }

    public static void trackFcmReceiverCount(String log) {
        Map<String, Object> map = new HashMap<>();
        // The UserSession user id is sent under driver_id and the log text under message.
        map.put("driver_id", UserSession.getInstance().getUserId());
        map.put("message", log);
        OmegaSDKAdapter.trackEvent("tech_gd_fcm_receiver_count", map);
    }

    public static void trackHybridJsBridge(String method, String arguments) {
        Map<String, Object> map = new HashMap<>();
        // The bridge method and its raw argument string are sent as given.
        map.put("method", method);
        map.put("arguments", arguments);
        OmegaSDKAdapter.trackEvent("tech_gd_hybrid_jsbridge", map);
    }

    public static void trackHybridUrlParseException(String url, String ex) {
        Map<String, Object> map = new HashMap<>();
        // The url and exception text are sent as plain strings.
        map.put("url", url);
        map.put("exception", ex);
        OmegaSDKAdapter.trackEvent("tech_gd_hybrid_url_parse_exception", map);
    }

    /**
     * 司机端更新指引流程
     */
    public static void trackHomeUpdateGuideView() {
        // Sent with no attributes, like the other update-guide events.
        OmegaSDKAdapter.trackEvent("gd_homeupdateguide_view_sw");
    }

    public static void trackHomeUpdateGuideUpdate() {
        OmegaSDKAdapter.trackEvent("gd_homeupdateguide_view_ck_update");
    }

    public static void trackHomeUpdateGuideCancel() {
        OmegaSDKAdapter.trackEvent("gd_homeupdateguide_view_ck_cancel");
    }

    public static void trackHomeForceUpdateView() {
        OmegaSDKAdapter.trackEvent("gd_homeforceupdate_view_sw");
    }

    public static int getDriverBusinessId() {
        // Reads the stored business id, returning 0 when none has been saved.
        return DriverInfoPreferences.getInstance().getInt("driver_business_id", 0);
    }

    public static void trackEvent(String msgId) {
        // Pass-through for events that need no attributes; the caller supplies the full event
        // name.
        OmegaSDKAdapter.trackEvent(msgId);
    }

    /** The broadcast page closed by the driver. */
    public static void trackPageClose() {
        OmegaSDKAdapter.trackEvent("gd_broadcast_page_close_ck");
    }

    /** A broadcast order that timed out unanswered counts as rejected. */
    public static void trackRejectOrder(String oid) {
        final Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        // Only the order id is attached.
        OmegaSDKAdapter.trackEvent("gd_broadcast_order_reject_sw", map);
    }

    public static void trackHomeForceUpdateClick() {
        OmegaSDKAdapter.trackEvent("gd_homeforceupdate_view_ck");
    }

    public static void trackAllActivityDestroyed() {
        OmegaSDKAdapter.trackEvent("tech_gd_all_activity_destroyed_sw");
    }

    public static void trackEndServiceEvaluateClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_endservice_evaluate_btn_ck");
    }

    public static void trackEvaluateSubmitClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluate_submit_btn_ck");
    }

    public static void trackCodeLaunch() {
        // Sent with no attributes.
        OmegaSDKAdapter.trackEvent("gd_code_launch");
    }

    public static void clearTabCache() {
        // Not an event: removes the tab entry from the global key-value store, so later reads of
        // that key find nothing cached.
        KeyValueStore.removeGlobalKV("tab");

    }

    public static void trackOldDriverIdNum() {
        OmegaSDKAdapter.trackEvent("old_driver_id_num");
    }

    public static void trackBackLocationSettingSwitch(String from) {
        Map<String, Object> map = new HashMap<>();
        // from is sent unchanged under from.
        map.put("from", from);
        OmegaSDKAdapter.trackEvent("gd_back_location_setting_sw", map);
    }

    public static void trackWithinMessageArrive(String pushId, String pushContent, String msgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("push_id", pushId);
        map.put("push_text", pushContent);
        // msgId is sent under type here, but under caller in the special-message event below.
        map.put("type", msgId);
        OmegaSDKAdapter.trackEvent("ibt_within_message_non_imc_arrive_st", map);
    }

    public static void trackWithinSpecialMessageArrive(String pushId, String pushContent, String msgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("push_id", pushId);
        map.put("push_text", pushContent);
        // msgId goes under caller, unlike the type key of the plain message event.
        map.put("caller", msgId);
        OmegaSDKAdapter.trackEvent("ibt_within_special_message_non_imc_arrive_st", map);
    }

    public static void trackAppsFlyerStart(String errMsg) {
        Map<String, Object> map = new HashMap<>();
        // errMsg is stored under oid.
        map.put("oid", errMsg);
        OmegaSDKAdapter.trackEvent("gd_appsflyer_track_start", map);
    }

    /**
     * AppOnreusme 当中的 Crash打点
     */
    public static void trackActivityResumeCrash() {
        OmegaSDKAdapter.trackEvent("activity_onresume_crash");
    }

    public static void trackHomeLocationDialogRequest() {
        // Its name differs from the tech_driver_home_location_dialog_request event sent by
        // trackHomeLocDialogRequest.
        OmegaSDKAdapter.trackEvent("gd_home_locdlg_req");
    }

    public static void trackRequestRefuseButtonClick() {
        OmegaSDKAdapter.trackEvent("gd_Request_refusebtn_ck");
    }

    public static void trackHomeColdStart() {
        // Cold start and home destroy are separate events with no attributes.
        OmegaSDKAdapter.trackEvent("tech_driver_home_cold_start");
    }

    public static void trackHomeDestroy() {
        OmegaSDKAdapter.trackEvent("tech_driver_home_destroy");
    }

    /** state: 1 when the device's location is on, 0 when off. */
    public static void trackLocationState(int state) {
        final Map<String, Object> map = new HashMap<>();
        // The state value is sent unchanged.
        map.put("state", state);
        OmegaSDKAdapter.trackEvent("tech_driver_location_state", map);
    }

    public static void trackHomeLocDialogRequest() {
        // Sent with no attributes.
        OmegaSDKAdapter.trackEvent("tech_driver_home_location_dialog_request");
    }
}
