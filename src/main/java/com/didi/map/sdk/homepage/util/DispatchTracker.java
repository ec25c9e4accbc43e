/*
 * Sends analytics events through OmegaSDKAdapter.trackEvent, one static method per event, each
 * building a parameter map and passing it with a fixed event name. The recommendation, bubble and
 * card methods add driver_id, and the bubble and card ones also ticket, read from the UserSession
 * singleton at call time, so each event carries the session current when it is sent. Integer
 * styles become text labels through styleName. The two WithParams methods add their keys to a
 * caller's map; their short forms pass a new empty map.
 */
package com.didi.map.sdk.homepage.util;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.driver.proxy.UserSession;

import java.util.HashMap;
import java.util.Map;

public class DispatchTracker {

    /**
     * 奖励围栏引导展示
     */
    public static void trackRewardFenceGuideShow(String id, String stage) {
        // Keys here are the capitalized ID and Stage; both values pass through as given, and
        // HashMap accepts null for either.
        Map<String, Object> params = new HashMap<>();
        params.put("ID", id);
        params.put("Stage", stage);
        OmegaSDKAdapter.trackEvent("gd_RewardFence_Guide_Show", params);
    }

    /**
     * 标签点击日志
     */
    public static void trackRewardFenceLabelClick(String id, String stage) {
        // Same two keys as the guide-show event; only the event name differs.
        Map<String, Object> params = new HashMap<>();
        params.put("ID", id);
        params.put("Stage", stage);
        OmegaSDKAdapter.trackEvent("gd_RewardFence_Label_Click", params);
    }

    /**
     * 激励入口点击日志
     */
    public static void trackIncentivePageClick(int type) {
        Map<String, Object> params = new HashMap<>();
        // The int is autoboxed to an Integer, so it is sent as a number, not text.
        params.put("type", type);
        OmegaSDKAdapter.trackEvent("gd_home_incentivePage_ck", params);
    }

    /**
     * 推荐点按钮点击日志
     */
    public static void trackDispatchButtonClick(String recomId) {
        Map<String, Object> params = new HashMap<>();
        // driver_id is read from UserSession when the event fires, not cached, so a session change
        // between calls is reflected.
        params.put("driver_id", UserSession.getInstance().getDriverId());
        params.put("recom_id", recomId);
        OmegaSDKAdapter.trackEvent("gd_homedispatch_btn_ck", params);
    }

    /**
     * 推荐点查看按钮点击日志
     */
    public static void trackDispatchViewClick(String recomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", UserSession.getInstance().getDriverId());
        params.put("recom_id", recomId);
        OmegaSDKAdapter.trackEvent("gd_homedispatch_view_ck", params);
    }

    /**
     * 冷区, 推荐点弹层
     */
    public static void trackDispatchColdViewShow(String recomId) {
        // Same driver_id and recom_id pair as the two click events above; this and the coldzone
        // variant below differ only in event name.
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", UserSession.getInstance().getDriverId());
        params.put("recom_id", recomId);
        OmegaSDKAdapter.trackEvent("gd_homedispatch_view_sw_cold", params);
    }

    /**
     * 冷区, 推荐点弹层
     */
    public static void trackDispatchColdZoneShow(String recomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", UserSession.getInstance().getDriverId());
        params.put("recom_id", recomId);
        OmegaSDKAdapter.trackEvent("gd_homedispatch_view_sw_coldzone", params);
    }

    private static String styleName(int style) {
        // Maps 1, 2 and 3 to task_assigned, accept_task and arrive; any other int, including 0 or
        // a negative, yields the empty string, so the style key is still sent.
        switch (style) {
            case 1:
                return "task_assigned";
            case 2:
                return "accept_task";
            case 3:
                return "arrive";
            default:
                return "";
        }
    }

    public static void trackBubbleShow(String otherId, int style) {
        // A new map per call keeps each event's parameters separate from every other call.
        trackBubbleShowWithParams(otherId, style, new HashMap<String, Object>());
    }

    /**
     * 调度气泡点击
     */
    public static void trackBubbleShowWithParams(String otherId, int style, Map<String, Object> params) {
        // The caller's map is written into and then sent, so a caller key named otherid, pub_page,
        // home_version, style, ticket or driver_id is overwritten, and the caller sees these keys
        // added after return. A null map throws NullPointerException here.
        params.put("otherid", otherId);
        params.put("pub_page", "home");
        params.put("home_version", 2);
        params.put("style", styleName(style));
        params.put("ticket", UserSession.getInstance().getTicket());
        params.put("driver_id", UserSession.getInstance().getDriverId());
        // The event name ends in _ck, like the card click below; trackBubbleSwitch sends the _sw
        // form.
        OmegaSDKAdapter.trackEvent("ibt_gd_dispatch_bubble_ck", params);
    }


