/*
 * Builds and sends analytics events for the driver app: almost every method fills a fresh map of
 * string keys with values from its arguments, local preferences, the user session or cached order
 * state, then hands an event name plus that map to OmegaSDKAdapter.trackEvent. Two shared helpers,
 * trackClick and trackShow, stamp a fixed "k" marker ("click" or "show"), a "v" value and an
 * optional "type" before merging caller parameters, and many wrappers route through them. A few
 * methods instead use the name-only or three-argument adapter overloads, and
 * reportHomepageCacheState goes through TrackerProvider rather than the adapter. The only shared
 * state is a fixed operation-to-failure-event table and a few public static fields. No method
 * depends on another having been called first.
 */
package com.didiglobal.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import analysiscache.TokenHolder;
import app.home.banner.BannerTracker;
import app.orientation.TabletLandscapeManager;
import app.order.config.SolteTixConfigStore;
import app.order3.OrderCache;
import pay.SettingsProxy;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceFacade;
import driver.support.TimeUtils;
import app.context.TrackerProvider;
import app.tracking2.PageTypes;

import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.driver.model.GsonProvider;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.analysis.OnlineToken;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.locale.GlobalLocaleManager;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.home.HomeOmegaUtil;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import melbeza.DriverPreferences;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only static members, so callers use the class name directly and never need an instance;
 * the EventTracker2 parent adds nothing that the shown methods call.
 */
public class OmegaUtil extends EventTracker2 {

    /**
     * 操作名到失败事件名的映射
     */
    private static final Map<String, String> failEventNames;

    static {
        // The double-brace block fills an anonymous ConcurrentHashMap subclass, and the
        // unmodifiable wrapper makes any put or remove through failEventNames throw
        // UnsupportedOperationException; an unknown operation name looks up as null, and
        // ConcurrentHashMap itself rejects null keys and values.
        failEventNames = Collections.unmodifiableMap(new ConcurrentHashMap<String, String>() {
            {
                // Each value is its key with a "gopick_" prefix and a "_fail" suffix, so
                // "dArrived" maps to "gopick_dArrived_fail"; a new entry should keep the same
                // pattern so failure events stay grouped.
                put("dArrived", "gopick_dArrived_fail");
                put("dArrivalCarpool", "gopick_dArrivalCarpool_fail");
                put("dBeginCharge", "gopick_dBeginCharge_fail");
                put("dBeginChargeCarpool", "gopick_dBeginChargeCarpool_fail");
                put("dEndCharge", "gopick_dEndCharge_fail");
                put("dFinishOrder", "gopick_dFinishOrder_fail");
            }
        });
    }

    /**
     * These type codes are public static but not final, so any class can reassign them at runtime
     * and every later reader sees the new value.
     */
    public static String typeOne = "1";
    public static String typeTwo = "2";
    public static String typeThree = "3";
    /**
     * Starts at zero and, being public static and mutable, holds whatever value a caller last
     * stored.
     */
    public static long timestamp = 0L;

    /**
     * 有没有语音
     */
    public static void trackVoiceSwitch(int enabled) {
        // The user id comes from DriverPreferences.getUid2 while the switch state is passed
        // through as the raw int the caller supplies, with no mapping to 1 or 0 here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("driver_id", DriverPreferences.getInstance2().getUid2());
        map.put("voice_status", enabled);

        OmegaSDKAdapter.trackEvent("gd_settingPage_voiceswi_ck", map);
    }

    /**
     * 首页快捷入口
     */
    public static void trackBrariNorQuickEntry() {
        // Starts from the shared home-page base parameters as a raw Map, so "tab" and "entry"
        // overwrite any same-named keys the base map already holds.
        Map map = HomeOmegaUtil.buildBaseParams();
        map.put("tab", "homepage");
        map.put("entry", "quick_entry");
        OmegaSDKAdapter.trackEvent("ibt_gd_brarinor_ck", map);
    }

    /**
     * 扫码时程序中断
     */
    public static void trackCodeInterrupt(String pid, int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", DriverPreferences.getInstance2().getUid2());
        map.put("pid", pid);
        // The interrupt type is stored as the given int; the meaning of each code is defined by
        // the caller, not by this method.
        map.put("interrupt_type", type);

        OmegaSDKAdapter.trackEvent("Drv_99GO_code_interrupt", map);
    }

    /**
     * 扫码成功
     */
    public static void trackCodeMatch(String pid) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", DriverPreferences.getInstance2().getUid2());
        map.put("pid", pid);

