/*
 * Gson model for the deal rate and assigned-order rejection data of a response. The top-level
 * fields give the rate, its show flag, the rejection count and their texts. Nested classes split
 * the rejection result into alarm, header, rate and button blocks, and ButtonInfo2 is used both at
 * the top level and inside RejectResult.
 */
package com.didichuxing.driver.soltetix.orderpage.pojo;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import ordermodel.RejectMessage;

import java.util.List;

public class NAssignDealRate extends NBaseResponse {

    /**
     * A fixed serialVersionUID keeps Java-serialized copies readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5151102L;

    /**
     * 班内成单率
     */
    @SerializedName("deal_rate")
    public int mDealRate;

    /**
     * 是否需要显示成单率
     */
    @SerializedName("is_show_rate")
    public int mShowRateFlag;

    /**
     * 指派订单拒绝数
     */
    @SerializedName("reject_deal_rate")
    public int mRejectDealRate;

    /**
     * 指派订单拒绝数标题
     */
    @SerializedName("today_assign_reject_num")
    public String mRejectTitle;

    /**
     * 指派订单拒绝描述
     */
    @SerializedName("exchange_text")
    public String mRejectDes;

    /**
     * 指派订单拒绝原因
     */
    @SerializedName("reject_msg")
    public RejectMessage rejectMsg;

    /**
     * Stays null when the response has no reject_result object.
     */
    @SerializedName("reject_result")
    public RejectResult rejectResult;

    @SerializedName("completion_rate_text")
    public String completionRateText;

    /**
     * Same ButtonInfo2 shape as RejectResult.buttonInfo, read from this object's own button_info
     * key.
     */
    @SerializedName("button_info")
    public ButtonInfo2 buttonInfo;

    /**
     * When the JSON has no duty key, the initializer keeps 1, so a missing value reads as on
     * schedule.
     */
    @SerializedName("duty")
    public int duty = 1; // 是否在排班 1：排班 0：非排班

    /**
     * Snake_case field name, unlike its neighbours; the annotation maps it to the same key.
     */
    @SerializedName("reject_dangerous_order_msg")
    public String reject_dangerous_order_msg; // 拒接的消息提示


    /**
     * Missing ints decode as 0, which per the field comments means a close button with no
     * countdown shown.
     */
    public static class ButtonInfo2 {

        /**
         * 倒计时秒
         */
        @SerializedName("countdown_time")
        public int countdownTime;

        /**
         * 按钮类型 0：关闭按钮  1：倒计时
         */
        @SerializedName("type")
        public int type;

        /**
         * 是否展示倒计时 0: 不展示  1：展示
         */
        @SerializedName("is_countdown")
        public int isCountdown;

        /**
         * 关闭按钮
         */
        @SerializedName("btn_off")
        public String btnOff;

        /**
         * 确定按钮
         */
        @SerializedName("btn_confirm")
        public String btnConfirm;
    }


    /**
     * Groups the blocks under reject_result; any block absent from the JSON stays null, so each
     * must be checked before use.
     */
    public static class RejectResult {

        @SerializedName("alarm_info")
        public AlarmInfo alarmInfo;

        @SerializedName("button_info")
        public ButtonInfo2 buttonInfo;

        @SerializedName("header_info")
        public HeaderInfo headerInfo;

        @SerializedName("rate_info")
        public RateInfo rateInfo;

        /**
         * Colors are kept as received, with a separate value for the dark background.
         */
        public static class AlarmInfo {

            @SerializedName("background_color")
            public String bgColor;

            @SerializedName("background_dark_color")
            public String bgDarkColor;

            @SerializedName("content")
            public String content;

            @SerializedName("title")
            public String title;
        }

        /**
         * rate is a string here, unlike the int mDealRate at the top level.
         */
        public static class RateInfo {

            /**
             * 权益
             */
            @SerializedName("benefit")
            public List<String> benefit;

            @SerializedName("rate")
            public String rate;

            /**
             * 成单率状态
             */
            @SerializedName("rate_status")
            public String rateStatus;

            @SerializedName("title")
            public String title;
        }

        /**
         * Title and content text shown at the head of the rejection result.
         */
        public static class HeaderInfo {

            @SerializedName("content")
            public String content;

            @SerializedName("title")
            public String title;
        }
    }


}