    /**
     * 调度气泡展示
     */
    public static void trackBubbleSwitch(String dispatchId) {
        Map<String, Object> params = new HashMap<>();
        // Keys the event by dispatch_id rather than otherid and sends neither style nor
        // home_version.
        params.put("dispatch_id", dispatchId);
        params.put("pub_page", "home");
        params.put("ticket", UserSession.getInstance().getTicket());
        params.put("driver_id", UserSession.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent("ibt_gd_dispatch_bubble_sw", params);
    }

    public static void trackCardShow(String otherId, String type) {
        // Delegates with a fresh map, like trackBubbleShow.
        trackCardShowWithParams(otherId, type, new HashMap<String, Object>());
    }

    /**
     * 调度卡片点击
     */
    public static void trackCardShowWithParams(String otherId, String type, Map<String, Object> params) {
        params.put("pub_page", "home");
        params.put("home_version", 2);
        params.put("otherid", otherId);
        params.put("ticket", UserSession.getInstance().getTicket());
        params.put("driver_id", UserSession.getInstance().getDriverId());
        // type is sent as the caller's raw string; no styleName mapping is applied, unlike the
        // other card methods.
        params.put("type", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_dispatch_card_ck", params);
    }

    /**
     * 调度卡片 - 关闭点击
     */
    public static void trackCardCloseClick(String otherId, int style) {
        // This, the detail-click and the switch method build the same six keys; only the event
        // name differs, so keeping them in step means editing all three.
        Map<String, Object> params = new HashMap<>();
        params.put("otherid", otherId);
        params.put("pub_page", "home");
        params.put("home_version", 2);
        params.put("style", styleName(style));
        params.put("ticket", UserSession.getInstance().getTicket());
        params.put("driver_id", UserSession.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent("ibt_gd_dispatch_card_close_ck", params);
    }

    /**
     * 调度卡片 - 详情点击
     */
    public static void trackCardDetailClick(String otherId, int style) {
        Map<String, Object> params = new HashMap<>();
        params.put("otherid", otherId);
        params.put("pub_page", "home");
        params.put("home_version", 2);
        params.put("style", styleName(style));
        params.put("ticket", UserSession.getInstance().getTicket());
        params.put("driver_id", UserSession.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent("ibt_gd_dispatch_card_detail_ck", params);
    }

    /**
     * 调度卡片 - 展示
     */
    public static void trackCardSwitch(String otherId, int style) {
        Map<String, Object> params = new HashMap<>();
        params.put("otherid", otherId);
        params.put("style", styleName(style));
        params.put("pub_page", "home");
        params.put("home_version", 2);
        params.put("ticket", UserSession.getInstance().getTicket());
        params.put("driver_id", UserSession.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent("ibt_gd_dispatch_card_sw", params);
    }

    /**
     * 按时计算引导面板 - 展示
     */
    public static void trackInstructionShow(String otherId) {
        // The paybyhour events use k, v and tab with otherid; no driver_id or ticket is attached.
        Map<String, Object> params = new HashMap<>();
        params.put("k", "show");
        params.put("v", "instruction");
        params.put("tab", "homepage");
        params.put("otherid", otherId);
        OmegaSDKAdapter.trackEvent("ibt_gd_paybyhour_instruction_sw", params);
    }

    /**
     * 按时计算引导面板 - 点击
     */
    public static void trackInstructionClick(String otherId) {
        Map<String, Object> params = new HashMap<>();
        params.put("k", "click");
        params.put("v", "instruction");
        params.put("tab", "homepage");
        params.put("otherid", otherId);
        OmegaSDKAdapter.trackEvent("ibt_gd_paybyhour_instruction_ck", params);
    }

    /**
     * 按时计算引导面板 - 导航点击
     */
    public static void trackInstructionNaviClick(String otherId) {
        // k=click with v=navi is also sent by trackInNaviNaviClick; the event name is the only
        // field telling the two panels apart.
        Map<String, Object> params = new HashMap<>();
        params.put("k", "click");
        params.put("v", "navi");
        params.put("tab", "homepage");
        params.put("otherid", otherId);
        OmegaSDKAdapter.trackEvent("ibt_gd_paybyhour_instruction_navi_ck", params);
    }

    /**
     * 按时计算中面板 - 展示
     */
    public static void trackInNaviShow(String otherId) {
        Map<String, Object> params = new HashMap<>();
        params.put("k", "show");
        params.put("v", "innavi");
        params.put("tab", "homepage");
        params.put("otherid", otherId);
        OmegaSDKAdapter.trackEvent("ibt_gd_paybyhour_innavi_sw", params);
    }

    /**
     * 按时计算中面板 - 关闭
     */
    public static void trackInNaviCloseClick(String otherId) {
        Map<String, Object> params = new HashMap<>();
        // v is close here, a value no other panel event sends.
        params.put("k", "click");
        params.put("v", "close");
        params.put("tab", "homepage");
        params.put("otherid", otherId);
        OmegaSDKAdapter.trackEvent("ibt_gd_paybyhour_innavi_close_ck", params);
    }

    /**
     * 按时计算中面板 - 导航点击
     */
    public static void trackInNaviNaviClick(String otherId) {
        Map<String, Object> params = new HashMap<>();
        params.put("k", "click");
        params.put("v", "navi");
        params.put("tab", "homepage");
        params.put("otherid", otherId);
        OmegaSDKAdapter.trackEvent("ibt_gd_paybyhour_innavi_navi_ck", params);
    }

}
