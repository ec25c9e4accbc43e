/*
 * Gson model of a trip's information: top-level operation blocks (pause, stop-match, extra options
 * and other) and a list of travel groups. Each TravelDetail holds OrderInfo items, and each
 * OrderInfo joins an OrderDetail, a PassengerInfo with its pay and status blocks, a receiver, a
 * label and a payment view, plus IM and phone flags and its own Operation list. Operation is the
 * shared shape for buttons and links in ExtendOperations, OtherInfo, TravelDetail and OrderInfo.
 * travel_operations is typed List<Object>, so Gson fills it with generic maps, lists, strings,
 * numbers and booleans, not Operation objects. Every nested class is static and Serializable.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.didiglobal.driver.order.model.WayPointInfo;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 行程信息
 */
public class NTripInfoResponse extends NBaseResponse {
    /**
     * Maps serial_order_operation; an absent key leaves it null, so check it before reading title
     * or pageType.
     */
    @SerializedName("serial_order_operation")
    public PauseOrderOperation pauseOrderOperation;

    /**
     * 行程标题
     */
    @SerializedName("travel_order_title")
    public String travelTitle;

    /**
     * Stop-match button and floating-layer texts; read its flags through isShown and
     * isButtonEnabled rather than the raw ints.
     */
    @SerializedName("stop_match_operation")
    public StopMatchOperation stopMatchOperation;

    /**
     * 可选项
     */
    @SerializedName("travel_operations")
    public List<Object> travel_operations;

    /**
     * 可选额外可知业务信息
     */
    @SerializedName("extend_operations")
    public ExtendOperations extendOperation;

    /**
     * 行程组
     */
    @SerializedName("travel")
    public List<TravelDetail> travel_list;

    /**
     * Other block with its own title and Operation list, separate from extend_operations though
     * both use the Operation type.
     */
    @SerializedName("other")
    public OtherInfo other;

    /**
     * Texts for a stop-match button and its floating layer with back and confirm buttons; the two
     * int flags mean yes only when they hold 1.
     */
    public static class StopMatchOperation implements Serializable {

        /**
         * 按钮
         */
        @SerializedName("button_text")
        public String button_text;

        /**
         * 是否展示
         */
        @SerializedName("is_show")
        public int is_show;

        /**
         * 是否可点击
         */
        @SerializedName("button_enable")
        public int button_enable;

        /**
         * PFT用户引导文案
         */
        @SerializedName("pft_user_guide_text")
        public String guide_text;

        /**
         * 悬浮层标题
         */
        @SerializedName("floating_layer_title")
        public String title;

        /**
         * 悬浮层副标题
         */
        @SerializedName("floating_layer_subtitle")
        public String subtitle;

        /**
         * 悬浮层“返回”按钮
         */
        @SerializedName("floating_layer_back_button")
        public String back_button;

        /**
         * 悬浮层“确认”按钮
         */
        @SerializedName("floating_layer_confirm_button")
        public String confirm_button;

        /**
         * True only when is_show is exactly 1; 0, an absent key or any other value such as 2 gives
         * false.
         */
        public boolean isShown() {
            return is_show == 1;
        }

        /**
         * Same rule for button_enable: only 1 enables the button, so an absent key leaves it
         * disabled.
         */
        public boolean isButtonEnabled() {
            return button_enable == 1;
        }
    }

    /**
     * Pause operation block read from serial_order_operation: a title and a page type code.
     */
    public static class PauseOrderOperation implements Serializable {

        @SerializedName("title")
        public String title;

        /**
         * 页面类型
         */
        @SerializedName("page_type")
        public int pageType;
    }

    /**
     * 可选额外可知业务信息
     */
    public static class ExtendOperations implements Serializable {

        /**
         * 可选额外可知业务文案
         */
        @SerializedName("title")
        public String title;

        /**
         * 可选额外可知业务列表
         */
        @SerializedName("operations")
        public List<Operation> operations;
    }

    /**
     * 行程组
     */
    public static class TravelDetail implements Serializable {

        /**
         * 行程id
         */
        @SerializedName("travel_id")
        public String travel_id;

        /**
         * 行程组标题
         */
        @SerializedName("title")
        public String title;

        /**
         * Orders in this travel group, each an OrderInfo; null when the key is absent.
         */
        @SerializedName("order_list")
        public List<OrderInfo> order_list;

        /**
         * 拼取消操作
         */
        @SerializedName("cancel_carpool")
        public Operation cancel_carpool;

        /**
         * 标题样式
         */
        @SerializedName("title_style")
        public int title_style;
    }