        OmegaSDKAdapter.trackEvent("Drv_99GO_code_match", map);
    }

    /**
     * 密码-人脸识别按钮
     */
    public static void trackPasswordFaceButtonClick(String source) {

        // Unlike the other password-face methods, this one writes "k" as "bt" and an empty "v"
        // itself and calls the adapter directly instead of going through trackShow or trackClick.
        HashMap<String,Object> map = new HashMap<>();
        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("ticket",UserSession.getInstance().getTicket());
        map.put("k","bt");
        map.put("v", "");
        map.put("pub_page", "password");
        map.put("pub_target", "");
        map.put("pub_source", source);
        map.put("pub_biz", "fintech");
        OmegaSDKAdapter.trackEvent("ibt_password_frame_face_bt", map);
    }

    /**
     * 99码曝光
     */
    public static void trackCodeSwitch() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", DriverPreferences.getInstance2().getUid2());

        OmegaSDKAdapter.trackEvent("Drv_99GO_code_sw", map);
    }
    /**
     * 密码-人脸识别--联系客服
     */
    public static void trackPasswordFaceCustomerService(String source) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("ticket", UserSession.getInstance().getTicket());
        map.put("pub_page", "password");
        map.put("pub_target", "");
        map.put("pub_source", source);
        map.put("pub_biz", "fintech");
        // Routing through trackShow adds "k" = "show" and an empty "v"; because type is null, no
        // "type" key is written, and the fintech keys above are merged in afterwards.
        trackShow("ibt_password_frame_face_customer_service_ck", "", null, map);
    }

    /**
     * 退出弹窗点击
     */
    public static void trackExitModalClick(int clickIndex) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", DriverPreferences.getInstance2().getUid2());
        // The click index goes under the key "aciton" exactly as spelled, so any query on this
        // event must use that key.
        map.put("aciton", clickIndex);

        OmegaSDKAdapter.trackEvent("Drv_99GO_exitmodal_ck", map);
    }

    /**
     * 地图设置-悬浮窗开关点击
     */
    public static void trackMapSettingSuccessWindow(boolean isFloat) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The boolean is reported as an int, 1 for floating enabled and 0 otherwise, together with
        // the session phone number.
        map.put("set_win_after", isFloat ? 1 : 0);
        map.put("driver_phone", UserSession.getInstance().getPhone());
        OmegaSDKAdapter.trackEvent("com_map_setting_sus_win_ck_global", map);
    }

    /**
     * 密码-人脸识别--失败提示
     */
    public static void trackPasswordFaceFailed(String source) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("ticket",UserSession.getInstance().getTicket());
        map.put("pub_page", "password");
        map.put("pub_target", "");
        map.put("pub_source", source);
        map.put("pub_biz", "fintech");
        // Same fintech payload as the other password-face events, so the only thing that
        // distinguishes this failure prompt downstream is the event name.
        trackShow("ibt_password_frame_face_failed_sw", "", null, map);
    }

    /**
     * 退出弹窗曝光
     */
    public static void trackExitModalView() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", DriverPreferences.getInstance2().getUid2());

        OmegaSDKAdapter.trackEvent("Drv_99GO_exitmodal_sw", map);
    }

    /**
     * 密码-人脸识别三次失败--联系客服
     */
    public static void trackPasswordFaceTrippleFailedCustomerService(String source) {

        HashMap<String,Object> map = new HashMap<>();
        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("ticket", UserSession.getInstance().getTicket());
        map.put("pub_page", "password");
        map.put("pub_target", "");
        map.put("pub_source", source);
        map.put("pub_biz", "fintech");
        // Reported through trackShow, so this click on the triple-failure customer-service button
        // carries "k" = "show" in its payload.
        trackShow("ibt_password_frame_face_tripple_failed_customer_service_ck", "", null, map);
    }

    /**
     * 语音指南曝光
     */
    public static void trackGuideView() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", DriverPreferences.getInstance2().getUid2());

        OmegaSDKAdapter.trackEvent("Drv_99GO_guide_sw", map);
    }

    /**
     * 密码-人脸识别三次失败--知道了
     */

    public static void trackPasswordFaceTrippleFailedGotIt(String source) {

        HashMap<String,Object> map = new HashMap<>();
        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("ticket",UserSession.getInstance().getTicket());
        map.put("pub_page", "password");
        map.put("pub_target", "");
        map.put("pub_source", source);
        map.put("pub_biz", "fintech");
        trackShow("ibt_password_frame_face_tripple_failed_got_it_ck", "", null, map);
    }

    /**
     * 点击语音指南icon
     */
    public static void trackGuideIconClick() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", DriverPreferences.getInstance2().getUid2());

        OmegaSDKAdapter.trackEvent("Drv_99GO_guideicon_ck", map);
    }

    /**
     * 密码-人脸识别三次失败-提示页面
     */
    public static void trackPasswordFaceTrippleFailed(String source) {

        // Shares the fixed fintech keys with the other password-face events; only the caller's
        // source string varies between calls.
        HashMap<String,Object> map = new HashMap<>();
        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("ticket",UserSession.getInstance().getTicket());
        map.put("pub_page", "password");
        map.put("pub_target", "");
        map.put("pub_source", source);
        map.put("pub_biz", "fintech");
        trackShow("ibt_password_frame_face_tripple_failed_sw", "", null, map);
    }

    /**
     * 密码-人脸识别--重试
     */
    public static void trackPasswordFaceTryAgain(String source) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("ticket",UserSession.getInstance().getTicket());
        map.put("pub_page", "password");
        map.put("pub_target", "");
        map.put("pub_source", source);
        map.put("pub_biz", "fintech");
        trackShow("ibt_password_frame_face_try_again_ck", "", null, map);
    }

    /**
     * 我的监听状态上报
     */
    public static void trackListenStatus(boolean listenIncomingSwitch, String switchErrMsg) {
    	HashMap<String, Object> params = new HashMap<>();
        // The listening state maps to 1 when on and 2 when off, not 0, so downstream queries must
        // treat 2 as the off value.
        params.put("stat", listenIncomingSwitch ? 1 : 2);
        params.put("message", switchErrMsg);

        // Uses the three-argument adapter overload with an empty string in the middle, unlike most
        // methods here, which pass only a name and a map.
        OmegaSDKAdapter.trackEvent("gulf_d_x_discp_mylistenstatrs_sw", "", params);
    }

    /**
     * 人脸认证前上报Exception日志
     */
    public static void trackPasswordFaceVerifyException(String source, String log) {
        HashMap<String,Object> map = new HashMap<>();

        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("ticket",UserSession.getInstance().getTicket());
        map.put("pub_page", "password");
        map.put("pub_target", "");
        map.put("pub_source", source);
        map.put("pub_biz", "fintech");
        // The exception log is attached as a plain string next to the fintech keys and is sent
        // even when empty or null.
        map.put("exception_log",log);
        trackShow("ibt_password_frame_face_verify_exception_bt", "", null, map);
    }

    /**
     * 点击首页广播
     */
    public static void trackHomeBroadcastClick(String messageID, String action) {
    	HashMap<String, Object> params = new HashMap<>();
        params.put("message_id", messageID);
        params.put("action", action);
        OmegaSDKAdapter.trackEvent("gulf_d_x_home_broadcast_ck", params);
    }

    /**
     * 密码-人脸识别完成
     */
    public static void trackPasswordFaceVerifyFinish(String source, String params, int resultCode) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("ticket", UserSession.getInstance().getTicket());
        map.put("pub_page", "password");
        map.put("pub_target", "");
        map.put("pub_source", source);
        map.put("pub_biz", "fintech");
        // The raw face parameter string and the integer result code are forwarded unchanged, so
        // interpreting the code is left to whoever reads the event.
        map.put("face_params", params);
        map.put("face_verify_result_code",resultCode);
        trackShow("ibt_password_frame_face_verify_finish_bt", "", null, map);
    }

    /**
     * Shared click helper: writes the fixed keys first and merges the caller's params last, so a
     * params entry named "k", "v" or "type" replaces the fixed value; for example value "x", type
     * null and params {a=1} send {k=click, v=x, a=1}.
     */
    public static void trackClick(String eventName, String value, Object type, Map<String, Object> params) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("k", "click");
        map.put("v", value);

        // A null type leaves the "type" key out entirely rather than sending it with a null value.
        if (type != null) {
            map.put("type", type);
        }

        // A null or empty params map is skipped, so the event carries only "k", "v" and possibly
        // "type".
        if (null != params && !params.isEmpty()) {
            map.putAll(params);
        }

        // The caller's params map is never handed to the adapter; only the newly built map is, so
        // the caller's map is left untouched.
        OmegaSDKAdapter.trackEvent(eventName, map);
    }

    /**
     * 模式偏好设置提交点击
     */
    public static void trackModePreferenceSubmit(int autoOrderMode, int preferenceState, String destination,
                                                 long fixOrderBeginTime, long fixOrderEndTime, int mergeOrders) {
    	HashMap<String, Object> params = new HashMap<>();
        // All six preference values are forwarded as given, including both preorder times as raw
        // longs, and the event goes out through the three-argument overload with an empty middle
        // argument.
        params.put("order_mod", autoOrderMode);
        params.put("prefer", preferenceState);
        params.put("btw_dest", destination);
        params.put("preorder_st", fixOrderBeginTime);
        params.put("preorder_et", fixOrderEndTime);
        params.put("merge_order", mergeOrders);
        OmegaSDKAdapter.trackEvent("gulf_d_x_modep_sbm_ck", "", params);
    }

    public static void trackDirectGoServing(String orderId, boolean isToggleAllow, boolean isPass) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("driver_id",ImConfigPreferences.getInstance().getDriverId());
        map.put("order_id", orderId);
        // These two flags are stored as Boolean objects, not as the 1 or 0 ints most other methods
        // here use.
        map.put("is_toggle_allow", isToggleAllow);
        map.put("is_direct_go_serving",isPass);
        trackShow("ibt_brarinor_direct_go_serving_bt", "", null, map);
    }

    /**
     * 点击下班
     */
    public static void trackEndCarClick() {
        // Builds on the home base parameters and adds the phone number and the selected tab.
        HashMap map = HomeOmegaUtil.buildBaseParams();
        map.put("phone", UserSession.getInstance().getPhone());
        // The stored main tab index is zero-based, so adding one reports the first tab as 1 and
        // the third as 3.
        map.put("whichtab", DriverPreferences.getInstance2().getMainTabIndex() + 1);
        OmegaSDKAdapter.trackEvent("com_home_endCar_ck", map);
    }

    public static void trackDemandCurveDate(int dateIndex) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The date index is sent as given; its mapping to actual dates lives with the caller.
        map.put("date", dateIndex);
        OmegaSDKAdapter.trackEvent("ibt_gd_incomeaide_demandcurve_date_ck", map);
    }

    /**
     * 点击开始听单
     */
    public static void trackStartCarClick() {
        HashMap map = HomeOmegaUtil.buildBaseParams();
        map.put("phone", UserSession.getInstance().getPhone());
        map.put("whichtab", DriverPreferences.getInstance2().getMainTabIndex() + 1);

        OmegaSDKAdapter.trackEvent("com_home_startCar_ck", map);
    }

    public static void trackDemandCurveView() {
        // Passes a new empty mutable map rather than using the name-only overload, so the event
        // still carries an explicit empty parameter set.
        OmegaSDKAdapter.trackEvent("ibt_gd_incomeaide_demandcurve_sw", new HashMap<String, Object>());
    }

    public static void trackBoletoBackAfterScan(long beginTime) {
        // The interval is elapsed milliseconds measured with TimeUtils.currentTimeMillis, so
        // beginTime must come from that same clock; a start of 1000 read at 4500 reports 3500.
        long interval = TimeUtils.currentTimeMillis() - beginTime;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("interval", interval);
        OmegaSDKAdapter.trackEvent("ibt_boleto_back_after_scan_page_sw", map);
    }

    public static void trackSuspendWinNotiCardClick(String orderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Pairs the session phone number with the order id of the notification card that was
        // tapped.
        map.put("driver_phone", UserSession.getInstance().getPhone());
        map.put("orderid", orderId);
        OmegaSDKAdapter.trackEvent("sus_win_noti_card_but_ck", map);
    }

    /**
     * 关闭「自动模式」点击
     */
    public static void trackCloseAutoModeClick() {
        OmegaSDKAdapter.trackEvent("com_modeSet_cloAuto_ck", new HashMap<String, Object>());
    }

    public static void trackBoletoManualModeAfterScan(long beginTime) {
        // Same elapsed-time calculation as the other boleto scan events, so the beginTime passed
        // in must come from the same TimeUtils clock.
        long interval = TimeUtils.currentTimeMillis() - beginTime;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("interval", interval);
        OmegaSDKAdapter.trackEvent("ibt_boleto_manual_mode_after_scan_page_sw", map);
    }

    /**
     * 模式设置关闭时上报的设置参数
     */
    public static void trackModeSetClose(int type, int number, long startTime, long endTime, String price, String range, int prefer) {
    	HashMap<String, Object> params = new HashMap<>();
        // Parameter names do not match keys: type goes to "mode", number goes to "type" and prefer
        // goes to "autoOrd", while price and range stay strings.
        params.put("mode", type);
        params.put("type", number);
        params.put("time_sta", startTime);
        params.put("time_end", endTime);
        params.put("price", price);
        params.put("range", range);
        params.put("autoOrd", prefer);
        OmegaSDKAdapter.trackEvent("com_modeSet_close_ck", params);
    }

    /**
     * Shared impression helper with the same rules as trackClick but "k" = "show": fixed keys
     * first, optional "type" only when non-null, caller params merged last and able to override
     * them.
     */
    public static void trackShow(String eventName, String value, Object type, Map<String, Object> params) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("k", "show");
        map.put("v", value);

        if (type != null) {
            map.put("type", type);
        }

        if (null != params && !params.isEmpty()) {
            map.putAll(params);
        }

        OmegaSDKAdapter.trackEvent(eventName, map);
    }

    public static void trackBoletoScanResultInvalid(long beginTime, String content) {
        long interval = TimeUtils.currentTimeMillis() - beginTime;
        // A null or empty scanned content is replaced by an empty string so the "content" key is
        // always present with a non-null value.
        content = TextUtils.isEmpty(content) ? "" : content;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("interval", interval);
        map.put("content", content);
        OmegaSDKAdapter.trackEvent("ibt_boleto_scan_result_not_valid_sw", map);
    }

    public static void trackFloatWindowPermission(boolean systemAllow, boolean align, boolean userAllow) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Each boolean becomes 1 or 0; note that the align argument is reported under the key
        // "has_permission".
        map.put("system_allow", systemAllow ? 1 : 0);
        map.put("has_permission", align ? 1 : 0);
        map.put("user_allow", userAllow ? 1 : 0);

        OmegaSDKAdapter.trackEvent("tech_driver_allow_float_window", map);
    }

    /**
     * 设置页悬浮窗开关点击
     */
    public static void trackFloatWindowSwitchClick(boolean isChecked) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("switch_state", isChecked ? 1 : 0);
        OmegaSDKAdapter.trackEvent("gd_setting_float_window_switch_ck", map);
    }

    /**
     * 悬浮窗权限申请结果, page为发起申请的页面
     */
    public static void trackFloatWindowPermissionResult(boolean granted, String page) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Reports the permission outcome as 1 or 0 together with the page that asked for it, as
        // given by the caller.
        map.put("user_allow", granted ? 1 : 0);
        map.put("page", page);
        OmegaSDKAdapter.trackEvent("tech_driver_float_window_permission_result", map);
    }

    public static void trackBoletoScanResultValid(long beginTime) {
        long interval = TimeUtils.currentTimeMillis() - beginTime;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("interval", interval);
        OmegaSDKAdapter.trackEvent("ibt_boleto_scan_result_valid_sw", map);
    }

    public static void trackRecreateHomepageActivity(String oid, String msg) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The order id and the message are forwarded as given, with no defaults applied for null
        // or empty values.
        map.put("oid", oid);
        map.put("msg", msg);
        OmegaSDKAdapter.trackEvent("tech_driver_recreate_homepage_activity", map);
    }

    public static void trackModeSetSave(int type, int number, long startTime, long endTime, String price, String range, int prefer) {
    	// Builds the same key layout as trackModeSetClose, including the same parameter-to-key
    	// remapping, but sends it under the save event name.
    	HashMap<String, Object> params = new HashMap<>();
        params.put("mode", type);
        params.put("type", number);
        params.put("time_sta", startTime);
        params.put("time_end", endTime);
        params.put("price", price);
        params.put("range", range);
        params.put("autoOrd", prefer);
        OmegaSDKAdapter.trackEvent("com_modeSet_save_ck", params);
    }

    public static void trackBadCaseReportNotListenOrder(String scene) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The country code comes from GlobalLocaleManager, and the city id falls back to 0 when no
        // "city_id" preference has been stored.
        map.put("country_code", GlobalLocaleManager.getCountryCode());
        map.put("city_id", DriverPreferences.getInstance2().getLong("city_id", 0L));
        map.put("scene", scene);
        // Device, model and product come from android.os.Build, so the same handset always reports
        // the same three values.
        map.put("device", Build.DEVICE);
        map.put("model", Build.MODEL);
        map.put("phone_product", Build.PRODUCT);

        OmegaSDKAdapter.trackEvent("tech_gd_bad_case_report_not_listen_order_on_bad_scene", map);
    }

    public static void trackNotificationSwitchStatus(String channelId, String channelName, int importance
                                                        , boolean channelStatus, boolean switchState) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("channel_name", channelName);
        params.put("importance", importance);
        // Both booleans become 1 or 0, while importance is passed through as the channel's raw int
        // importance level.
        params.put("channel_status", channelStatus ? 1 : 0);
        params.put("notification_status", switchState ? 1 : 0);
        OmegaSDKAdapter.trackEvent("tech_gd_notification_switch_status", params);
    }

    public static void trackInterveneClick(String tips, String location) {
        HashMap<String, Object> map = new HashMap<>();
        // The tips text is stored under "cTarget" and the location under "interveneName", the same
        // key that trackInterveneView uses for its location.
        map.put("cTarget", tips);
        map.put("interveneName", location);

        OmegaSDKAdapter.trackEvent("driver_influback_ck", map);
    }

    public static void trackHomeNotificationClick(int type, String msgId, String uuid, Object time, String params){
    	// Starts from the home base parameters, so the position, type, message id and report time
    	// written here replace any same-named base keys.
    	Map<String, Object> paramsMap = HomeOmegaUtil.buildBaseParams();
    	paramsMap.put("pos", uuid);
    	paramsMap.put("type", type);
    	paramsMap.put("msg_id", msgId);
    	paramsMap.put("report_time", time);

        // Only non-empty params are parsed; null or empty strings skip the platform and education
        // fields entirely.
        if(!TextUtils.isEmpty(params)) {
            try {
                // Any parse failure is swallowed by the catch below, including a JSON "null" that
                // yields a null object and then a NullPointerException, so a bad string drops only
                // these two fields and the event is still sent.
                ParamsDTO paramsDTO = GsonProvider.getGson().fromJson(params, ParamsDTO.class);
                // When the JSON lacks either field, the key is still added with a null value,
                // because HashMap accepts nulls.
                paramsMap.put("platformid", paramsDTO.platformId);
                paramsMap.put("educationid", paramsDTO.educationId);
            } catch (Exception ex) {
                // 参数解析失败时不上报这两个字段
            }
        }

        OmegaSDKAdapter.trackEvent("ibt_com_home_notification_ck", paramsMap);
    }

    /**
     * Target type for the JSON string in the notification and in-app message click events; unless
     * the shared Gson is configured otherwise, JSON keys bind to these exact field names,
     * "platformId" and "educationId".
     */
    private static class ParamsDTO implements Serializable {
        String platformId, educationId;
    }

    public static void trackMultiWindowStatus(Activity activity) {
        // isInMultiWindowMode only exists from API 24, so older devices return before the call and
        // send nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        // Nothing is sent while the activity fills the whole screen; the event describes only
        // multi-window sessions.
        if (!activity.isInMultiWindowMode()) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("driver_id", ImConfigPreferences.getInstance().getDriverId());
        map.put("country_code", CountryInfo.getInstance().getCountryCode());
        // Device orientation and font scale are read from the application context's configuration,
        // while the app-level landscape flag is taken from the activity itself.
        Context context = DriverApplication.getInstance();

        boolean isPad = TabletLandscapeManager.isTablet(context);
        // Compares the device orientation with ORIENTATION_LANDSCAPE, so portrait and undefined
        // orientations both report false.
        boolean isLandscapeDev = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean isLandscapeApp = TabletLandscapeManager.isLandscape(activity);

        map.put("tablet", isPad);
        map.put("dev_landscape", isLandscapeDev);
        map.put("font_scale", context.getResources().getConfiguration().fontScale);
        map.put("app_landscape", isLandscapeApp);
        // Sent through trackShow, so the payload also carries "k" = "show" and an empty "v", and
        // the tablet and landscape flags stay Boolean objects.
        trackShow("tech_global_driver_multiwindow", "", null, map);
    }

    /**
     * 劝返页曝光
     */
    public static void trackInterveneView(String location) {
    	HashMap<String, Object> map = new HashMap<>();
        // Uses the same "interveneName" key as trackInterveneClick, so clicks and impressions of
        // the same location can be matched downstream.
        map.put("interveneName", location);
        OmegaSDKAdapter.trackEvent("driver_influback_sw", map);
    }

    public static void trackOpzone99CardClick(String version, String entrance, int matchNumber, String uri) {

        Map<String, Object> map = new HashMap<>();
        // The fintech business tag is fixed, and the router match count is stored as an int beside
        // the raw URI string.
        map.put("pub_biz", "fintech");
        map.put("ewallet_version", version);
        map.put("ewallet_entrace", entrance);
        map.put("match_router_number", matchNumber);
        map.put("router_uri", uri);

        OmegaSDKAdapter.trackEvent("ibt_drv_firstpage_opzone_99card_ck", map);
    }

    /**
     * 浮层弹窗点击事件
     */
    public static void trackFloatPopDialogClick(int pressStatus) {
        Map<String, Object> params = new HashMap<>();
        // The press status is forwarded as the caller's int under "action"; its codes are defined
        // by the caller.
        params.put("action", pressStatus);
        OmegaSDKAdapter.trackEvent("tech_global_start_off_float_pop_dialog_ck", params);
    }

    /**
     * 资源位点击事件
     */
    public static void trackFsResourceClick(Map<String, Object> params) {
    	// Copies the caller's map into a new one, so a null or empty input sends an empty
    	// parameter set and the adapter never receives the caller's map.
    	HashMap<String, Object> eventParams = new HashMap<String, Object>();
        if (null != params && !params.isEmpty()) {
            eventParams.putAll(params);
        }

        OmegaSDKAdapter.trackEvent("fs_resource_ck",eventParams);
    }

    /**
     * 人脸识别接口结果上报
     */
    public static void trackFaceVerifyResult(int action, DiFaceResult result) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        // The result must not be null, since its code is read without a check; the message and
        // session id below are added only when not blank.
        params.put("code", result.getCode());
        if (!ViewTextUtils.isBlank(result.getMsg())) {
            params.put("msg", result.getMsg());
        }
        if (!ViewTextUtils.isBlank(result.getSessionId())) {
            params.put("session_id", result.getSessionId());
        }

        // The online token is attached only when the holder returns a token whose string is not
        // blank; otherwise the key is left out.
        OnlineToken token = TokenHolder.getOnlineToken();
        if (token != null && !ViewTextUtils.isBlank(token.getOnlineToken())) {
            params.put("online_token", token.getOnlineToken());
        }

        OmegaSDKAdapter.trackEvent("ibt_face_verify_result_bt", params);
    }

    /**
     * 资源位关闭事件
     */
    public static void trackFsResourceClose(Map<String, Object> params) {
    	// Same defensive copy as the resource click and view events, so a null argument is
    	// reported as an event with no parameters.
    	HashMap<String, Object> eventParams = new HashMap<String, Object>();
        if (null != params && !params.isEmpty()) {
            eventParams.putAll(params);
        }

        OmegaSDKAdapter.trackEvent("fs_resource_close", eventParams);
    }

    /**
     * 首页可见时行程中缓存或连环单标记请求崩溃状态上报
     */
    public static void reportHomepageCacheState() {
        // The serial order id is read once and reused both as the fallback order id and as its own
        // "serial_oid" field.
        String serialOrderInfo = SolteTixConfigStore.getInstance().getSerialOrderIdStored();
        NOrderInfo currentOrderInfo = OrderCache.getInstance().getCurrentOrder();
        // Order id priority is the cached current order, then the stored serial order id, then the
        // placeholder; with no current order and serial id "S1", "oid" becomes "S1".
        String order = currentOrderInfo != null ? currentOrderInfo.mOrderId : null;
        if (TextUtils.isEmpty(order)) {
            order = serialOrderInfo;
        }
        // When both sources are null or empty, "empty_oid" makes the case visible in the report
        // instead of an empty value.
        if (TextUtils.isEmpty(order)) {
            order = "empty_oid";
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("oid", order);
        // The Chinese key records whether the order cache holds any orders, using the Chinese
        // words for yes and no, independently of which id was chosen above.
        params.put("行程中缓存", OrderCache.getInstance().hasOrders() ? "有" : "无");
        params.put("serial_oid", serialOrderInfo);
        // Unlike the rest of this class, this report goes through TrackerProvider's tracker rather
        // than OmegaSDKAdapter, under a Chinese event name.
        TrackerProvider.getTracker().track("首页可见时有行程中缓存或连环单标记请求崩溃恢复", params);
    }

    /**
     * 资源位曝光事件
     */
    public static void trackFsResourceView(Map<String, Object> params) {
    	// Copies caller parameters into a fresh map, so null and empty inputs both result in an
    	// impression with no parameters.
    	HashMap<String, Object> eventParams = new HashMap<String, Object>();
        if (null != params && !params.isEmpty()) {
            eventParams.putAll(params);
        }
        OmegaSDKAdapter.trackEvent("fs_resource_sw", eventParams);
    }

    /**
     * 麦克风授权说明-点击
     */
    public static void trackMicAccessNoteClick() {
        Map<String, Object> params = new HashMap<>();
        // Reports the user id from DriverPreferences; the password-setting events below use
        // ImConfigPreferences' driver id instead.
        params.put("driver_id", DriverPreferences.getInstance2().getUid2());
        OmegaSDKAdapter.trackEvent("gd_MicAccessNote_ck", params);
    }

    /**
     * 麦克风授权说明-PV
     */
    public static void trackMicAccessNoteView() {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", DriverPreferences.getInstance2().getUid2());
        OmegaSDKAdapter.trackEvent("gd_MicAccessNote_sw", params);
    }

    /**
     * 系统设置-密码-点击
     */
    public static void trackSettingPasswordClick(String buttonTitle) {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", ImConfigPreferences.getInstance().getDriverId());
        params.put("ticket", UserSession.getInstance().getTicket());
        params.put("pub_page", "setting");
        params.put("pub_target", "");
        params.put("pub_source", "");
        params.put("pub_biz", "fintech");
        // The button title is added last, then trackClick adds "k" = "click" and an empty "v"
        // before merging these keys.
        params.put("pub_button", buttonTitle);

        trackClick("ibt_gd_fintech_driver_setting_password_ck", "", null, params);
    }

    /**
     * 弹窗-不设置
     */
    public static void trackMicWindowNotSetClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", DriverPreferences.getInstance2().getUid2());
        OmegaSDKAdapter.trackEvent("gd_MicWindowNotSet_ck", params);
    }

    /**
     * 系统设置-密码-曝光
     */
    public static void trackSettingPasswordView(String isPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", ImConfigPreferences.getInstance().getDriverId());
        params.put("ticket", UserSession.getInstance().getTicket());
        params.put("pub_page", "setting");
        params.put("pub_target", "");
        params.put("pub_source", "");
        params.put("pub_biz", "fintech");
        // The password flag arrives as a string and is sent unchanged; the event goes out through
        // trackShow with an empty value.
        params.put("is_password", isPassword);

        trackShow("ibt_gd_fintech_driver_setting_password_sw", "", null, params);
    }

    /**
     * 弹窗-去设置
     */
    public static void trackMicWindowSetClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", DriverPreferences.getInstance2().getUid2());
        OmegaSDKAdapter.trackEvent("gd_MicWindowSet_ck", params);
    }

    /**
     * 系统设置-语音-点击
     */
    public static void trackVoiceSettingButtonClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", DriverPreferences.getInstance2().getUid2());
        OmegaSDKAdapter.trackEvent("gd_VoiceSettingButton_ck", params);
    }

    /**
     * 站内消息到达
     */
    public static void trackWithinMessageArrive(String msgId, String msgTitle) {
        Map<String, Object> params = new HashMap<>();
        // The message id and title go under the capitalised keys "ID" and "Type", which the other
        // in-app message events also use.
        params.put("ID", msgId);
        params.put("Type", msgTitle);
        OmegaSDKAdapter.trackEvent("gd_WithinMessage_Arrive", params);
    }

    /**
     * 首页周边未来机会模块-查看更多数据-点击
     */
    public static void trackJalbeNiaDetailClick() {
        HashMap<String, Object> params = new HashMap<>();
        // The type is fixed at 0 for every call of this detail click.
        params.put("type", 0);

        OmegaSDKAdapter.trackEvent("ibt_gd_future_opportunity_detailmoudle_ck", params);
    }

    /**
     * 站内消息-点击查看更多
     */
    public static void trackWithinMessageClickMore(String msgId, String msgTitle, String params) {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("ID", msgId);
        eventParams.put("Type", msgTitle);

        // Uses the same optional JSON parsing as the home notification click: a null, empty or
        // unparsable string omits the platform and education ids but still sends the event.
        if(!TextUtils.isEmpty(params)) {

            try {
                ParamsDTO paramsDTO = GsonProvider.getGson().fromJson(params, ParamsDTO.class);
                eventParams.put("platformid", paramsDTO.platformId);
                eventParams.put("educationid", paramsDTO.educationId);
            } catch (Exception ex) {
                // 参数解析失败时不上报这两个字段
            }

        }

        OmegaSDKAdapter.trackEvent("gd_WithinMessage_Click_More",eventParams);
    }

    /**
     * 站内消息-消息中心展示
     */
    public static void trackWithinMessageShowMsgCenter(String msgId, String msgTitle) {
        Map<String, Object> params = new HashMap<>();
        params.put("ID", msgId);
        params.put("Type", msgTitle);
        OmegaSDKAdapter.trackEvent("gd_WithinMessage_Show_MSGCenter", params);
    }

    /**
     * 上报推送消息展示
     */
    public static void trackAppPushMessageView(String pushId) {
        Map<String, Object> params = new HashMap<>();

        params.put("type", pushId);
        // Reads the current order from the cache at send time; when there is none, only the push
        // type is reported.
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (orderInfo != null) {
            params.put("order_id", orderInfo.mOrderId);
            params.put("trip_id", orderInfo.mTravelId);
        }

        OmegaSDKAdapter.trackEvent("gd_apppush_message_sw", params);
    }

    public static void trackAppPushMessageViewWithOrder(String pushId, NOrderInfo orderInfo) {
        // Caller-supplied variant of the push impression: orderInfo must not be null, since its
        // fields are read without a check, and it is not looked up from the cache.
        Map<String, Object> params = new HashMap<>();
        params.put("type", pushId);
        params.put("order_id", orderInfo.mOrderId);
        params.put("trip_id", orderInfo.mTravelId);
        OmegaSDKAdapter.trackEvent("gd_apppush_message_sw", params);
    }

    /**
     * 首页周边未来机会模块-高峰期拥堵气泡-结果
     */
    public static void trackJalbeNiaPeakResult(boolean isSelOk) {
        HashMap<String, Object> params = new HashMap<>();
        // The selection result is reported as 1 for confirmed and 0 otherwise.
        params.put("result", isSelOk ? 1 : 0);

        OmegaSDKAdapter.trackEvent("ibt_gd_future_opportunity_peak_result_bt", params);
    }

    /**
     * 悬浮窗授权点击
     */
    public static void trackMapAuthSuccessWindow(boolean settingKey, String page) {
        Map<String, Object> map = new HashMap<>();
        // The authorisation outcome becomes 1 or 0 and is sent with the requesting page and the
        // session phone number.
        map.put("auth_win_after", settingKey ? 1 : 0);
        map.put("page", page);
        map.put("driver_phone", UserSession.getInstance().getPhone());
        OmegaSDKAdapter.trackEvent("com_map_autho_sus_win_ck_global", map);
    }

    /**
     * 首页周边未来机会模块-PV
     */
    public static void trackJalbeNiaView(int gulfSource) {
        HashMap<String, Object> params = new HashMap<>();
        // The source is forwarded as the caller's int under "source".
        params.put("source", gulfSource);

        OmegaSDKAdapter.trackEvent("ibt_gd_future_opportunity_sw", params);
    }

    /**
     * 拼车开关点击
     */
    public static void trackCarpoolSwitchClick(String isOk) {
        Map<String, Object> params = new HashMap<>();
        params.put("switch", isOk);
        OmegaSDKAdapter.trackEvent("gd_carpool_switch_ck", params);
    }

    /**
     * 下线卡片点击
     */
    public static void trackGoOfflineCardClick(String blankPoint, String aorType) {
        Map<String, Object> params = new HashMap<>();
        // Shared banner parameters are added first, so the card-specific keys written after them
        // win on any key clash.
        BannerTracker.appendSharedParams(params);
        params.put("otherid", blankPoint);
        params.put("type", aorType);
        params.put("driver_id", DriverPreferences.getInstance2().getUid2());
        params.put("ticket", UserSession.getInstance().getTicket());
        OmegaSDKAdapter.trackEvent("ibt_gd_go_offline_card_ck", params);
    }

    /**
     * 点击首页功能大厅入口
     */
    public static void trackFeatureHallEntranceClick(int uxId) {
        Map<String, Object> params = new HashMap<>();
        // The feature-hall entry id is sent under the generic "type" key.
        params.put("type", uxId);
        OmegaSDKAdapter.trackEvent("gd_featurehall_entrance_ck", params);
    }

    /**
     * 下线卡片PV
     */
    public static void trackGoOfflineCardView(String blankPoint) {
        Map<String, Object> params = new HashMap<>();
        // Same ordering as the offline card click: shared banner keys first, then this card's own
        // fields, but without the aor "type".
        BannerTracker.appendSharedParams(params);
        params.put("otherid", blankPoint);
        params.put("driver_id", DriverPreferences.getInstance2().getUid2());
        params.put("ticket", UserSession.getInstance().getTicket());
        OmegaSDKAdapter.trackEvent("ibt_gd_go_offline_card_sw", params);
    }

    public static void trackMapGuidePageSuccessWindow(boolean isSet) {
        Map<String, Object> params = new HashMap<>();
        // The guide page result is reported as 1 or 0 together with the session phone number.
        params.put("result", isSet ? 1 : 0);
        params.put("driver_phone", UserSession.getInstance().getPhone());
        OmegaSDKAdapter.trackEvent("com_map_guidepage_sus_win_ck_global", params);
    }

    public static void trackGuidePageSuccessWindowView() {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_phone", UserSession.getInstance().getPhone());
        OmegaSDKAdapter.trackEvent("com_guidepage_sus_win_view_global", params);
    }

    /**
     * 回家目的地设置入口点击
     */
    public static void trackGoHomeDestinationClick(int nTextNum) {
        Map<String,Object> map = new HashMap<>();
        // The count passed in is reported under the key "chances".
        map.put("chances", nTextNum);
        OmegaSDKAdapter.trackEvent("ibt_gd_gohome_destination_ck", map);
    }

    /**
     * 点击跳过按钮
     */
    public static void trackHomeSeatCollectSkipClick() {
        OmegaSDKAdapter.trackEvent("gd_homeSeatCollect_skip_ck", new HashMap<String, Object>());
    }

    /**
     * 回家目的地设置页面曝光
     */
    public static void trackGoHomeDestinationView(String source) {
        Map<String,Object> map = new HashMap<>();
        map.put("is_info", 1);
        // A null or empty source is reported as "default"; "is_info" is always 1.
        map.put("page_source",  TextUtils.isEmpty(source) ? "default" : source);
        OmegaSDKAdapter.trackEvent("ibt_gd_gohome_destination_sw", map);
    }

    /**
     * 点击提交按钮
     */
    public static void trackHomeSeatCollectSubmitClick() {
        OmegaSDKAdapter.trackEvent("gd_homeSeatCollect_submit_ck", new HashMap<String, Object>());
    }

    /**
     * 首页座位信息收集PV
     */
    public static void trackHomeSeatCollectView() {
        OmegaSDKAdapter.trackEvent("gd_homeSeatCollect_sw", new HashMap<String, Object>());
    }

    public static void trackHomeOrderChooseView(String requestStatus) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("request_status", requestStatus);
        // Routed through trackShow with an empty value, so the request status sits beside "k" =
        // "show".
        trackShow("ibt_gd_home_orderchoose_sw", "", null, maps);
    }

    /**
     * 首页曝光
     */
    public static void trackHomeView(long driverID) {
        Map<String, Object> map = new HashMap<>();
        // All settings from SettingsProxy are copied first when present; a null settings map is
        // skipped.
        Map<String, Object> settingParams = SettingsProxy.getInstance().getSettings();
        if (settingParams != null) {
            map.putAll(settingParams);
        }
        // Driver id and online status are written after the settings copy, so they replace any
        // same-named settings keys; status is "online" or "offline" as VoiceFacade reports.
        map.put("driver_id", driverID);
        // 司机在线状态
        map.put("status", VoiceFacade.getInstance().isOnline() ? "online" : "offline");
        OmegaSDKAdapter.trackEvent("gd_home_view_sw", map);
    }

    /**
     * 首页按小时计费Toast曝光
     */
    public static void trackPayByHourToastView(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("tab", "homepage");
        map.put("content", content);
        // Unlike most trackShow callers, this one passes "toast" as the value, so the payload
        // carries "v" = "toast".
        trackShow("ibt_gd_paybyhour_toast_sw", "toast", null, map);
    }

    /**
     * 模式设置-目的地联想点击，上报距输入的耗时
     */
    public static void trackModeSetDestinationSuggestionClick(long afterInputTime) {
        Map<String,Object> map = new HashMap<>();
        // Elapsed time uses TimeUtils.getServerTime, so afterInputTime must come from the same
        // server clock; an input at 7500 and a click at 10000 report 2500.
        map.put("time", TimeUtils.getServerTime() - afterInputTime);
        OmegaSDKAdapter.trackEvent("gd_modeset_destnation_sug_ck", map);
    }

    /**
     * 点击侧边栏功能引导
     */
    public static void trackSidebarTripGuideClick(int functionId, boolean isShowDot) {
        // Starts from the per-function base parameters, then adds the id again as a string under
        // the key "fuction_id" exactly as spelled.
        Map map = HomeOmegaUtil.buildFunctionParams(functionId);
        map.put("fuction_id", String.valueOf(functionId));
        // The red-dot flag becomes 1 or 0, and the home version comes from
        // PageTypes.getDefaultType.
        map.put("if_with_reddots", isShowDot ? 1 : 0);
        map.put("home_version", PageTypes.getDefaultType());
        OmegaSDKAdapter.trackEvent("ibt_gd_sidebar_tripguide_ck", map);
    }

    /**
     * 模式设置-等级模式切换
     */
    public static void trackLevelModeSwitchClick(String switchStatus) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("level_mode_switch", switchStatus);
        // The switch status string is forwarded unchanged under "level_mode_switch".
        OmegaSDKAdapter.trackEvent("ibt_gd_modeset_level_mode_ck", map);
    }

    /**
     * 侧边栏展开点击
     */
    public static void trackSidebarUnfoldClick(boolean isShowDot) {
        // Adds only the red-dot flag, as 1 or 0, on top of the home base parameters.
        Map map = HomeOmegaUtil.buildBaseParams();
        map.put("if_with_reddots", isShowDot ? 1 : 0);
        OmegaSDKAdapter.trackEvent("ibt_gd_sidebar_unfold_ck", map);
    }

    /**
     * 模式设置页限制说明
     */
    public static void trackModeSetRestrictionInfo() {
        OmegaSDKAdapter.trackEvent("gd_modeset_restriction_info",new HashMap<String,Object>());
    }

    /**
     * 状态检测结果页返回点击
     */
    public static void trackStateDetectionBackClick() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("driver_id", DriverPreferences.getInstance2().getUid2());
        OmegaSDKAdapter.trackEvent("ibt_gd_stateDetectionResult_back_ck", map);
    }

    /**
     * 模式设置限制开关
     */
    public static void trackModeSetRestrictionSwitch(int status) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("switch_state", status);
        // The status int is passed through unchanged under the key "switch_state".
        OmegaSDKAdapter.trackEvent("gd_modeset_restriction_switch", map);
    }

    /**
     * 状态检测结果页检测点击
     */
    public static void trackStateDetectionTestClick() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("driver_id", DriverPreferences.getInstance2().getUid2());
        OmegaSDKAdapter.trackEvent("ibt_gd_stateDetectionResult_test_ck", map);
    }

    /**
     * 设置页退出按钮点击
     */
    public static void trackSettingExitButtonClick() {
        // Uses the name-only adapter overload, so no parameter map is built for this event.
        OmegaSDKAdapter.trackEvent("ibt_gd_setting_exit_btn_ck");
    }

    /**
     * 扫码zbar库加载失败
     */
    public static void trackScanZbarSoLoadError(HashMap<String, Object> map) {
        // The caller's map is forwarded directly, without the defensive copy the resource events
        // make.
        OmegaSDKAdapter.trackEvent("ibt_gp_scan_zbar_so_load_error_bt", map);
    }

    /**
     * 设置页导航按钮点击
     */
    public static void trackSettingNavigationButtonClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_setting_navigation_btn_ck");
    }

    /**
     * 设置页支付按钮点击
     */
    public static void trackSettingPaymentButtonClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_setting_payment_btn_ck");
    }

    /**
     * 设置页曝光
     */
    public static void trackSettingView() {
        OmegaSDKAdapter.trackEvent("ibt_gd_setting_view_sw");
    }

    /**
     * 侧边栏收起点击
     */
    public static void trackSidebarPutawayClick() {
        OmegaSDKAdapter.trackEvent("gd_sidebar_putaway_ck");
    }

    /**
     * 状态检测结果页PV
     */
    public static void trackStateDetectionResultView() {
        OmegaSDKAdapter.trackEvent("gd_stateDetectionResult_view_sw");
    }

    /**
     * 点击设置目的地规则说明
     */
    public static void trackSetDestinationRulesClick() {
        OmegaSDKAdapter.trackEvent("gd_setdestination_rules_ck");
    }

    /**
     * 状态检测页PV
     */
    public static void trackStateDetectionView() {
        OmegaSDKAdapter.trackEvent("gd_stateDetection_view_sw");
    }

    /**
     * 状态检测页关闭按钮点击
     */
    public static void trackStateDetectClose() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("driver_id", DriverPreferences.getInstance2().getUid2());
        OmegaSDKAdapter.trackEvent("ibt_gd_stateDetection_close_ck", map);
    }

    public static void trackClickEvent(String eventName, String value) {
        // Convenience wrapper for trackClick with no type and no extra parameters, so the event
        // carries only "k" = "click" and the given value.
        trackClick(eventName, value, null, null);
    }

    public static void trackClickEventWithType(String eventName, String value, Object type) {
        // Like trackClickEvent, but a non-null type is written under "type"; a null type leaves
        // that key out.
        trackClick(eventName, value, type, null);
    }

    public static void trackMuhlerTurnedOff() {
        OmegaSDKAdapter.trackEvent("99_muhler_turned_off");
    }

    public static void trackMuhlerTurnedOn() {
        OmegaSDKAdapter.trackEvent("99_muhler_turned_on");
    }

    /**
     * 进入「辅助模式」点击
     */
    public static void trackAssistModeClick() {
        OmegaSDKAdapter.trackEvent("com_modeSet_assMod_ck");
    }

    public static void trackShowEvent(String eventName, String value) {
        // Impression counterpart of trackClickEvent, sending only "k" = "show" and the given
        // value.
        trackShow(eventName, value, null, null);
    }

    public static void trackBoletoScanPermissionNoView() {
        OmegaSDKAdapter.trackEvent("ibt_boleto_scan_permission_no_sw");
    }

    public static void trackShowEventWithType(String eventName, String value, Object type) {
        // Impression wrapper that also records the type when it is non-null.
        trackShow(eventName, value, type, null);
    }

    public static void trackGrabModeClick() {
        OmegaSDKAdapter.trackEvent("com_modeSet_grabMod_ck");
    }

    public static void trackBoletoScanPermissionYesView() {
        OmegaSDKAdapter.trackEvent("ibt_boleto_scan_permission_yes_sw");
    }

    public static void trackLocationModeClick() {
        OmegaSDKAdapter.trackEvent("com_modeSet_isLoc_ck");
    }

    public static void trackOpenAutoModeClick() {
        OmegaSDKAdapter.trackEvent("com_modeSet_opAuto_ck");
    }

    public static void trackBoletoScanningActionClick() {
        OmegaSDKAdapter.trackEvent("ibt_boleto_scan_scanning_action_bt");
    }

    public static void trackPeCenSetClick() {
        OmegaSDKAdapter.trackEvent("com_peCen_set_ck");
    }

    public static void trackBoletoScanningRealClick() {
        OmegaSDKAdapter.trackEvent("ibt_boleto_scan_scanning_real_bt");
    }

    public static void trackFloatPopDialogView() {
        // Passes the shared immutable empty map from Collections rather than a new HashMap.
        OmegaSDKAdapter.trackEvent("tech_global_start_off_float_pop_dialog_sw", Collections.EMPTY_MAP);
    }

    public static void trackBirthdayAcceptClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_birthdaypopup_accept_ck");
    }

    /**
     * 生日弹窗-拒绝点击
     */
    public static void trackBirthdayRefuseClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_birthdaypopup_refuse_ck");
    }

    /**
     * 生日弹窗-PV
     */
    public static void trackBirthdayPopupView() {
        OmegaSDKAdapter.trackEvent("ibt_gd_birthdaypopup_sw");
    }

    /**
     * 首页周边未来机会模块-查看显示不同日期的需求量浮层-点击
     */
    public static void trackJalbeNiaDateClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_future_opportunity_date_ck");
    }

    /**
     * 首页周边未来机会模块-需求量曲线浮层-PV
     */
    public static void trackJalbeNiaDemandCurveView() {
        OmegaSDKAdapter.trackEvent("ibt_gd_future_opportunity_demandcurve_sw");
    }

    /**
     * 首页周边未来机会->查看更多数据PV
     */
    public static void trackJalbeNiaDetailView() {
        OmegaSDKAdapter.trackEvent("ibt_gd_future_opportunity_detailmoudle_sw");
    }

    /**
     * 首页周边未来机会模块-高峰期拥堵气泡--取消
     */
    public static void trackJalbeNiaPeakCancelClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_future_opportunity_peak_popup_cancel_ck");
    }

    /**
     * 首页周边未来机会模块-高峰期拥堵气泡-确定点击
     */
    public static void trackJalbeNiaPeakOkClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_future_opportunity_peak_popup_ok_ck");
    }

    /**
     * 回家设置过程中点击取消
     */
    public static void trackGoHomeCancelClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_gohome_cancel_ck");
    }

    /**
     * 查看规则 - 点击【查看规则】按钮
     */
    public static void trackGoHomeInfoClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_gohome_info_ck");
    }

    /**
     * 点击「设置目的地」
     */
    public static void trackModeSetDestinationClick() {
        OmegaSDKAdapter.trackEvent("gd_modeset_destnation_ck");
    }

    /**
     * 侧边栏曝光
     */
    public static void trackSidebarView() {
        OmegaSDKAdapter.trackEvent("ibt_gd_sidebar_sw");
    }

    /**
     * 「模式设置」PV
     */
    public static void trackModeSetView() {
        OmegaSDKAdapter.trackEvent("gd_modeset_sw");
    }

    /**
     * 顶部返回按钮退出点击
     */
    public static void trackTopReturnExitClick() {
        OmegaSDKAdapter.trackEvent("ibt_gd_top_returnbtn_exit_ck");
    }

    /**
     * 「模式设置」面板关闭、确认：面板中的各项设置
     */
    public static void trackPanelClose(int grabMode, int listenMode, long bookStime, long bookEtime,
                                       String maxDestNum, String tipText, int carpoolFlag) {
        // Shares panelParams with trackPanelConfirm, so the two events carry the same keys;
        // trackModeSetClose also sends this event name, but with a different key layout.
        OmegaSDKAdapter.trackEvent("com_modeSet_close_ck", panelParams(grabMode, listenMode, bookStime,
                bookEtime, maxDestNum, tipText, carpoolFlag));
    }

    public static void trackPanelConfirm(int grabMode, int listenMode, long bookStime, long bookEtime,
                                         String maxDestNum, String tipText, int carpoolFlag) {
        OmegaSDKAdapter.trackEvent("com_modeSet_confirm_ck", panelParams(grabMode, listenMode, bookStime,
                bookEtime, maxDestNum, tipText, carpoolFlag));
    }

    /**
     * Builds the mode-panel payload with grab mode, listen mode, booking window, destination cap,
     * tip text and carpool flag, passing each argument through unchanged.
     */
    private static HashMap<String, Object> panelParams(int grabMode, int listenMode, long bookStime,
                                                       long bookEtime, String maxDestNum, String tipText,
                                                       int carpoolFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("grab_mode", grabMode);
        map.put("listen_mode", listenMode);
        map.put("book_stime", bookStime);
        map.put("book_etime", bookEtime);
        map.put("max_dest_num", maxDestNum);
        map.put("tip_text", tipText);
        map.put("carpool_flag", carpoolFlag);
        return map;
    }

    public static void trackListenModeSave(int grabMode, int listenMode, String dstRegion, long bookStime,
                                           long bookEtime, int autoGrabFlag) {
        // Similar to the panel payload, but it adds the destination region and auto-grab flag and
        // leaves out the destination cap, tip text and carpool flag.
        HashMap<String, Object> map = new HashMap<>();
        map.put("grab_mode", grabMode);
        map.put("listen_mode", listenMode);
        map.put("dst_region", dstRegion);
        map.put("book_stime", bookStime);
        map.put("book_etime", bookEtime);
        map.put("auto_grab_flag", autoGrabFlag);
        OmegaSDKAdapter.trackEvent("com_modeSet_save", map);
    }

    public static void trackSlideLeftSelect() {
        OmegaSDKAdapter.trackEvent("com_modeSet_slideLeft_ck");
    }

    public static void trackSlideRightSelect() {
        OmegaSDKAdapter.trackEvent("com_modeSet_slideRight_ck");
    }

    public static void trackDestinationPickClick() {
        OmegaSDKAdapter.trackEvent("com_modeSet_dest_ck");
    }

    public static void trackSugPageOpen() {
        OmegaSDKAdapter.trackEvent("com_modeSet_sug_sw");
    }

    /**
     * 目的地选点页面停留时长，从 startTime 起算
     */
    public static void trackSugDuration(long startTime) {
        HashMap<String, Object> map = new HashMap<>();
        // Duration uses System.currentTimeMillis, unlike the TimeUtils clocks above, so startTime
        // must come from the system clock; a start of 2000 measured at 9000 reports 7000.
        map.put("duration", System.currentTimeMillis() - startTime);
        OmegaSDKAdapter.trackEvent("com_modeSet_sug_duration", map);
    }

    public static void trackRestrictHelpClick() {
        OmegaSDKAdapter.trackEvent("com_modeSet_restrictHelp_ck");
    }

    public static void trackRestrictSwitch(int listenDestFlag) {
        HashMap<String, Object> map = new HashMap<>();
        // The restriction flag is forwarded as the caller's int.
        map.put("listen_dest_flag", listenDestFlag);
        OmegaSDKAdapter.trackEvent("com_modeSet_restrict_ck", map);
    }

    public static void trackCarLevelSettings(String carLevelJson) {
        HashMap<String, Object> map = new HashMap<>();
        // The car level selection arrives as a JSON string and is sent unparsed under "car_level".
        map.put("car_level", carLevelJson);
        OmegaSDKAdapter.trackEvent("com_modeSet_carLevel_ck", map);
    }

    public static void trackRuleInfoClick() {
        OmegaSDKAdapter.trackEvent("com_modeSet_ruleInfo_ck");
    }

    public static void trackAutoGrabSwitch(String state) {
        HashMap<String, Object> map = new HashMap<>();
        // The auto-grab state string is sent as given under "state".
        map.put("state", state);
        OmegaSDKAdapter.trackEvent("com_modeSet_autoGrab_ck", map);
    }

    public static void trackCarpoolOn() {
        OmegaSDKAdapter.trackEvent("com_modeSet_carpoolOn_ck");
    }

    public static void trackCarpoolOff() {
        OmegaSDKAdapter.trackEvent("com_modeSet_carpoolOff_ck");
    }

    public static void trackFemaleModeOn() {
        OmegaSDKAdapter.trackEvent("com_modeSet_femaleOn_ck");
    }

    public static void trackFemaleModeOff() {
        OmegaSDKAdapter.trackEvent("com_modeSet_femaleOff_ck");
    }
}
