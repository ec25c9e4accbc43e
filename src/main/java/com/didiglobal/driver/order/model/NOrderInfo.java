/*
 * Holds one driver order as Gson maps it from server JSON through @SerializedName keys, with
 * nested types for passenger, receiver, map points, fees, grab results and payment display, plus a
 * LocalOrderData block filled on the device. Identity rests on mOrderId alone: equals and hashCode
 * ignore every other field, so two snapshots of one order compare equal whatever their status.
 * Status helpers read mStatus, and getStatusCode also consults the OrderCache singleton for status
 * 1. Contact helpers test the phone fields and the VoIP session id.
 */
package com.didiglobal.driver.order.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.order3.OrderCache;
import app.order3.OrderObserver;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 司机订单信息
 */
public class NOrderInfo implements OrderObserver, Serializable {
    // 将订单状态映射为状态码，未知状态返回1025
    public int getStatusCode() {
        int code;
        // Only statuses 1, 2 and 4 get their own code, and status 1 splits further. Example:
        // mStatus 3 or 5 falls to the default and yields 1025, while mStatus 2 yields 2 whatever
        // mOrderType is.
        switch (mStatus) {
            case 1:
                // Both conditions are needed for 1024, and the && means OrderCache is only
                // consulted when mOrderType is 1. Because the cache is read at call time, the
                // result can change between calls on an unchanged order. Example: status 1 with
                // type 0 yields 1 even while the cache reports starting later.
                if(mOrderType == 1 && OrderCache.getInstance().isStartingLater()) {
                    code = 1024;
                }else{
                    code = 1;
                }
                break;
            case 2:
                code = 2;
                break;
            case 4:
                code = 4;
                break;
            default:
                code = 1025;
                break;
        }
        return code;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof also rejects null and admits subclasses, which then compare by order id only.
        if (!(o instanceof NOrderInfo)) {
            return false;
        }

        NOrderInfo info = (NOrderInfo) o;
        // Fails only when the ids are different references and not equal by String.equals. Two
        // null ids count as equal, and a null id against a non-null one is unequal. Example: "A"
        // and a separately built "A" pass.
        if(mOrderId != info.mOrderId  && !(mOrderId != null && mOrderId.equals(info.mOrderId))) {
            return false;
        }

        // No other field takes part, so differences in status, passenger or location never make
        // two orders unequal.
        return true;
    }

    /**
     * The hash uses only mOrderId, matching equals.
     */
    @Override
    public int hashCode()
    {
        // A null id hashes to 0, which keeps hashCode in step with equals treating two null ids as
        // equal.
        int hash = 0;
        if (mOrderId != null) {
            // Example: an id whose hash is h gives 0*37 + h = h. Int overflow
            // wraps silently.
            return hash * 37 + mOrderId.hashCode();
        }
        return hash;
    }

    public boolean matchesTravelId(String travelId) {
        // False for a null, empty or "0" argument even when mTravelId holds the same text, so an
        // order whose mTravelId is "0" never matches. Example: mTravelId "88" matches "88" but not
        // "088".
        return !TextUtils.isEmpty(travelId) && !"0".equals(travelId) && travelId.equals(mTravelId);
    }

    /**
     * Static so a raw status code can be classified without an order. Exactly 5, 7, 11 and 12
     * return true, and isSpecialStatus applies this to mStatus.
     */
    public static boolean isSpecialStatusCode(int statusCode) {
        switch (statusCode) {
            case 5:
            case 7:
            case 11:
            case 12:
                return true;
        }
        return false;
    }

    public boolean hasContactChannel() {
        // True when either phone field or the VoIP session id is non-empty. hasPhone is the same
        // test without the session id, so an order with only voipSessionId set passes here and
        // fails there.
        return !TextUtils.isEmpty(mPhone) || !TextUtils.isEmpty(mCallerPhone) || !TextUtils.isEmpty(voipSessionId);
    }

