/*
 * Serializable Gson model of one order's detail: both trip ends by name and address, the
 * passenger's avatar and nickname, payment state and texts, carpool and offline-pay flags, fee
 * figures, a car level label and the departure time. The nested Tips and CarLevelLabel types are
 * serializable too. Java serialization of the whole object fails if any non-null nested field is
 * not serializable.
 */
package com.didichuxing.driver.orderflow.tripend.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    @SerializedName("oid")
    public String oid;
    @SerializedName("sid")
    public int sid;
    /**
     * The JSON key order_status maps to a field named status.
     */
    @SerializedName("order_status")
    public int status;
    @SerializedName("from_addr")
    public String startPOIAddress;
    @SerializedName("to_addr")
    public String endPOIAddress;
    @SerializedName("from")
    public String startPOIName;
    @SerializedName("to")
    public String endPOIName;
    /**
     * This field and the next two deprecated currency fields sit beside total_fee_split, which
     * carries the fee as an array of string parts.
     */
    @SerializedName("total_fee")
    @Deprecated
    public String totalFee;
    @SerializedName("currency_symbol")
    @Deprecated
    public String currencySymbol;
    @SerializedName("currency_pos")
    @Deprecated
    public int currencyPos;
    @SerializedName("total_fee_split")
    public String[] total_fee_split;
    /**
     * The JSON key avatar_url maps to the field spelled avata.
     */
    @SerializedName("avatar_url")
    public String avata;
    @SerializedName("avatar_nick")
    public String nickname;
    /**
     * Primitive flags like this one read 0 when the JSON omits them.
     */
    @SerializedName("is_pay")
    public int isPay;
    @SerializedName("pay_icon")
    public String pay_icon;
    @SerializedName("pay_text")
    public String pay_text;
    @SerializedName("is_carpool")
    public int isCarPool;
    @SerializedName("not_pay_tips")
    public Tips notPayTips;
    @SerializedName("paid_fee_txt")
    public String paidFeeTxt;
    @SerializedName("extra_cost_tip")
    public String extraCostTip;
    @SerializedName("pay_type_txt")
    public String payTypeTxt;
    @SerializedName("travel_id")
    public String travel_id;
    @SerializedName("ride_details")
    public List<String> rideDetails;
    @SerializedName("label_info")
    public CarLevelLabel carLevel;
    @SerializedName("switch_offlinepayment_tips")
    public String offlinePaymentTips;
    /**
     * A boxed Integer, unlike the int flags, so an absent show_not_pay stays null instead of
     * reading as 0.
     */
    @SerializedName("show_not_pay")
    public Integer showNotPay;
    @SerializedName("is_offline_pay")
    public int isOfflinePay;
    @SerializedName("actual_pay_fee")
    public ActualPayFee actualPayFee;
    @SerializedName("departure_time")
    public String departureTime;
    @SerializedName("departure_time_format")
    public String departTimeFormat;


    /**
     * Holds a title and a message. TripCancelDetail reuses it for its fee objection tips.
     */
    public static class Tips implements Serializable {

        @SerializedName("title")
        public String title;

        @SerializedName("msg")
        public String msg;


    }

    /**
     * Serializable like OrderDetail, so an OrderDetail with a non-null carLevel can be passed
     * in an Intent or Bundle.
     */
    public static class CarLevelLabel implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("bg_color")
        public String bgColor;
        @SerializedName("color")
        public String color;
    }
}