    /**
     * 可选项
     */
    public static class Operation implements Serializable {

        /**
         * 可选项标题
         */
        @SerializedName("title")
        public String title;

        /**
         * 可选副标题
         */
        @SerializedName("sub_title")
        public String sub_title;

        /**
         * 可选url
         */
        @SerializedName("url")
        public String url;

        /**
         * 可选页面类型
         */
        @SerializedName("page_type")
        public int page_type;

        /**
         * 可选ID
         */
        @SerializedName("event_id")
        public String event_id;

        /**
         * 置灰
         */
        @SerializedName("disabled")
        public boolean disabled;

        /**
         * Button style in the serving and pre-cancel dialogs (1, 2 or 3)
         */
        @SerializedName("show_type")
        public int showType;

        /**
         * Button kind reported when the dialog button is tapped
         */
        @SerializedName("btn_type")
        public int btnType;
    }

    /**
     * 附加信息
     */
    public static class OtherInfo implements Serializable {

        /**
         * 可选选项列表
         */
        @SerializedName("operations")
        public List<Operation> operations;

        /**
         * 可选标题
         */
        @SerializedName("title")
        public String title;
    }

    /**
     * 行程中单条订单组
     */
    public static class OrderInfo implements Serializable {

        /**
         * 接收方标签
         */
        @SerializedName("receiver_info")
        public ReceiverInfo receiver;

        /**
         * 订单信息
         */
        @SerializedName("order_detail")
        public OrderDetail order_detail;

        /**
         * 乘客信息
         */
        @SerializedName("passenger")
        public PassengerInfo passenger;

        /**
         * IM key string; show_im and show_phone below are separate plain booleans.
         */
        @SerializedName("im_key")
        public String im_key;

        /**
         * Plain boolean, so an absent show_im reads as false, as does show_phone.
         */
        @SerializedName("show_im")
        public boolean show_im;

        @SerializedName("show_phone")
        public boolean show_phone;

        /**
         * Per-order buttons in the shared Operation shape, separate from the travel-level lists.
         */
        @SerializedName("operations")
        public List<Operation> operations;

        /**
         * Plain boolean flag, false when in_service is absent from the JSON.
         */
        @SerializedName("in_service")
        public boolean in_service;

        /**
         * 订单label
         */
        @SerializedName("label_info")
        public OrderLabelInfo labelInfo;

        /**
         * Payment badge with text, background and font colors and an icon.
         */
        @SerializedName("payment_view")
        public PayMentView payMentView;

        /**
         * Voice call session id string, mapped from voip_session_id.
         */
        @SerializedName("voip_session_id")
        public String voipSessionId;
    }

    /**
     * Payment badge styling; all four fields are strings, including the two colors, and this class
     * does not parse them.
     */
    public static class PayMentView implements Serializable {
        /**
         * 付款字段
         */
        @SerializedName("pay_text")
        public String pay_text;

        /**
         * 背景颜色
         */
        @SerializedName("background_color")
        public String background_color;

        /**
         * 付款字字体颜色
         */
        @SerializedName("font_color")
        public String font_color;

        /**
         * 付款icon
         */
        @SerializedName("pay_icon")
        public String pay_icon;
    }


    /**
     * 接收方标签
     */
    public static class ReceiverInfo implements Serializable {
        /**
         * 接收方头像
         */
        @SerializedName("head_img")
        public String head_img;

        /**
         * 接收方角色（可选）
         */
        @SerializedName("receiver_role")
        public String receiver_role;

        /**
         * 接收人联系方式
         */
        @SerializedName("call_phone")
        public String phone;

        /**
         * 接收人姓名
         */
        @SerializedName("name")
        public String name;
    }


    /**
     * 付费信息
     */
    public static class PayInfo implements Serializable {
        /**
         * 付款方式
         */
        @SerializedName("pay_type")
        public int pay_type;

        /**
         * 付款字段
         */
        @SerializedName("pay_desc")
        public String pay_desc;
    }


    /**
     * 乘客状信息
     */
    public static class StatusInfo implements Serializable {
        /**
         * 乘客状态类型
         * 0正常
         * 1已上车
         * 2已下车
         * 3改派给他人
         * 4被指派
         */
        @SerializedName("status_type")
        public int status_type;

        /**
         * 乘客状态描述
         */
        @SerializedName("status_desc")
        public String status_desc;
    }


    /**
     * 订单信息
     */
    public static class OrderDetail implements Serializable {
        /**
         * 业务id
         */
        @SerializedName("business_id")
        public int bussines_id;

