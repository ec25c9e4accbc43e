/*
 * Gson-mapped response describing the safety bubble and the tools behind it. It holds the display
 * flag, recommendation text and button status, plus blocks for dashcam, settings, sharing,
 * emergency numbers, live monitoring and voice recording. Integer flags use 1 for shown or on.
 * Absent JSON ints stay 0 and absent blocks stay null, which BubbleButtonState turns into hidden
 * or default values.
 */
package com.didiglobal.safetyToolkit.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;

public class DBubbleButtonData extends NBaseResponse {

    //气泡按钮是否显示
    @SerializedName("display")
    public int display;
    //推荐语
    @SerializedName("recommend")
    public String recommend;
    /**
     * An absent block reads as status 1 through BubbleButtonState.
     */
    @SerializedName("button")
    public ButtonBean button;
    /**
     * Dashcam checks pass only when this block's display value is 1.
     */
    @SerializedName("dashcam")
    public DashcamBean dashcam;
    /**
     * A shareChannel of 0 is treated as the default channel.
     */
    @SerializedName("setting")
    public SettingBean setting;
    @SerializedName("share")
    public ShareBean share;
    /**
     * Both emergency numbers use PhoneInfo and are offered only when their display value is 1.
     */
    @SerializedName("emergency_call")
    public PhoneInfo emergencyCall;
    @SerializedName("emergency_hotline")
    public PhoneInfo emergencyHotline;
    /**
     * Read only through null-guarded checks, so a missing block hides the monitor menu.
     */
    @SerializedName("rt_monitor")
    public MonitorBean monitorBean;
    @SerializedName("record_voice")
    public RecordVoiceBean recordVoiceBean;

    // 录音工具
    public static class RecordVoiceBean implements Serializable {

        // 是否展示录音
        @SerializedName("display")
        public int display;
        // 开启录音功能订单状态
        @SerializedName("can_start_order_status")
        public int[] canStartOrderStatus;
        // 开启录音时打开的web
        @SerializedName("law_url")
        public String lawUrl;
    }

    // 实时听单
    public static class MonitorPageBean implements Serializable {

        // 是否打开切换开关
        @SerializedName("monitor_switch")
        public int monitorSwitch;
        // 切换开关标题
        @SerializedName("monitor_switch_title")
        public String monitorSwitchTitle;
        // 标题
        @SerializedName("title")
        public String title;
        // 描述
        @SerializedName("content")
        public String content;
        // 图片
        @SerializedName("img_url")
        public String imgUrl;

        // 视图交互：是否选中
        public boolean isMonitorSwitchOn() {
            // Any value other than 1 means off.
            return monitorSwitch == 1;
        }
    }

    // 实时听单
    public static class MonitorBean implements Serializable {

        // 按钮标题
        @SerializedName("title")
        public String title;
        // 是否展示菜单，0：否，1：是
        @SerializedName("display")
        public int display;
        // 是否展示new标，0：否，1：是
        @SerializedName("is_new")
        public int isNew;
        /**
         * A null config reads as the switch being off.
         */
        @SerializedName("config")
        public MonitorPageBean pageBean;

        public boolean isDisplayed() {
            return display == 1;
        }

        public boolean isNew() {
            return isNew == 1;
        }
    }

    /**
     * 气泡按钮
     */
    public static class ButtonBean implements Serializable {

        /**
         * Values 1 through 6 select the title and icon in SFLabelViewRight, and any other value
         * falls back to the default.
         */
        @SerializedName("status")
        public int status;
    }

    /**
     * 摄像头
     */
    public static class DashcamBean implements Serializable {

        @SerializedName("display")
        public int display;
        /**
         * Status 3 marks a required install while the dashcam is displayed.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("url")
        public String url;
    }

    //安全提醒设置配置
    public static class SettingBean implements Serializable {
        @SerializedName("share_channel")
        public int shareChannel;
    }

    //一键分享配置
    public static class ShareBean implements Serializable {
        //分享按钮状态: 0-不显示，1-显示
        @SerializedName("status")
        public int status;
    }

    //配置电话
    public static class PhoneInfo implements Serializable {
        @SerializedName("phone")
        public String phone;
        @SerializedName("display")
        public int display;

        //是否显示
        public boolean isDisplayed() {
            return display == 1;
        }
    }
}