    public boolean hasPhone() {
        return !TextUtils.isEmpty(mPhone) || !TextUtils.isEmpty(mCallerPhone);
    }

    public boolean isCarPool() {
        // Only 1, 2 and 4 count as carpool, so 0, 3 and any other value read as not carpool.
        return mIsCarPool == 1 || mIsCarPool == 2 || mIsCarPool == 4;
    }

    public boolean isSpecialStatus() {
        return isSpecialStatusCode(mStatus);
    }

    public boolean isNotFinished() {
        // Any status below 5 counts, including 0, 3 and negative values, so this is wider than
        // isActive, which admits only 1, 2 and 4.
        return mStatus < 5;
    }

    public boolean isArrivedAtPickup() {
        // Status 4 alone, the same value getStatusCode passes through unchanged.
        return mStatus == 4;
    }

    /**
     * An order under way: accepted (1), on the way (2) or at pickup (4), the states that
     * getStatusCode knows.
     */
    public boolean isActive() {
        return mStatus == 1 || mStatus == 2 || mStatus == 4;
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to its enclosing NOrderInfo,
     * and Java serialization of a PassengerInfo also writes that order.
     */
    public class PassengerInfo implements Serializable {

        @SerializedName(value = "travel_order_title")
        public String packageInfo;//行程信息

        @SerializedName(value = "avatar_url")
        public String avatar_url;//头像

        @SerializedName(value = "default_avatar_url")
        public String default_avatar_url;//默认头像

        @SerializedName(value = "phone")
        public String phone;//电话号码

        @SerializedName(value = "star_level")
        public String star_level;// 乘客星级

        @SerializedName(value = "nickname")
        public String nickname;//乘客昵称

        @SerializedName(value = "passenger_id")//乘客id
        public long passenger_id;

        @SerializedName(value = "travel_frequency")
        public String travel_frequency;// 打车频次以及乘客标签小卡片

        @SerializedName(value = "im_unavailable")
        public boolean imUnavailable;

        /**
         * An int flag from is_protect_phone, kept apart from the order-level isPhoneProteced and
         * mIsPrivateProtect fields.
         */
        @SerializedName(value = "is_protect_phone")
        public int is_protect_phone;

        //给乘客端的头像蒙层逻辑
        @SerializedName(value = "avatar_shade_stage")
        public List<Integer> avatarShadeStage;

        //隐藏乘客头像
        @SerializedName(value = "avatar_unavailable")
        public boolean hideAvatar;

        @SerializedName(value = "badge_icon")
        public String badgeIcon;

        @SerializedName(value = "badge_logic")
        public boolean badgeLogic;

        @SerializedName(value = "is_jump")
        public boolean isJump;

        public String localPackageInfo;
    }

    /**
     * Wraps the map_points list, and GrabSuccessInfo.mapInfo holds it.
     */
    public static class MapInfo implements Serializable {
        @SerializedName(value = "map_points")
        public List<MapPoints> mapPoints;
    }

    /**
     * Each point carries both a light and a dark icon URL, and colours arrive as unparsed strings.
     */
    public static class MapPoints implements Serializable {
        @SerializedName(value = "address_color")
        public String addressColor;

        @SerializedName(value = "icon_url_light")
        public String iconUrlLight;

        @SerializedName(value = "icon_url_dark")
        public String iconUrlDark;

        @SerializedName(value = "address_title")
        public String addressTitle;

        @SerializedName(value = "address_desc")
        public String addressDesc;

        @SerializedName(value = "danger_icon")
        public String dangerIcon;
    }

    /**
     * The income title is reached through priceInfo.totalIncome.title, and each level may be null
     * when its key is absent.
     */
    public static class PriceInfo implements Serializable {
        @SerializedName(value = "total_income")
        public TotalIncome totalIncome;
    }

    public static class TotalIncome implements Serializable {
        @SerializedName(value = "title")
        public String title;
    }

    public static class DeclareInfo implements Serializable {
        @SerializedName(value = "key")
        public String key;

        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "font_color")
        public String fontColor;

        @SerializedName(value = "icon_url")
        public String iconUrl;
    }

