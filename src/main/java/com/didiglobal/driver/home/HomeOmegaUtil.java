/*
 * Builds key-value parameter maps for home-screen tracking events and hands them either straight
 * to OmegaSDKAdapter.trackEvent or, when a View is involved, to ToastManager's exposure and
 * duration methods together with an event name. Nearly every method starts from buildBaseParams,
 * which supplies pub_page and home_version, and then adds its own keys; a later put with the same
 * key replaces an earlier one, so the order of puts decides which value is sent. Some values come
 * from shared static state read at call time: BottomSheetPresenter.currentStateName(),
 * TopSheetStateHelper.INSTANCE's manual-change flag, PageTypes.getDefaultType() and UserSession's
 * user id. The class keeps no state of its own, and each call builds a fresh HashMap.
 */
package com.didiglobal.driver.home;

import android.text.TextUtils;
import android.view.View;

import com.didichuxing.omega.tracker.ExposureTracker;
import com.didichuxing.driver.model.GsonProvider;
import com.didiglobal.driver.home.component.bottomsheet.BottomSheetPresenter;
import com.didiglobal.driver.home.component.incomecard.topsheet.TopSheetStateHelper;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.tracking2.PageTypes;
import app.tracking2.ToastManager;

import app.driver.proxy.UserSession;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.hourly.model.CardEntity;

