/*
 * Describes one order card, filled by Gson from JSON. It holds flat trip fields (place names,
 * coordinates, wait time) beside V2 sections for order detail, map, tips, strive and reject
 * actions, TTS and an xml_url link, plus award, duty, swap, bargain, ETA/EDA and auto-accept data.
 * Annotated fields take the JSON key named in @SerializedName, and unannotated ones use their
 * field name. toString picks one of two layouts by whether order_detail is set.
 */
package com.didiglobal.driver.order.broad.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * mOid, mComboType, mPushToken and the other fields that the legacy toString branch prints are
 * inherited rather than declared here.
 */
public class SolteTixCard extends BaseSolteTix {
    public boolean isAsyncNotify;
    /**
     * The JSON key xml_url fills the field xml_id, and toString prints it back under the label
     * xml_url.
     */
    @SerializedName("xml_url")
    public String xml_id;
    @SerializedName("award")
    public List<Object> awardInfo;
    public long comingDate;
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
    @SerializedName("toLng")
    public double mToLng;
    @SerializedName("tWait")
    public int mTWait;
    @SerializedName("is_destination_hide")
    public int mIsDestinationHide;
    @SerializedName("type_info")
    public OrderTypeInfo typeInfo;
    @SerializedName("passenger_info")
    public PassengerInfo passengerInfo;
    /**
     * A boxed Boolean that starts false, but an explicit JSON null sets it to null, and unboxing a
     * null Boolean throws NullPointerException.
     */
    @SerializedName("is_refactor_version")
    public Boolean is_refactor_version = false;
    @SerializedName("duty")
    public DutyData dutyData;
    @SerializedName("swap")
    public OrderSwap swap;

    @SerializedName("short_tips")
    public String short_tips;

    @SerializedName("order_detail")
    public SolteTixV2OrderDetail order_detail;
    // 地图信息
    @SerializedName("map_detail")
    public SolteTixV2Address address;
    // tips
    @SerializedName("tips_panel")
    public SolteTixV2TipsPanel tips_panel;

    // 抢单
    @SerializedName("strive_order")
    public SolteTixStriveOrder strive_order;

    // 拒单
    @SerializedName("reject_order")
    public SolteTixRejectOrder reject_order;

    // TTS
    @SerializedName("tts")
    public SolteTixV2Tts tts;

    // xml data
    public JsonObject xml_data;

    public ClaimButtonMsg claimButtonMsg;

    public int noClaimPeriod;

    public int isShowRejectDutyCard;

    @SerializedName("bargain_info")
    public BargainInfo bargainInfo;

    @Override
    public String toString() {
        // The layout rests on order_detail alone. When it is set, the V2 parts print and each
        // missing part shows as an empty string. Otherwise the flat fields print, and a null
        // string there shows as "null".
        if (order_detail != null) {
            return "SolteTix{" +
                    "order_detail=" + order_detail.toString() + '\'' +
                    "address=" + (address != null ? address.toString() : "") + '\'' +
                    "tips_panel=" + (tips_panel != null ? tips_panel.toString() : "") + '\'' +
                    "strive_order=" + (strive_order != null ? strive_order.toString() : "") + '\'' +
                    "reject_order=" + (reject_order != null ? reject_order.toString() : "") + '\'' +
                    "tts=" + (tts != null ? tts.toString() : "") + '\'' +
                    "xml_url=" + (xml_id != null ? xml_id : "") + '\'' +
                    '}';
        } else {
            // The inherited isRematchedDriver is printed under the label mIsRematchDriver.
            return "SolteTix{" +
                    "mOid='" + mOid + '\'' +
                    ", mFrom='" + mFrom + '\'' +
                    ", mTo='" + mTo + '\'' +
                    ", mFromLat=" + mFromLat +
                    ", mFromLng=" + mFromLng +
                    ", mToLat=" + mToLat +
                    ", mToLng=" + mToLng +
                    ", mTWait=" + mTWait +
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
                    ",noClaimPeriod=" + noClaimPeriod +
                    ",isShowRejectDutyCard=" + isShowRejectDutyCard +
                    ", mIsRematchDriver=" + isRematchedDriver +
                    '}';
        }
    }

    @SerializedName("eda")
    public ValueUnitData eda;

    @SerializedName("eta")
    public ValueUnitData eta;

    /**
     * Unannotated, so it is read from the key noticeMsgAbove.
     */
    public NoticeMessage noticeMsgAbove;

    /**
     * This and the other three nested message classes are inner, not static, so each instance
     * holds a reference to its SolteTixCard.
     */
    public class NoticeMessage implements Serializable {
        public String color;
        public String fontColor;
        public String icon;
        public String displayInfo;
    }

    public class ClaimButtonMsg implements Serializable {
        public String normalStateColor;
        public String pressStateColor;
        public String fontColor;
    }

    public class OrderSwap implements Serializable {
        @SerializedName("text")
        public String text;
        /**
         * Read from the all-lower-case key showduration into the camel-case field.
         */
        @SerializedName("showduration")
        public int showDuration;
        @SerializedName("title")
        public String title;
    }

    @SerializedName("autoAcceptMsg")
    public AutoAcceptMsg autoAcceptMsg;

    /**
     * Unlike the other three inner classes it is not Serializable, and displayTime arrives as a
     * string, not a number.
     */
    public class AutoAcceptMsg{
        @SerializedName("icon")
        public String icon;

        @SerializedName("displayInfo")
        public String displayInfo;

        @SerializedName("displayTime")
        public String displayTime;

    }

}
