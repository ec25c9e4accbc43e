/*
 * Stores driver-side settings, counters and guide flags in the "im_config_preferences" store
 * inherited from ImConfigPreferences, through one lazily created instance from getInstance2. Many
 * keys end with the user id, phone, driver id or uid, so each account keeps its own values, and
 * readers return the default when that identifier is empty. Some setters call edit... methods and
 * leave apply to the caller, as clearAccount and clearVoiceSettings do by calling apply after
 * them; others call put... methods. The order-background notice keeps a colon-joined list of the
 * days it was shown, capped by an experiment parameter.
 */
package melbeza;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;
import com.didiglobal.driver.util.ViewTextUtils;

import app.order.phoneprotect.DateUtils2;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import tech.alsanix.adapter.GsonHolder;

import app.driver.proxy.UserSession;
import app.tracking2.SharedPrefs;

import driver.support.TimeUtils;

public class DriverPreferences extends ImConfigPreferences {

    /////////////////////////////////////////////////////////////////////////
    // 键定义
    /////////////////////////////////////////////////////////////////////////
    private static final String PREF_LOCAL_NOTICE_PUSH_TYPE = "home_page_driver_queue_push_type";
    private static final String PREF_LOCAL_NOTICE_PUSH_MSG = "home_page_driver_queue_push_msg";
    /**
     * Built once, when the class is initialised, from the user id the session holds at that
     * moment; a later change of user does not rebuild it.
     */
    public static final String onlineChangeTipsPrefix = "OnlineChange_tips_" + UserSession.getInstance().getUserId();

    private static DriverPreferences instance2;

    /**
     * Returns the experiment's "notice" parameter (itself defaulting to 7) when the toggle allows
     * it, and 7 otherwise.
     */
    private int getOrderBackgroundNoticeLimit() {
        ExperimentResult experimentResult = ExperimentManager.getToggle("global_android_driver_order_bg_notice", true);
        if (experimentResult != null && experimentResult.isAllow()) {
            return experimentResult.getExperiment().getParam("notice", 7).intValue();
        }
        return 7;
    }

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized DriverPreferences getInstance2() {
        if (instance2 == null) {
            instance2 = new DriverPreferences();
        }
        return instance2;
    }

    private DriverPreferences() {}

    /** Keeps whether the driver is online, where the start and the home page read it. */
    public void setOnline(boolean online) {
        SharedPrefs.putBoolean("app_visit_info", "driver_online_status", online);
    }

    @Override
    protected String getPreferenceName() {
        return "im_config_preferences";
    }

    /**
     * 更新订单后台弹层次数及日期
     */
    public void updateBackgroundNoticeDate() {
        // Appends today's yyyy-MM-dd date to the stored colon-separated history, or starts the
        // history with it when none exists. A history "A" becomes "A:today".
        String currentDate = TimeUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
        String old = getString("flag_order_background_notice", null);
        String newData = null == old ? currentDate : old + ":" + currentDate;
        putString("flag_order_background_notice", newData);
    }

    /**
     * 获取本地缓存push 推送消息 {type,content}
     */
    public Pair<Integer, String> getQueuePushInfo() {
        // Needs both a positive type and a non-blank message; the unset default -1, a type of 0 or
        // a blank message gives null.
        int pushType = getInt(PREF_LOCAL_NOTICE_PUSH_TYPE, -1);
        String pushMessage = getString(PREF_LOCAL_NOTICE_PUSH_MSG, null);
        if (pushType <= 0 || ViewTextUtils.isBlank(pushMessage)) {
            return null;
        }
        return new Pair<>(pushType, pushMessage);
    }