public class HomeOmegaUtil {
    /**
     * style is 1 when highlighted and 2 when not, never 0. Status is not put in the base map; the
     * lambda reads the bottom sheet state only when the provider is invoked, not when this method
     * runs.
     */
    public static void trackDrawerTodoSw(View view, String type, boolean highlighted) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("type", type);
        baseParams.put("style", Integer.valueOf(highlighted ? 1 : 2));
        ToastManager.trackExposure(view, "ibt_gd_home_drawer_todo_sw", baseParams, () -> buildTodoStatusParams());
    }

    /**
     * Returns a new map holding only status; its content is the same as
     * buildBottomSheetStatusParams and buildTodoTimeParams, each read at the moment it is called.
     */
    private static Map buildTodoStatusParams() {
        HashMap params = new HashMap();
        params.put("status", BottomSheetPresenter.currentStateName());
        return params;
    }

    /**
     * Sends no type or style, only the base keys, with status supplied later through the provider.
     */
    public static void trackDrawerTodoAllSw(View view) {
        ToastManager.trackExposure(view, "ibt_gd_home_drawer_todo_all_sw", buildBaseParams(), () -> buildBottomSheetStatusParams());
    }

    private static Map buildBottomSheetStatusParams() {
        HashMap params = new HashMap();
        params.put("status", BottomSheetPresenter.currentStateName());
        return params;
    }

    /**
     * Same type and style encoding as trackDrawerTodoSw, but goes through
     * trackDurationWithProvider with the flag set to true.
     */
    public static void trackDrawerTodoTimeSw(View view, String type, boolean highlighted) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("type", type);
        baseParams.put("style", Integer.valueOf(highlighted ? 1 : 2));
        ToastManager.trackDurationWithProvider(view, "ibt_gd_home_drawer_todo_time_sw", baseParams, true, () -> buildTodoTimeParams());
    }

    private static Map buildTodoTimeParams() {
        HashMap params = new HashMap();
        params.put("status", BottomSheetPresenter.currentStateName());
        return params;
    }

    /**
     * Unlike the view-based drawer methods, status is read immediately and sent in the same map,
     * so it reflects the sheet state at the moment of the call.
     */
    public static void trackDrawerTodoCk(String type, boolean highlighted) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("status", BottomSheetPresenter.currentStateName());
        baseParams.put("type", type);
        baseParams.put("style", Integer.valueOf(highlighted ? 1 : 2));
        OmegaSDKAdapter.trackEvent("ibt_gd_home_drawer_todo_ck", baseParams);
    }

    /**
     * A new map is built on every call, so callers can add or overwrite keys without affecting one
     * another; home_version is re-read from PageTypes each time rather than cached.
     */
    public static HashMap<String, Object> buildBaseParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pub_page", "home");
        params.put("home_version", PageTypes.getDefaultType());
        return params;
    }

    /**
     * status comes from buildHeatmapStatus and the traffic flag becomes a string label, e.g.
     * mixed=false, mode=-1, trafficOn=true gives status separated_none and traffic_status
     * traffic_on.
     */
    public static void trackHeatmapSw(boolean mixed, int mode, boolean trafficOn) {
        Map baseParams = buildBaseParams();
        baseParams.put("status", buildHeatmapStatus(mixed, mode));
        baseParams.put("traffic_status", trafficOn ? "traffic_on" : "traffic_off");
        OmegaSDKAdapter.trackEvent("ibt_gd_home_heatmap_sw", baseParams);
    }

    // Maps the heatmap mode to its status label; -1 means no mode selected.
    private static String buildHeatmapStatus(boolean mixed, int mode) {
        // The mixed flag is consulted only when mode is -1; for any other mode it is ignored.
        // Examples: mode 1 gives separated_trip, mode 4 gives mixed_only_trip, mode -1 with
        // mixed=true gives mixed_none.
        if (mode != -1) {
            String status = "separated_trip";
            // Modes 0 and 1 fall through and keep the default separated_trip.
            if (!(mode == 0 || mode == 1)) {
                if (mode == 2) {
                    status = "mixed_only_fare";
                } else if (mode == 4) {
                    status = "mixed_only_trip";
                } else if (mode == 6) {
                    status = "mixed_fare_trip";
                } else {
                    // Any mode not listed, such as 3 or 5, yields an empty string rather than
                    // null.
                    status = "";
                }
            }
            return status;
        } else if (mixed) {
            return "mixed_none";
        } else {
            return "separated_none";
        }
    }

    public static void trackCurrentPositionBtnCk() {
        OmegaSDKAdapter.trackEvent("gd_home_btn_ck_currentposition", buildBaseParams());
    }

    public static void trackCurrentPositionBtnSw() {
        OmegaSDKAdapter.trackEvent("ibt_gd_home_currentposition_btn_sw", buildBaseParams());
    }

    /**
     * manualChange is sent as given, boxed as an Integer, with no range check.
     */
    public static void trackBottomSheetSw(String lastStatus, String showStatus, int manualChange) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("last_status", lastStatus);
        baseParams.put("show_status", showStatus);
        baseParams.put("is_manual_change", Integer.valueOf(manualChange));
        OmegaSDKAdapter.trackEvent("ibt_gd_home_bottomsheet_sw", baseParams);
    }

    /**
     * The duration is measured by the caller; this method does no timing and sends it as a Long
     * under omg_expose_duration.
     */
    public static void trackBottomSheetTimeSw(String status, long duration) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("status", status);
        baseParams.put("omg_expose_duration", Long.valueOf(duration));
        OmegaSDKAdapter.trackEvent("ibt_gd_home_bottomsheet_time_sw", baseParams);
    }

    public static void trackProfileCk() {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("tab", "homepage");
        OmegaSDKAdapter.trackEvent("gd_home_ck_profile", baseParams);
    }

    public static void trackStarcarBtnSw() {
        OmegaSDKAdapter.trackEvent("ibt_gd_home_starcar_btn_sw", buildBaseParams());
    }

    public static void trackDailyRewardAmountIconCk(boolean closed) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("status", closed ? "close" : "open");
        OmegaSDKAdapter.trackEvent("ibt_gd_home_daily_reward_amount_icon_ck", baseParams);
    }

    /**
     * The caller's provider is passed through unchanged alongside the base keys, so any extra
     * values come entirely from it.
     */
    public static void trackDailyRewardSw(View view, ExposureTracker.ParamsProvider paramsProvider) {
        ToastManager.trackExposure(view, "ibt_gd_home_daily_reward_sw", buildBaseParams(), paramsProvider);
    }

    /**
     * Same keys and handling as trackBottomSheetTimeSw; only the event name differs.
     */
    public static void trackRewardCardTimeSw(String status, long duration) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("status", status);
        baseParams.put("omg_expose_duration", Long.valueOf(duration));
        OmegaSDKAdapter.trackEvent("ibt_gd_home_earning_reward_card_time_sw", baseParams);
    }

    public static void trackRewardCardOpenSw() {
        OmegaSDKAdapter.trackEvent("ibt_gd_home_earning_reward_card_open_sw", buildBaseParams());
    }

    /**
     * Sends the same keys as trackMapAllIconCk; only the event name differs.
     */
    public static void trackMapAllIconSw(int pos, int menuId, String link) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", Integer.valueOf(pos));
        baseParams.put("menu_id", Integer.valueOf(menuId));
        baseParams.put("link", link);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_map_all_icon_sw", baseParams);
    }

    public static void trackMapAllIconCk(int pos, int menuId, String link) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", Integer.valueOf(pos));
        baseParams.put("menu_id", Integer.valueOf(menuId));
        baseParams.put("link", link);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_map_all_icon_ck", baseParams);
    }

    /**
     * item_id is sent as an Integer here, while trackEarningCardSettingSaveBtnCk sends item_id as
     * a String.
     */
    public static void trackEarningCardIconCk(int itemId, int pos, String url) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("item_id", Integer.valueOf(itemId));
        baseParams.put("pos", Integer.valueOf(pos));
        baseParams.put("url", url);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_earning_dashborad_card_icon_ck", baseParams);
    }

    public static void trackEarningCloseCk(String status) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("status", status);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_earning_close_ck", baseParams);
    }

    public static void trackEarningCardSw(View view, ExposureTracker.ParamsProvider paramsProvider) {
        ToastManager.trackExposure(view, "ibt_gd_home_earning_dashborad_card_sw", buildBaseParams(), paramsProvider);
    }

    public static void trackEarningCardSettingsBtnCk() {
        OmegaSDKAdapter.trackEvent("ibt_gd_home_earning_dashborad_card_settings_btn_ck", buildBaseParams());
    }

    public static void trackEarningCardEarningsBtnCk() {
        OmegaSDKAdapter.trackEvent("ibt_gd_home_earning_dashborad_card_earnings_btn_ck", buildBaseParams());
    }

    /**
     * itemId is put as given, so a null itemId is sent as a null value.
     */
    public static void trackEarningCardSettingSaveBtnCk(String itemId) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("item_id", itemId);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_earning_dashborad_card_setting_page_save_btn_ck", baseParams);
    }

    /**
     * Duration tracking runs through ToastManager with the view and the base keys only.
     */
    public static void trackViewTimeSw(View view) {
        ToastManager.trackDuration(view, "ibt_gd_home_view_time_sw", buildBaseParams());
    }

    public static void trackInfomallPageSw() {
        OmegaSDKAdapter.trackEvent("ibt_gd_home_infomall_page_sw", buildBaseParams());
    }

    public static void trackInfomallPageTimeSw(View view) {
        ToastManager.trackDuration(view, "ibt_gd_home_infomall_page_time_sw", buildBaseParams());
    }

    /**
     * Uses trackDurationWithFlag with false; trackNotificationTimeSw uses the same method with
     * true.
     */
    public static void trackEarningHideTimeSw(View view) {
        ToastManager.trackDurationWithFlag(view, "ibt_gd_home_earning_hide_time_sw", buildBaseParams(), false);
    }

    /**
     * The keys are the capitalized ID and Type; map keys are case-sensitive, so these are distinct
     * from the lowercase id and type used by other methods.
     */
    public static void trackWithinMessageShow(String pos, String id, String type) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        baseParams.put("ID", id);
        baseParams.put("Type", type);
        OmegaSDKAdapter.trackEvent("gd_WithinMessage_Show_Home", baseParams);
    }

    /**
     * status is read from the bottom sheet at the moment of the call, as in trackDrawerTodoCk.
     */
    public static void trackDrawerRectripsCk(String type) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("status", BottomSheetPresenter.currentStateName());
        baseParams.put("type", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_drawer_rectrips_ck", baseParams);
    }

    /**
     * The caller's provider is forwarded as is; the exposure call itself adds only the base keys.
     */
    public static void trackDrawerRectripsSw(View view, ExposureTracker.ParamsProvider paramsProvider) {
        ToastManager.trackExposure(view, "ibt_gd_home_drawer_rectrips_sw", buildBaseParams(), paramsProvider);
    }

    /**
     * Same provider-based duration call as trackDrawerTodoTimeSw, with the flag true, but the
     * provider comes from the caller.
     */
    public static void trackDrawerRectripsTimeSw(View view, ExposureTracker.ParamsProvider paramsProvider) {
        ToastManager.trackDurationWithProvider(view, "ibt_gd_home_drawer_rectrips_time_sw", buildBaseParams(), true, paramsProvider);
    }

    /**
     * extraParams is applied last, so its entries override any same-named key set above, such as
     * last_status. extraParams must not be null, because HashMap.putAll throws
     * NullPointerException on a null map.
     */
    public static void trackAceleraHourSw(String lastStatus, String showStatus, int manualChange, Map<String, Object> extraParams) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("last_status", lastStatus);
        baseParams.put("show_status", showStatus);
        baseParams.put("is_manual_change", Integer.valueOf(manualChange));
        baseParams.putAll(extraParams);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_acelera_hour_sw", baseParams);
    }

    public static void trackAirportQueueCk(String pos) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_airport_queue_ck", baseParams);
    }

    public static void trackAirportQueueSw(String pos) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_airport_queue_sw", baseParams);
    }

    /**
     * pos is placed in the map before the duration call, so it travels with the duration event.
     */
    public static void trackAirportQueueTimeSw(View view, String pos) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        ToastManager.trackDuration(view, "ibt_gd_home_airport_queue_time_sw", baseParams);
    }

    /**
     * enabled is nullable: null leaves status out entirely, true sends 1 and false sends 0, unlike
     * the 1/2 style encoding of the drawer methods. The map starts from buildFunctionParams, so
     * function_id is always present.
     */
    public static void trackTripAssistBtnSw(Boolean enabled, int functionId) {
        HashMap<String, Object> functionParams = buildFunctionParams(functionId);
        if (enabled != null) {
            functionParams.put("status", Integer.valueOf(enabled.booleanValue() ? 1 : 0));
        }
        functionParams.put("home_version", PageTypes.getDefaultType());
        OmegaSDKAdapter.trackEvent("ibt_gd_home_trip_assist_btn_sw", functionParams);
    }

    public static void trackTripAssistPageDestroyEx() {
        OmegaSDKAdapter.trackEvent("ibt_gd_home_trip_assist_page_destroy_ex", buildBaseParams());
    }

    public static void trackNewbieBubblesSw(String type) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("type", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_newbie_guide_bubbles_sw", baseParams);
    }

    public static void trackBubbleShown(String type) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("type", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_bubble_sw", baseParams);
    }

    public static void trackNewbieBubblesCk(String type) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("type", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_newbie_guide_bubbles_ck", baseParams);
    }

    public static void trackNewbieDistributeSw(String pos) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_newbie_guide_distribute_sw", baseParams);
    }

    public static void trackNewbieDistributeBtnCk(String type, String pos) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("type", type);
        baseParams.put("pos", pos);
        OmegaSDKAdapter.trackEvent("ibt_gd_home_newbie_guide_distribute_btn_ck", baseParams);
    }

    /**
     * Keys are applied in a fixed order: type and incentive_id, then extraParams, then the card's
     * omega points, then is_manual_change. A later source wins on a shared key, so
     * is_manual_change always comes from TopSheetStateHelper. cardEntity must not be null, since
     * it is dereferenced immediately.
     */
    public static void trackRewardCardCk(CardEntity cardEntity, HashMap<String, Object> extraParams) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("type", cardEntity.getCardType());
        baseParams.put("incentive_id", cardEntity.getRewardId());
        if (extraParams != null) {
            baseParams.putAll(extraParams);
        }
        if (cardEntity.getOmegaPoints() != null) {
            baseParams.putAll(cardEntity.getOmegaPoints());
        }
        baseParams.put("is_manual_change", TopSheetStateHelper.INSTANCE.getManualChangeFlag());
        OmegaSDKAdapter.trackEvent("ibt_gd_home_reward_card_ck", baseParams);
    }

    /**
     * Same key order and null handling as trackRewardCardCk; only the event name differs.
     */
    public static void trackRewardCardSw(CardEntity cardEntity, HashMap<String, Object> extraParams) {
        Map baseParams = buildBaseParams();
        baseParams.put("type", cardEntity.getCardType());
        baseParams.put("incentive_id", cardEntity.getRewardId());
        if (extraParams != null) {
            baseParams.putAll(extraParams);
        }
        if (cardEntity.getOmegaPoints() != null) {
            baseParams.putAll(cardEntity.getOmegaPoints());
        }
        baseParams.put("is_manual_change", TopSheetStateHelper.INSTANCE.getManualChangeFlag());
        OmegaSDKAdapter.trackEvent("ibt_gd_home_reward_card_sw", baseParams);
    }

    /**
     * Here is_manual_change is set before extraParams, so a caller-supplied is_manual_change
     * replaces the helper's flag, the reverse of the reward card methods. A null extraParams is
     * skipped.
     */
    public static void trackRewardShowSw(HashMap<String, Object> extraParams) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("is_manual_change", TopSheetStateHelper.INSTANCE.getManualChangeFlag());
        if (extraParams != null) {
            baseParams.putAll(extraParams);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_home_reward_show_sw", baseParams);
    }

    /**
     * status is an int code sent as given, boxed as an Integer.
     */
    public static void trackIncomeGoalCk(int status) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("status", Integer.valueOf(status));
        OmegaSDKAdapter.trackEvent("ibt_gd_incomeaide_incomegoal_ck", baseParams);
    }

    /**
     * Uses trackEffectiveExposure with the view; the same keys as trackMessagePushNormalSw, which
     * sends directly through trackEvent instead.
     */
    public static void trackMessagePushEffectiveSw(View view, String pos, String msgId, int type) {
        Map baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        baseParams.put("msg_id", msgId);
        baseParams.put("type", Integer.valueOf(type));
        ToastManager.trackEffectiveExposure(view, "ibt_gd_message_push_effective_sw", baseParams);
    }

    public static void trackMessagePushNormalSw(String pos, String msgId, int type) {
        Map baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        baseParams.put("msg_id", msgId);
        baseParams.put("type", Integer.valueOf(type));
        OmegaSDKAdapter.trackEvent("ibt_gd_message_push_normal_sw", baseParams);
    }

    /**
     * A null extraParams is tolerated and only the base keys are sent.
     */
    public static void trackHomepageRewardMoreCk(HashMap<String, Object> extraParams) {
        HashMap<String, Object> baseParams = buildBaseParams();
        if (extraParams != null) {
            baseParams.putAll(extraParams);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_homepagereward_more_ck", baseParams);
    }

    /**
     * extraParams is not null-checked here and must be non-null, or putAll throws.
     */
    public static void trackNewDrvCampRewardMoreCk(HashMap<String, Object> extraParams) {
        Map baseParams = buildBaseParams();
        baseParams.putAll(extraParams);
        OmegaSDKAdapter.trackEvent("ibt_gd_homepagereward_newdrvcamp_more_ck", baseParams);
    }

    /**
     * Starts from an empty map, not buildBaseParams, so pub_page and home_version are sent only if
     * the caller includes them.
     */
    public static void trackHandbookSw(HashMap<String, Object> extraParams) {
        Map params = new HashMap();
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_newdrvcamp_home_handbook_sw", params);
    }

    /**
     * Same empty-map start and null handling as trackHandbookSw.
     */
    public static void trackHandbookCk(HashMap<String, Object> extraParams) {
        Map params = new HashMap();
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_newdrvcamp_home_handbook_ck", params);
    }

    /**
     * Uses the lowercase id key, unlike trackWithinMessageShow, and calls trackDurationWithFlag
     * with true.
     */
    public static void trackNotificationTimeSw(View view, String pos, String id, String type) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        baseParams.put("id", id);
        baseParams.put("type", type);
        ToastManager.trackDurationWithFlag(view, "ibt_com_home_notification_time_sw", baseParams, true);
    }

    /**
     * reportTime is boxed and may be null, in which case a null value is put. extraJson is parsed
     * only when it is non-empty; TextUtils.isEmpty also covers null.
     */
    public static void trackNotificationCk(String pos, int type, String msgId, Long reportTime, String extraJson) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        baseParams.put("type", Integer.valueOf(type));
        baseParams.put("msg_id", msgId);
        baseParams.put("report_time", reportTime);
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                // Gson fills ParamsDTO by field name, e.g. {"platformId":"p1","educationId":"e1"}
                // yields platformid=p1 and educationid=e1. A missing field is put as null. Any
                // exception during parsing is swallowed and the event is still sent without these
                // two keys.
                ParamsDTO paramsDTO = GsonProvider.getGson().fromJson(extraJson, ParamsDTO.class);
                baseParams.put("platformid", paramsDTO.platformId);
                baseParams.put("educationid", paramsDTO.educationId);
            } catch (Exception e) {
            }
        }
        OmegaSDKAdapter.trackEvent("ibt_com_home_notification_ck", baseParams);
    }

    /**
     * driver_uid is read from UserSession at call time; the three governance methods share this
     * key set and differ only in event name and delivery.
     */
    public static void trackGovernanceBannerSw(String pos, int driverStatus, String governanceId) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        baseParams.put("driver_status", Integer.valueOf(driverStatus));
        baseParams.put("governance_id", governanceId);
        baseParams.put("driver_uid", UserSession.getInstance().getUserId());
        OmegaSDKAdapter.trackEvent("ibt_drv_governance_banner_sw", baseParams);
    }

    public static void trackGovernanceBannerCk(String pos, int driverStatus, String governanceId) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        baseParams.put("driver_status", Integer.valueOf(driverStatus));
        baseParams.put("governance_id", governanceId);
        baseParams.put("driver_uid", UserSession.getInstance().getUserId());
        OmegaSDKAdapter.trackEvent("ibt_drv_governance_banner_ck", baseParams);
    }

    /**
     * Same keys as the banner events, but sent through trackDuration with the view.
     */
    public static void trackGovernanceBannerTimeSw(View view, String pos, int driverStatus, String governanceId) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("pos", pos);
        baseParams.put("driver_status", Integer.valueOf(driverStatus));
        baseParams.put("governance_id", governanceId);
        baseParams.put("driver_uid", UserSession.getInstance().getUserId());
        ToastManager.trackDuration(view, "ibt_drv_governance_banner_time_sw", baseParams);
    }

    /**
     * Adds function_id to a fresh base map and returns it so callers can add more keys before
     * sending; trackTripAssistBtnSw uses it this way.
     */
    public static HashMap<String, Object> buildFunctionParams(int functionId) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("function_id", Integer.valueOf(functionId));
        return baseParams;
    }

    /**
     * Target type for the Gson parse in trackNotificationCk; the field names must match the JSON
     * keys exactly, because nothing renames them.
     */
    private static class ParamsDTO implements Serializable {
        String educationId;
        String platformId;
    }
}