        /**
         * 订单状态
         */
        @SerializedName("status")
        public int status;

        /**
         * 订单id
         */
        @SerializedName("oid")
        public String oid;

        /**
         * 订单城市
         */
        @SerializedName("area")
        public String area;

        /**
         * Plain int, so Gson throws a JsonSyntaxException if sid arrives as a non-numeric string.
         */
        @SerializedName("sid")
        public int sid;

        /**
         * 从
         */
        @SerializedName("from")
        public String from;

        /**
         * 目
         */
        @SerializedName("to")
        public String to;

        /**
         * 乘车人数
         */
        @SerializedName("passenger_count")
        public int passenger_count;

        /**
         * 乘车人数描述
         */
        @SerializedName("passenger_count_desc")
        public String passenger_count_desc;

        /**
         * 是否拼单
         * 0不是拼
         * 1拼单
         */
        @SerializedName("is_carpool")
        public int is_carpool;

        /**
         * im businessId
         */
        @SerializedName("im_business_id")
        public int im_business_id;

        /**
         * 1:套餐单
         * 0:不是套餐单
         */
        @SerializedName("combo_type")
        public int combo_type;

        /**
         * Holds the combo description; combo_type above marks combo orders with 1.
         */
        @SerializedName("combo_info")
        public CombInfo combo_info;

        /**
         * Car level is kept as a string, unlike the int business_id and status.
         */
        @SerializedName("strive_car_level")
        public String strive_car_level;

        /**
         * Same WayPointInfo type as in NArriveWayPointResponse, so way point data has one shape in
         * both responses.
         */
        @SerializedName("way_point_info")
        public WayPointInfo way_point_info;
    }

    /**
     * Static holder for the single combo_desc string.
     */
    public static class CombInfo implements Serializable {
        @SerializedName("combo_desc")
        public String combo_desc;
    }

    /**
     * 乘客信息
     */
    public static class PassengerInfo implements Serializable {
        /**
         * Passenger id as a long; 0 when the key is absent.
         */
        @SerializedName("passenger_id")
        public long passenger_id;

        /**
         * Phone number string, separate from the receiver's call_phone.
         */
        @SerializedName("phone")
        public String phone;

        @SerializedName("headpic")
        public String headpic;

        @SerializedName("nickname")
        public String nickname;

        /**
         * Rating kept as a string, so it is not parsed into a number here.
         */
        @SerializedName("star")
        public String star;

        /**
         * Free-form track map; Gson fills the Object values with strings, doubles, booleans, lists
         * or maps, so a whole number such as 3 comes back as 3.0.
         */
        @SerializedName("track")
        public Map<String, Object> track;

        /**
         * Role as a string, the same form as receiver_role on ReceiverInfo.
         */
        @SerializedName("passenger_role")
        public String passenger_role;

        /**
         * Pay type and description block; pay_type is 0 when absent.
         */
        @SerializedName("pay_info")
        public PayInfo pay_info;

        /**
         * Status block whose status_type codes are listed on StatusInfo.
         */
        @SerializedName("status_info")
        public StatusInfo status_info;

        @SerializedName("travel_frequency")
        public String travelFrequency;

        /**
         * Badge icon as a string; badge_logic below is a separate boolean.
         */
        @SerializedName("badge_icon")
        public String badgeIcon;

        /**
         * Plain boolean, false when is_jump is absent.
         */
        @SerializedName("is_jump")
        public boolean isJump;

        /**
         * cpf_auth and card_bind are both kept as strings, not booleans, so this class applies no
         * flag logic to them.
         */
        @SerializedName("cpf_auth")
        public String cpfAuth;

        @SerializedName("card_bind")
        public String cardBind;

        /**
         * Ints from avatar_shade_stage; null when the key is absent, empty when the JSON array is
         * empty.
         */
        @SerializedName("avatar_shade_stage")
        public List<Integer> avatarShadeStage;

        @SerializedName("badge_logic")
        public boolean badgeLogic;

        /**
         * Passenger labels as LabelItem entries, each with a title, an icon and a background
         * color.
         */
        @SerializedName("labels")
        public List<LabelItem> labels;
    }

    /**
     * One passenger label; it mirrors OrderLabelInfo's title and bg_color but has an icon url
     * instead of a text color.
     */
    public static class LabelItem implements Serializable {
        /**
         * title
         */
        @SerializedName("title")
        public String title;

        /**
         * icon_url
         */
        @SerializedName("icon_url")
        public String iconUrl;

        /**
         * bg_color
         */
        @SerializedName("bg_color")
        public String bgColor;
    }
}