    public int getTodoUnfinishedCount() {
        final int DEFAULT_SIZE = 0;
        // The key ends with the user id, so counts are kept per user; an empty id returns 0
        // without reading.
        String userId = UserSession.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            return getInt("homepage_todo_unfinished_count" + userId, DEFAULT_SIZE);
        }
        return DEFAULT_SIZE;
    }

    @NonNull
    public DIndexInfoData.HeatMapInfo getDIndexHeatMapConfig() {
        // The key ends with the uid, so each driver keeps their own last heat map config.
        String driverId = String.valueOf(getUid2());
        String key = "global_driver_d_index_last_heat_map_config_" + driverId;
        String configJson = getString(key, null);
        // An empty string, a parse exception or a config failing isMapConfigValid each return
        // HeatMapInfo.getInstance() instead.
        if (TextUtils.isEmpty(configJson)) {
            return DIndexInfoData.HeatMapInfo.getInstance();
        }
        try {
            DIndexInfoData.HeatMapInfo heatMapInfo = GsonProvider.getGson().fromJson(configJson, DIndexInfoData.HeatMapInfo.class);
            if (heatMapInfo != null && heatMapInfo.isMapConfigValid()) {
                return heatMapInfo;
            } else {
                return DIndexInfoData.HeatMapInfo.getInstance();
            }
        } catch (Exception e) {
            return DIndexInfoData.HeatMapInfo.getInstance();
        }
    }

    public boolean isDriverSettingGuideShown() {
        // Keyed by the driver id from the shared instance, the same key
        // markDriverSettingGuideShown writes.
        return getBoolean("driver_setting_guide_shown_" + getInstance2().getDriverId(), false);
    }

    public int getLocalUnreadMsgCount() {
        final int DEFAULT_SIZE = 0;
        // Keyed by phone rather than user id; an empty phone returns 0.
        String phone = UserSession.getInstance().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            return getInt("local_driver_unread_msg_prefix" + phone, DEFAULT_SIZE);
        }
        return DEFAULT_SIZE;
    }

    public int getMessageCenterUnreadCount() {
        final int DEFAULT_SIZE = 0;
        String userId = UserSession.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            return getInt("message_center_v2_unread_num" + userId, DEFAULT_SIZE);
        }
        return DEFAULT_SIZE;
    }

    public boolean shouldShowOrderBackgroundNotice() {
        String time = getString("flag_order_background_notice", null);
        // Allows at most one notice per day: if today's date is already in the history, the answer
        // is false. Otherwise the entry count must stay below the cap. With a cap of 7, "d1:d2:d3"
        // splits into 3 entries, so the answer is true; with seven entries it is false.
        if (null != time && time.contains(TimeUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            return false;
        }
        int len = null != time ? time.split(":").length : 0;
        return len < getOrderBackgroundNoticeLimit();
    }

    @Override
    public void clearVoiceSettings() {
        // setDnsPushIp(null) also zeroes DNSPushTime. The log flag goes back to 1 and the other
        // values to empty, 0 or false. All are edit calls, and one apply follows at the end.
        setDayInfo(null);
        setDayInfoTime(0);
        setSignFlag(false);
        setDnsPushIp(null);
        setLogEnable(1);
        setNavOn(false);
        setVoiceTtsSwitch(false);
        apply();
    }

    public boolean isMainFloatViewGuideExpired() {
        final int INTERVAL = 7;//冷却策略:7天
        //计算间隔日期
        long opTime = getLong("flag_main_float_view_guide_opt", 0);
        // opTime defaults to 0 (the epoch) when the guide was never marked, which gives a large
        // gap, so it counts as expired. Math.abs also counts a mark 7 or more days in the future
        // as expired.
        int days = DateUtils2.daysBetweenMillis(opTime, System.currentTimeMillis());
        return Math.abs(days) >= INTERVAL;//时间超过了7天，返回true
    }

    @Override
    public void clearAccount(boolean all) {
        // Clears the token and ticket and sets the driver id to "0". The unread count is reset
        // only if the session still has a phone. One apply follows; with all true the voice
        // settings are cleared too and applied by their own call.
        commitUserToken(null);
        commitDriverTicket(null);
        commitDriverId("0");
        setLocalUnreadMsgCount(0);

        setReceiveNewAnnounce(false);
        apply();
        if (all) {
            clearVoiceSettings();
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // get set 方法区域
    /////////////////////////////////////////////////////////////////////////

    public void setDnsPushIp(String dnsPushIp) {
        // A blank IP also zeroes DNSPushTime, while a non-blank one stamps it with the current
        // time.
        editString("DNSPushIp", dnsPushIp);
        if (ViewTextUtils.isBlank(dnsPushIp)) {
            editLong("DNSPushTime", 0);
        } else {
            editLong("DNSPushTime", TimeUtils.now());
        }
    }

    /**
     * 设置push里面提醒内容
     */
    public void setQueuePushInfo(int pushType, String message) {
        // Calls apply itself, unlike edit-based setters such as setDayInfo that leave apply to the
        // caller.
        editInt(PREF_LOCAL_NOTICE_PUSH_TYPE, pushType);
        editString(PREF_LOCAL_NOTICE_PUSH_MSG, message);
        apply();
    }

    /**
     * 设置待办未完成数量，负数按 0 处理
     */
    public void setTodoUnfinishedCount(int count) {
        // Negative counts are stored as 0. Nothing is written when there is no user id, and no
        // apply is called here.
        if (count < 0) {
            count = 0;
        }
        String userId = UserSession.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            editInt("homepage_todo_unfinished_count" + userId, count);
        }
    }


    public void markDriverSettingGuideShown() {
        String driverId = getInstance2().getDriverId();
        putBoolean("driver_setting_guide_shown_" + driverId, true);
        // 同时写入 flutter 侧读取的键
        putBoolean("flutter.driver_setting_guide_showed_" + driverId, true);
    }

    /**
     * Uses the same key and clamping as setLocalUnreadMsgCount but writes with putInt instead of
     * editInt.
     */
    public void updateLocalUnreadMsgCount(int count) {
        if (count < 0) {
            count = 0;
        }
        String phone = UserSession.getInstance().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            putInt("local_driver_unread_msg_prefix" + phone, count);
        }
    }

    public void setLocalUnreadMsgCount(int count) {
        if (count < 0) {
            count = 0;
        }
        String phone = UserSession.getInstance().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            editInt("local_driver_unread_msg_prefix" + phone, count);
        }
    }

    @Override
    public void setVoiceAssistanceEnabled(boolean enable) {
        putBoolean("voice_assistance_setting", enable);
    }

    public void markMainFloatViewGuide() {
        // Stores the current time as the start of the 7-day wait that isMainFloatViewGuideExpired
        // checks.
        putLong("flag_main_float_view_guide_opt", System.currentTimeMillis());
    }

    public boolean isFlagSet(String flag) {
        return getBoolean(flag, false);
    }

    public String getAppEventType() {
        // Returns "first_open" until setAppEventType stores another type.
        return getString("appEventType", "first_open");
    }

    public boolean hasShownFleetPhoneGuide() {
        return getBoolean("has_shown_fleet_phone_guide_view", false);
    }

    public int getMainTabIndex() {
        return getInt("main_tab_current_index", 0);
    }

    public long getNotificationStatusTrackTime() {
        return getLong("notification_status_track_time", 0);
    }

    public long getStartAppTimestamp() {
        return getLong("start_app_timestamp", 0);
    }

    public String getSolroViaBrand() {
        return getString("open_ride_brand", "");
    }

    @Override
    public boolean isVoiceAssistanceOn() {
        return getBoolean("voice_assistance_setting", false);
    }

    public boolean isDriverStateDetectGuideShown() {
        return getBoolean("driver_state_detect_guide_shown", false);
    }

    public boolean isUsingMixHeatMap() {
        return getBoolean("global_driver_is_using_mix_heat_map", false);
    }

    public void setFlag(String flag, boolean flagVal) {
        putBoolean(flag, flagVal);
    }

    public void setAppEventType(String type) {
        putString("appEventType", type);
    }

    public void setControlPanelModeButtonVisible(int visible) {
        putInt("control_pannel_mode_set_button_visible", visible);
    }

    public void setDayInfo(String jsonStr) {
        editString("day_info", jsonStr);
    }

    public void setDayInfoTime(long dayinfoTime) {
        editLong("dayinfo_time", dayinfoTime);
    }

    public void setFleetPhoneGuideShown(boolean shown) {
        putBoolean("has_shown_fleet_phone_guide_view", shown);
    }

    public void setReceiveNewAnnounce(boolean isReceive) {
        editBoolean("is_receive_new_announce", isReceive);
    }

    public void saveDIndexHeatMapConfig(@NonNull DIndexInfoData.HeatMapInfo heatMapInfo) {
        // Uses the same uid-based key as getDIndexHeatMapConfig, so the next read returns this
        // config if it passes isMapConfigValid.
        String key = "global_driver_d_index_last_heat_map_config_" + getUid2();
        String configJson = GsonHolder.getGson().toJson(heatMapInfo);
        putString(key, configJson);
    }

    public void setLogEnable(int logEnable) {
        editInt("log_enable", logEnable);
    }

    public void setNavOn(boolean navOn) {
        editBoolean("is_nav_on", navOn);
    }

    public void setNewPersonalAccountShow(boolean isNewPersonalAccountShow) {
        putBoolean("new_personal_account_show", isNewPersonalAccountShow);
    }

    public void setNotificationStatusTrackTime(long time) {
        putLong("notification_status_track_time", time);
    }

    public void setStartAppTimestamp(long timestamp) {
        putLong("start_app_timestamp", timestamp);
    }

    public void setSignFlag(boolean signFlag) {
        editBoolean("sign_flag", signFlag);
    }

    public void setUsingMixHeatMap(boolean usingMixHeatMap) {
        putBoolean("global_driver_is_using_mix_heat_map", usingMixHeatMap);
    }
}