    /**
     * Mirrors the grab_success_info object. Any nested map, declare, price or fee-list field is
     * null when its key is missing, so each needs a check before use.
     */
    public static class GrabSuccessInfo implements Serializable {
        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "order_tag")
        public String orderTag;

        @SerializedName(value = "auto_accept_title")
        public String auto_accept_title;

        @SerializedName(value = "auto_accept_icon")
        public String auto_accept_icon;

        @SerializedName(value = "map_info")
        public MapInfo mapInfo;

        @SerializedName(value = "declare_info")
        public DeclareInfo declareInfo;

        @SerializedName(value = "price_info")
        public PriceInfo priceInfo;

        @SerializedName(value = "extra_fee_list")
        public List<ExtraFeeList> extraFeeList;
    }

    /**
     * Each fee entry has one text and two StyleInfo blocks, read from light_style and night_style.
     */
    public static class ExtraFeeList implements Serializable {

        @SerializedName(value = "light_style")
        public StyleInfo lightStyle;

        @SerializedName(value = "night_style")
        public StyleInfo nightStyle;

        @SerializedName(value = "text")
        public String text;

    }

    /**
     * 付费风格颜色显示
     */
    public static class StyleInfo implements Serializable {

        @SerializedName(value = "bg_color")
        public String bgColor;

        @SerializedName(value = "fg_color")
        public String fgColor;

        @SerializedName(value = "icon")
        public String icon;
    }

    /**
     * 本地临时数据
     * 自己添加，并不是服务端返回
     */
    public static class LocalOrderData implements Serializable {

        /**
         * None of these fields is annotated. Each order gets its own instance from the
         * mLocalOrderData initializer, which also runs when Gson builds the order through its
         * no-arg constructor.
         */
        public double mEndLat;

        public double mEndLng;

        public long mEndTime;

        public String mTravelPlusData;

        /**
         * 计价信息
         */
        public String mPlusData;
    }

    /**
     * Several keys differ from field names, for example call_phone fills phone. imUnavailable and
     * hideAvatar use the same keys as in PassengerInfo.
     */
    public static class Receiver implements Serializable {

        @SerializedName(value = "receiver_role")
        public String receiver_role;

        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "receiver_passenger_id")
        public long receiver_passenger_id;

        @SerializedName(value = "call_phone")
        public String phone;

        @SerializedName(value = "head_img")
        public String head_img;

        @SerializedName(value = "is_private_protect")
        public int is_private_protect;

        @SerializedName(value = "im_unavailable")
        public boolean imUnavailable;

        //隐藏乘客头像
        @SerializedName(value = "avatar_unavailable")
        public boolean hideAvatar;

    }

    /**
     * Its JSON keys cancelStr and confirmStr are camelCase, unlike the snake_case keys used
     * elsewhere in this class.
     */
    public static class CallOrderInfo implements Serializable {

        @SerializedName(value = "title")
        public String title;
        @SerializedName(value = "desc")
        public String desc;
        @SerializedName(value = "cancelStr")
        public String cancelStr;
        @SerializedName(value = "confirmStr")
        public String confirmStr;
    }

    /**
     * Another inner class bound to its enclosing order, like PassengerInfo. It carries the payment
     * label, icon, description and colours as strings.
     */
    public class PaymentView implements Serializable {

        @SerializedName(value = "pay_text")
        public String pay_text;

        @SerializedName(value = "pay_icon")
        public String pay_icon;

        @SerializedName(value = "pay_desc")
        public String pay_desc;

        @SerializedName(value = "pay_desc_color")
        public String pay_desc_color;

        @SerializedName(value = "font_color")
        public String font_color;

        @SerializedName(value = "background_color")
        public String background_color;
    }

    //订单ID
    @SerializedName("oid")
    public String mOrderId;

    /**
     * Only the value 1 matters to getStatusCode, and only while mStatus is also 1.
     */
    @SerializedName("type")
    public int mOrderType;

    //是否carpole
    @SerializedName("is_carpool")
    public int mIsCarPool;

    @SerializedName("is_serial")
    public int is_serial;

    //行程去
    @SerializedName("from")
    public String mFromName;

    //行程到
    @SerializedName("to")
    public String mToName;

    // 在途目的地经度
    @SerializedName("to_lng")
    public double mToLng;

    // 在途目的地纬度
    @SerializedName("to_lat")
    public double mToLat;

    // 乘客联系手机
    @SerializedName("phone")
    public String mPhone;

    // 行程开始时间,时间戳
    @SerializedName("setuptime")
    public long mStartTime;

    // 订单状态
    @SerializedName("status")
    public int mStatus;

    // 出发地纬度
    @SerializedName("from_lat")
    public double mFromLat;

    // 出发地经度
    @SerializedName("from_lng")
    public double mFromLng;

    //是否属于是电话手机保护，0是非保护，非0是保护
    @SerializedName("is_protect")
    public int isPhoneProteced = 0;

    //行程Id
    @SerializedName("travel_id")
    public String mTravelId;

    // 出发地点名
    @SerializedName("nav_start_addr")
    public String mNavStartAddr;

    // 目的地点名
    @SerializedName("nav_dest_addr")
    public String mNavDestAddr;

    //计价combo类型
    @SerializedName("combo_type")
    public int mComboType = 0;

    /**
     * The 0 default, like that of mComboType, stays when the JSON lacks the key, since Gson fills
     * an object made by the no-arg constructor.
     */
    @SerializedName("is_fastcar")
    public int mIsFastCar = 0;

    @SerializedName("im_business_id")
    public int im_business_id;

    @SerializedName("im_key")
    public String im_key;

    @SerializedName("station_id")
    public String station_id = "";

    @SerializedName("station_name")
    public String mStationName;

    @SerializedName("passenger_count")
    public int passenger_count;

    @SerializedName("station_lng")
    public double mStationLng;

    @SerializedName("station_lat")
    public double mStationLat;

    @SerializedName("station_addr")
    public String mStationAddr;

    @SerializedName("caller_drvBindData")
    public String mCallerDrvBindData;

    /**
     * A second phone source: hasPhone and hasContactChannel accept it when mPhone is empty.
     */
    @SerializedName("caller_phone")
    public String mCallerPhone;

    @SerializedName("is_offline_pay")
    public int mIsOfflinePay;//是否线下支付

    @SerializedName("passenger_pin")
    public String mPassengerPin;

    @SerializedName("pin_status_notice")
    public String mPassengerPinStatusNotice;

    // 地区
    @SerializedName("area")
    public String area;

    // 接单方式
    @SerializedName("accept_order_mode")
    public int accept_order_mode;

    /**
     * 特汇单和预约单标签的文案
     */
    @SerializedName("pay_text")
    public String pay_text;

    @SerializedName("pay_icon")
    public String pay_icon;//付费图标

    @SerializedName(value = "passenger_avatar_icon")
    public String passenger_avatar_icon;//备份头像，无头像or默认头像时使用

    @SerializedName(value = "passenger_has_hd_avatar")
    public boolean passenger_has_hd_avatar;

    @SerializedName(value = "passenger_avatar_icon_hd")
    public String passenger_avatar_icon_hd;// 高清备用头像

    @SerializedName("passenger_headpic")
    public String mCarPoolPsgHeadUrl;

    @SerializedName("passenger_nickname")
    public String mCarPoolPsgNickName;

    //成员变量 订单状态按钮
    public String mStatusButtonText;

    /**
     * Typed as the inner PaymentView, separate from the flat pay_text and pay_icon fields above.
     */
    @SerializedName("payment_view")
    public PaymentView payment_view;

    /*动态按钮显示，以及文案*/
    @SerializedName("button_text_by_order_status")
    public Map<String, String> buttonByStatus;

    @SerializedName("feature_state")
    public int feature_state;

    @SerializedName("station_passenger_count")
    public int station_passenger_count;

    @SerializedName("strive_car_level")
    public String strive_car_level;

    @SerializedName("receiver_info")
    public Receiver receiver;

    @SerializedName("is_callcar")
    public int mIsCallcar;


    @SerializedName("grab_success_info")
    public GrabSuccessInfo grabSuccessInfo;

    /**
     * A list of GrabInfo key, title and value triples, each entry an inner-class instance tied to
     * this order.
     */
    @SerializedName("grab_info")
    public List<GrabInfo> grab_info;

    @SerializedName("is_private_protect")
    public int mIsPrivateProtect;

    @SerializedName("is_ignore_endcharge")
    public int mIsIgnoreEndCharge;
    /*计价方式返回显示文案*/
    @SerializedName("combo_desc")
    public String combo_desc;

    @SerializedName("drvBindData")
    public String mDrvBindData;

    @SerializedName("passenger_role")
    public String passenger_role;

    @SerializedName("business_id")
    public int business_id;

    @SerializedName("business_mode")
    public int business_mode;

    /**
     * Read from the top-level passenger_id key, apart from passenger_info.passenger_id.
     */
    @SerializedName("passenger_id")
    public long passenger_id;

    @SerializedName("pay_type_change_msg")
    public String mPayTypeChangeMsg;

    @SerializedName("travel_mode")
    public int travelMode;

    @SerializedName("start_dest_distance")
    public String start_dest_distance;

    @SerializedName("setup_count_down")
    public long setup_count_down;

    @SerializedName("arriving_text")
    public String dest_arriving_text;

    /**
     * Counts as a contact channel in hasContactChannel but never as a phone in hasPhone.
     */
    @SerializedName("voip_session_id")
    public String voipSessionId;

    @SerializedName("is_pay")
    public int is_pay;

    @SerializedName("passenger_late_fee_switch")
    public int passenger_late_fee_switch = 0;//是否显示乘客迟到费：0-不显示，1-显示

    /**
     * This field and the two below default to -1 and keep it whenever the JSON omits their keys,
     * so -1 tells an absent time from a sent 0.
     */
    @SerializedName("driver_late_time")
    public long driver_late_time = -1;//司机迟到时间

    @SerializedName("passenger_should_arrive_time")
    public long passenger_should_arrive_time = -1;//约定乘客赴约时间

    @SerializedName("passenger_late_time")
    public long passenger_late_time = -1;//乘客迟到时间

    @SerializedName("passenger_info")
    public PassengerInfo passenger_info;//乘客详情

    /**
     * Not transient and not annotated, so Gson writes it and also reads an isDriverLate key by
     * field name. It starts false.
     */
    public boolean isDriverLate = false;//本地辅助字段

    public class GrabInfo implements Serializable {

        @SerializedName("key")
        public String key;

        @SerializedName("title")
        public String title;

        @SerializedName("value")
        public String value;
    }

    //way_point_info数据结构
    @SerializedName("way_point_info")
    public WayPointInfo way_point_info;

    /**
     * 是否是虚拟订单
     */
    @SerializedName(value = "is_virtual")
    public int isVirtual;

    /**
     * Stays 0 when sid is absent from the JSON.
     */
    @SerializedName(value = "sid")
    public int mSid = 0;

    @SerializedName("call_order")
    public int callOrder;

    /**
     * Separate from the int callOrder above, and nothing in this class checks one against the
     * other.
     */
    @SerializedName("call_order_info")
    public CallOrderInfo callOrderInfo;

    /**
     * 本地临时数据，自己添加，并不是服务端返回
     */
    public LocalOrderData mLocalOrderData = new LocalOrderData();

}
