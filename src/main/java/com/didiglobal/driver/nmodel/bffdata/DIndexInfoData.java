/*
 * Gson model for the home index response. It gathers feature flags, banners, pop-ups, ban and
 * birthday data, heat-map config and service-level data. Most nested types are plain field
 * holders. PopupButton, FaceVerifyButton and FaceVerifyPop define case-insensitive equals so two
 * pop-ups can be compared, and FaceVerifyPop's equals delegates to the two button equals methods.
 * HeatMapInfo adds a lazily built default and a validity check on its map list.
 * showSetListenModeButtonActive is initialized to 1, while the other int flags start at 0.
 */
package com.didiglobal.driver.nmodel.bffdata;

import androidx.annotation.Nullable;

import app.ban.BanInfo;

import com.didiglobal.driver.online.PopupInfo;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.Collections;
import java.util.List;

public class DIndexInfoData extends NBaseResponse {


    /**
     * 是否展示 open ride
     */
    @SerializedName("show_open_ride")
    public int showSolroVia;

    @SerializedName("open_ride_brand")
    public String solroViaBrand;

    /**
     * Null when the response has no bank_transfer_info object; the display flag itself lives in
     * BankTransferInfo.is_show.
     */
    @SerializedName("bank_transfer_info")
    public BankTransferInfo bankTransferInfo;
    /**
     * 全息地图配置
     */
    @SerializedName("heat_map")
    public HeatMapInfo heatMapInfo;

    /**
     * 司机禁制封状态
     */
    @SerializedName("driver_status_info")
    public DriverStatusInfo mDriverStatusInfo;

    /**
     * 司机生日信息
     */
    @SerializedName("driver_birth_info")
    public DriverBirthInfo drvBirthDayInfo;

    /**
     * 司机封禁信息
     */
    @SerializedName("ban_info")
    public BanInfo banInfo;


    /**
     * FaceVerifyPop defines equals over title, content and both buttons, so two pop-ups read from
     * separate responses can be checked for sameness.
     */
    @SerializedName("face_verify_pop")
    public FaceVerifyPop faceVerifyPop;

    /**
     * 通用弹窗
     */
    @SerializedName("common_popup")
    public PopupInfo commonPopup;


    /**
     * 司机管理界面分发配置标识
     */
    @SerializedName("show_fleet_management_button_active")
    public int showFleetManagementButtonActive;

    /**
     * 开启\关闭伴单模式
     */
    @SerializedName("show_set_listen_mode_button_active")
    public int showSetListenModeButtonActive = 1;

    /**
     * 首页弹窗信息
     */
    @SerializedName("popup")
    public Popup popup;

    /**
     * 首页浮窗信息
     */
    @SerializedName("floating_window")
    public FloatingWindow floating_window;
    /**
     * 是否显示精选单大厅
     */
    @SerializedName("show_selection_hall")
    public int show_selection_hall;


    /**
     * 精选单大厅是否需要车在线时才可进入
     */
    @SerializedName("is_hall_need_online")
    public int is_hall_need_online;

    /**
     * 访问主页的url
     */
    @SerializedName("redirect_url_main_page")
    public String redirect_url_main_page;
    /**
     * 服务等级比较
     */
    @SerializedName("receive_level_repair")
    public ReceiveLevelRepair receiveLevelRepair;

    /**
     * Service-level data: an int level type and the required levels carried as a single string.
     */
    public static class ReceiveLevelRepair {
        /**
         * 服务等级类型
         */
        @SerializedName("receive_level_type")
        public int receive_level_type;
        /**
         * 司机要求的服务等级
         */
        @SerializedName("driver_require_levels")
        public String driver_require_levels;
    }

    /**
     * options is a List<Object>, so Gson fills it with its generic types, such as maps for JSON
     * objects, rather than a model class.
     */
    public static class FloatingWindow {
        @SerializedName("title")
        public String title;
        @SerializedName("context")
        public String context;
        @SerializedName("icon_url")
        public String icon_url;
        @SerializedName("options")
        public List<Object> options;
    }


