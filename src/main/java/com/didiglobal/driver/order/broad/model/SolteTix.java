/*
 * Full order-broadcast model that adds route text and coordinates, timing values, nested card,
 * detail, address, tts and dialog blocks, and local delivery state to the base fields. Its getters
 * read the newest structure first and fall back to older flat fields. Value and unit pairs come
 * from map_detail before eda and eta. Claim and wait seconds come from the card, then
 * strive_order, then local ints. isAsyncNotifyValid uses getWaitTime and comingDate to test the
 * wait window.
 */
package com.didiglobal.driver.order.broad.model;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SolteTix extends BaseSolteTix {

    public String originJson = "";
    public long firstNotificationTime = 0;//第一个通知到达的时间
    /**
     * When this is false, isAsyncNotifyValid returns false whatever the timing.
     */
    public boolean isAsyncNotify;//是否为异步通信
    /**
     * It is compared with System.currentTimeMillis in isAsyncNotifyValid, so it must hold epoch
     * milliseconds. Left at 0, the window has long passed.
     */
    public long comingDate;

    public boolean isInWait = false;

    @SerializedName("is_refactor_version")
    public Boolean is_refactor_version = false;

    @SerializedName("travel_mode")
    public int mTravelMode = 0;

    @SerializedName("from")
    public String mFrom;

    @SerializedName("to")
    public String mTo;

    @SerializedName("fromLat")
    public double mFromLat;

    @SerializedName("fromLng")
    public double mFromLng;

    @SerializedName("toLat")
    public double mToLat;

    /**
     * 删单提示内容
     */
    @SerializedName("short_tips")
    public String short_tips;

    @SerializedName("toLng")
    public double mToLng;

    @SerializedName("strive_order")
    public SolteTixStriveOrder strive_order;

    /**
     * This is the last fallback for getWaitTime, used only when neither the card progress area nor
     * strive_order is present. isAsyncNotifyValid treats it as seconds.
     */
    @SerializedName("tWait")
    public int mTWait;

    @SerializedName("accept_order_mode")
    public int acceptOrderMode;

    @SerializedName("wait_pax_accept")
    public int waitPaxAccept;

    @SerializedName("xml_url")
    public String xmlUrl;

    @SerializedName("card_url")
    public String cardUrl;

    @SerializedName("xml_id")
    public String xmlId;

    @SerializedName("reject_order")
    public SolteTixRejectOrder reject_order;

    @SerializedName("tts")
    public SolteTixV2Tts tts;

    /**
     * This is the preferred source for getFromLocation and getToLocation. The flat eta and eda
     * below are read only when its starting block or that value is missing.
     */
    @SerializedName("map_detail")
    public SolteTixV2Address address;

    @SerializedName("is_destination_hide")
    public int mIsDestinationHide;

    @SerializedName("tips_panel")
    public SolteTixV2TipsPanel tips_panel;

    @SerializedName("order_detail")
    public SolteTixV2OrderDetail order_detail;

    /**
     * 订单卡片数据
     */
    @SerializedName("card")
    public CardData cardData;
    /**
     * 接单弹框
     */
    @SerializedName("auth_data")
    public SolteTixDialog auth_data;


    @SerializedName("eta")
    public ValueUnitData eta;

    @SerializedName("eda")
    public ValueUnitData eda;

    /**
     * swap 内容
      */
    @SerializedName("swap")
    public OrderSwap swap;


    public class OrderSwap implements Serializable{
        @SerializedName("title")
        public String title;
        @SerializedName("text")
        public String text;
        @SerializedName("showduration")
        public int showDuration;
    }

    @SerializedName("duty")
    public DutyData dutyData;

    @SerializedName("is_hummer_refactor")
    public boolean is_hummer_refactor;

    /**
     * This field has no SerializedName, so Gson fills it from the key xml_data and keeps it as an
     * unparsed JsonObject tree.
     */
    public JsonObject xml_data;

    @SerializedName("type_info")
    public OrderTypeInfo typeInfo;

    @SerializedName("bargain_info")
    public BargainInfo bargainInfo;

    /**
     * With element type Object, Gson turns each JSON object element into a map and numbers into
     * doubles, so callers must cast by runtime type.
     */
    @SerializedName("award")
    public List<Object> awardInfo;

    @SerializedName("passenger_info")
    public PassengerInfo passengerInfo;

    /**
     * This field has no SerializedName. It is the last fallback for getClaimPeriod, used when
     * neither the card forbid area nor strive_order is present.
     */
    public int noClaimPeriod;

    public int isShowRejectDutyCard;

    /**
     * These fields have no SerializedName, so their JSON keys equal the Java field names.
     */
    public class NoticeMessage implements Serializable{
        public String displayInfo;
        public String icon;
        public String fontColor;
        public String color;
    }

    public class AutoAcceptMsg{
        @SerializedName("displayInfo")
        public String displayInfo;
        @SerializedName("displayTime")
        public String displayTime;
        @SerializedName("icon")
        public String icon;
    }

    public class ClaimButtonMsg implements Serializable{
        public String normalStateColor;
        public String pressStateColor;
        public String fontColor;
    }

    public NoticeMessage noticeMsgAbove;

    public ClaimButtonMsg claimButtonMsg;

    @SerializedName("autoAcceptMsg")
    public AutoAcceptMsg autoAcceptMsg;



    /**
     * 返回起点的值和单位
     */
    public Pair<String, String> getFromLocation() {
        // For example, with address null and eda holding 1.2 and km, the second branch returns the
        // pair (1.2, km). With both missing, the result is two empty strings, never null.
        if (address != null && address.getStartingEtaEda() != null && address.getStartingEtaEda().getEda() != null) {
            SolteTixV2AddressEtda etda = address.getStartingEtaEda().getEda();
            return new Pair<String, String>(etda.getValue(), etda.getUnit());
        } else if (eda != null) {
            // 老消息格式容错
            return new Pair<String, String>(eda.getValue(), eda.getUnit());
        } else {
            return new Pair<String, String>("", "");
        }
    }

    /**
     * 返回终点的值和单位
     */
    public Pair<String, String> getToLocation() {
        // This follows the same fallback chain as getFromLocation but reads getEta from the
        // starting block and then the flat eta field.
        if (address != null && address.getStartingEtaEda() != null && address.getStartingEtaEda().getEta() != null) {
            SolteTixV2AddressEtda etda = address.getStartingEtaEda().getEta();
            return new Pair<String, String>(etda.getValue(), etda.getUnit());
        } else if (eta != null) {
            // 老消息格式容错
            return new Pair<String, String>(eta.getValue(), eta.getUnit());
        } else {
            return new Pair<String, String>("", "");
        }
    }

    /**
     * 抢单不可操作时间段
     */
    public int getClaimPeriod() {
        // Order matters: if cardData has a forbid area of 3, the result is 3 even when
        // strive_order and noClaimPeriod are set. A non-null strive_order with no card hides
        // noClaimPeriod entirely.
        if(cardData != null && cardData.getForbidArea() != null) {
            return cardData.getForbidArea().getDuration();
        } else if(strive_order != null) {
            return strive_order.getForbiddenStriveSeconds();
        } else{
            return noClaimPeriod;
        }
    }

    public int getWaitTime() {
        // This uses the same priority as getClaimPeriod. For example, with no card, strive_order
        // accept seconds 15 and mTWait 20, the result is 15.
        if(cardData != null && cardData.getProgressArea() != null) {
            return cardData.getProgressArea().getDuration();
        } else if(strive_order != null) {
            return strive_order.getAcceptSeconds();
        } else {
            return mTWait;
        }
    }


    @Override
    public String toString() {
        // A present order_detail selects the nested-block format, with null blocks printed as
        // empty text. Otherwise the flat base and route fields are listed.
        if (order_detail != null) {
            return "SolteTix{" +
                    "order_detail=" + order_detail.toString() + '\'' +
                    "address=" + (address == null ? "" : address.toString()) + '\'' +
                    "tips_panel=" + (tips_panel == null ? "" : tips_panel.toString()) + '\'' +
                    "strive_order=" + (strive_order == null ? "" : strive_order.toString()) + '\'' +
                    "reject_order=" + (reject_order == null ? "" : reject_order.toString()) + '\'' +
                    "tts=" + (tts == null ? "" : tts.toString()) + '\'' +
                    "xml_url=" + (xmlUrl == null ? "" : xmlUrl) + '\'' +
                    '}';
        } else {
            return "SolteTix{" +
                    "mOid='" + mOid + '\'' +
                    ", mFrom='" + mFrom + '\'' +
                    ", mTo='" + mTo + '\'' +
                    ", mFromLat=" + mFromLat +
                    ", mFromLng=" + mFromLng +
                    ", mToLat=" + mToLat +
                    ", mToLng=" + mToLng +
                    ", mTWait=" + mTWait +
                    ", acceptOrderMode=" + acceptOrderMode +
                    ", waitPaxAccept=" + waitPaxAccept +
                    ", mReceiveLevel='" + mReceiveLevel + '\'' +
                    ", mComboType=" + mComboType +
                    ", mIsZhipaiOrder=" + mIsZhipaiOrder +
                    ", mIsDestinationHide=" + mIsDestinationHide +
                    ", mHistoryNum=" + mHistoryNum +
                    ", mPushToken='" + mPushToken + '\'' +
                    ", mKey='" + mKey + '\'' +
                    ", mIsCarpoll=" + mIsCarpoll +
                    ", mRequireLevel='" + mRequireLevel + '\'' +
                    ", mSerialOrder=" + mSerialOrder +
                    ", mSkipFlag=" + mSkipFlag +
                    ", mPullType=" + mPullType +
                    ",noClaimPeriod="+noClaimPeriod +
                    ",isShowRejectDutyCard="+isShowRejectDutyCard +
                    ", mIsRematchDriver=" + isRematchedDriver +
                    '}';
        }
    }

    //是否过期，true, 则返回false，未过期返回true
    public boolean isAsyncNotifyValid() {
        // Both parts must hold. With getWaitTime 10 and comingDate 4000 ms ago, 4000 < 10000 gives
        // true; at 12000 ms ago it gives false.
        return isAsyncNotify
                && (System.currentTimeMillis() - comingDate < getWaitTime() * 1000);
    }

}