    /**
     * Unlike FloatingWindow, context is a string array and options are typed as PopupOption.
     */
    public static class Popup {
        @SerializedName("title")
        public String title;
        @SerializedName("context")
        public String[] context;
        @SerializedName("options")
        public List<PopupOption> options;
    }


    /**
     * One pop-up option with an int type, display text and a URL.
     */
    public static class PopupOption {
        @SerializedName("type")
        public int type;
        @SerializedName("text")
        public String text;
        @SerializedName("url")
        public String url;
    }

    /**
     * Compared by text and action, ignoring case.
     */
    public static class PopupButton {
        @SerializedName("text")
        public String text;
        @SerializedName("action")
        public String action;

        @Override
        public boolean equals(@Nullable Object obj) {

            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }

            if (obj instanceof PopupButton) {
                PopupButton button = (PopupButton) obj;
                // equalsIgnoreCase returns false for a null argument, so a missing text or action
                // on the other button makes the two unequal; "OK" and "ok" still match.
                if (!text.equalsIgnoreCase(button.text)
                        || !action.equalsIgnoreCase(button.action)) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Equal when text, action and session id match ignoring case and bizCode matches exactly.
     */
    public static class FaceVerifyButton {
        @SerializedName("text")
        public String text;
        @SerializedName("action")
        public String action;

        @SerializedName("session_id")
        public String sessionId;

        @SerializedName("biz_code")
        public int bizCode;

        @Override
        public boolean equals(@Nullable Object obj) {

            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }

            if (obj instanceof FaceVerifyButton) {
                FaceVerifyButton button = (FaceVerifyButton) obj;
                // Session ids "AbC" and "abc" with the same bizCode 3 match, but bizCode 3 against
                // 4 never does.
                if (!text.equalsIgnoreCase(button.text)
                        || !action.equalsIgnoreCase(button.action)
                        || !sessionId.equalsIgnoreCase(button.sessionId)
                        || bizCode != button.bizCode
                ) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Bank transfer entry: text, URL, an is_show int flag and a string type.
     */
    public static class BankTransferInfo {
        @SerializedName("text")
        public String text;
        @SerializedName("url")
        public String url;

        /**
         * 是否展示
         */
        @SerializedName("is_show")
        public int is_show;

        @SerializedName("type")
        public String type;
    }


    /**
     * Heat-map config: the default map id and the list of supported ids, plus a process-wide
     * fallback instance.
     */
    public static class HeatMapInfo {
        @SerializedName("default_map")
        public int defaultMap;
        @SerializedName("support_maps")
        public List<Integer> supportMapList;
        /**
         * Static, so Gson's default rules skip it; it never holds a parsed response value.
         */
        private static HeatMapInfo instance;

        /**
         * Built on the first call with default map 2 and support list [2], which passes
         * isMapConfigValid; later calls return the same object.
         */
        public static HeatMapInfo getInstance() {
            if (instance == null) {
                instance = new HeatMapInfo();
                instance.defaultMap = 2;
                // singletonList is immutable, so the fallback's support list cannot be modified.
                instance.supportMapList = Collections.singletonList(2);
            }
            return instance;
        }

        /**
         * Valid only when the list is non-empty, contains defaultMap, and every id is 0, 1 or 2.
         * Default 1 with [0,1] passes, default 2 with [1] fails the contains check, and [1,3]
         * fails on 3.
         */
        public boolean isMapConfigValid() {
            if (supportMapList == null || supportMapList.isEmpty()) {
                return false;
            }
            // contains boxes defaultMap to an Integer and compares with equals, so list values
            // match numerically.
            if (!supportMapList.contains(defaultMap)) {
                return false;
            }
            for (int supportMap : supportMapList) {
                if (supportMap != 0 && supportMap != 1 && supportMap != 2) {
                    return false;
                }
            }
            return true;
        }

    }

    /**
     * 司机被ban相关讯息
     */
    public static class DriverStatusInfo {

        /**
         * 颜色配置
         */
        @SerializedName("color")
        public int color;
        /**
         * 类型
         */
        @SerializedName("type")
        public int type;

        /**
         * Read from check_status as an int; nothing in this class interprets it.
         */
        @SerializedName("check_status")
        public int check_status;

        /**
         * 封禁状态
         */
        @SerializedName("status")
        public int status;

        /**
         * 在线状态
         */
        @SerializedName("conectar_status")
        public int conectarStatus;

        /**
         * 文案类型
         */
        @SerializedName("reason")
        public String reason;

        /**
         * 详情
         */
        @SerializedName("reason_detail")
        public String reason_detail;

        /**
         * 跳转url
         */
        @SerializedName("to")
        public String to;

        /**
         * 封禁开始时间
         */
        @SerializedName("start_lock_time")
        public String start_lock_time;

        /**
         * 封禁结束时间
         */
        @SerializedName("end_lock_time")
        public String end_lock_time;

        /**
         * 按钮跳转url
         */
        @SerializedName("button_link")
        public String button_link;

        /**
         * 跳转文本
         */
        @SerializedName("button_text")
        public String button_text;
        /**
         * Where the info came from: the ban push (IndexInfoHandler) sets 0.
         */
        public int source;
        /**
         * 间隔时间
         */
        @SerializedName("ban_time")
        public String banTime;
        /**
         * 间隔时间单位
         */
        @SerializedName("ban_time_icon")
        public int banTimeIcon;

        /**
         * 显示优先级
         */
        @SerializedName("display_priority")
        public int displayPriority;

        /**
         * 本地优先级
         */
        public int localPriorityTemp = 1;
        /**
         * 标题
         */
        @SerializedName("title")
        public String title;
        /**
         * 标题栏
         */
        @SerializedName("title_bar")
        public String title_bar;
        /**
         * 背景颜色
         */
        @SerializedName("bg_color")
        public String bgColor;
        /**
         * 点击类型
         */
        @SerializedName("click_type")
        public int click_type;

        /**
         * Prints the text, link and time strings plus color, click_type and the local priority. It
         * omits type, check_status, status, conectarStatus, source, the ban time fields,
         * displayPriority, bgColor, bgIcon, event_id and globalId.
         */
        @Override
        public String toString() {
            return "DriverStatusInfo{" +
                    "title_bar='" + title_bar + '\'' +
                    ", title='" + title + '\'' +
                    ", reason='" + reason + '\'' +
                    ", reason_detail='" + reason_detail + '\'' +
                    ", to='" + to + '\'' +
                    ", start_lock_time='" + start_lock_time + '\'' +
                    ", end_lock_time='" + end_lock_time + '\'' +
                    ", button_link='" + button_link + '\'' +
                    ", button_text='" + button_text + '\'' +
                    ", color=" + color +
                    ", click_type=" + click_type +
                    ", local_priority_temp=" + localPriorityTemp +
                    '}';
        }

        /**
         * 背景图标
         */
        @SerializedName("bg_icon")
        public int bgIcon;

        /**
         * 事件id
         */
        @SerializedName("event_id")
        public String event_id;

        /**
         * 该ban的全局唯一id
         */
        @SerializedName("global_id")
        public String globalId;
    }

    /**
     * 司机生日信息
     */
    public static class DriverBirthInfo {

        /**
         * 文案
         */
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        /**
         * The JSON keys btn_yes and btn_no fill btnOk and btnCancel.
         */
        @SerializedName("btn_yes")
        public String btnOk;
        @SerializedName("btn_no")
        public String btnCancel;


    }

    /**
     * 人脸验证弹窗
     */
    public static class FaceVerifyPop {

        /**
         * 文案
         */
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("button_close")
        public PopupButton close;
        @SerializedName("button_verify")
        public FaceVerifyButton verify;

        /**
         * Equal when title and content match ignoring case and both buttons are non-null here and
         * equal by their own equals methods.
         */
        @Override
        public boolean equals(@Nullable Object obj) {

            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }

            if (obj instanceof FaceVerifyPop) {
                FaceVerifyPop button = (FaceVerifyPop) obj;
                // A null close or verify on this object makes the result false even against an
                // identical pop-up, so such a pop-up equals only itself through the identity check
                // above.
                if (!title.equalsIgnoreCase(button.title)
                        || !content.equalsIgnoreCase(button.content)
                        || close == null
                        || !close.equals(button.close)
                        || verify == null
                        || !verify.equals(button.verify)
                ) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }

}
