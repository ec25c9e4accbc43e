/*
 * A Gson-mapped model for a trip-cancel control message: its fields are filled from the JSON keys
 * in the annotations and exposed through read-only getters. It has no setters, so values come only
 * from deserialization, and a missing key leaves null or 0. It implements Serializable, so a
 * parsed instance can be written with Java serialization.
 */
package com.didiglobal.driver.core.support.protobuf.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripCancelControlData implements Serializable {
    @SerializedName("warn_msg")
    private String mWarnMsg; // 警告弹窗内容
    @SerializedName("alert_msg")
    private String mAlertMsg;
    @SerializedName("notify_msg")
    private String mNotifyMsg; // 通知弹窗内容
    @SerializedName("effective_seconds")
    private int mEffectiveTime;
    @SerializedName("cancel_button")
    private String mCancelButtonText; // 取消按钮
    @SerializedName("no_cancel_button")
    private String mNotCancelButtonText; // 不取消按钮
    @SerializedName("force_cancel")
    private int forceCancel;
    @SerializedName("intervention_type")
    private String mInterventionType;
    @SerializedName("tts_msg")
    private String mTTSMsg; // 语音播报的文案
    @SerializedName("oid")
    private String oid;
    /**
     * 0 for the plain notice that is spoken or notified; other values only reach the trip page.
     */
    @SerializedName("ui_type")
    private int mUiType;

    public int getUiType() {
        return mUiType;
    }

    public int getForceCancel() {
        return this.forceCancel;
    }

    public String getOid() {
        return oid;
    }

    public String getAlertMsg() {
        return mAlertMsg;
    }

    public String getCancelButtonText() {
        return mCancelButtonText;
    }

    public int getEffectiveTime() {
        return mEffectiveTime;
    }

    public String getInterventionType() {
        return mInterventionType;
    }

    public String getNotCancelButtonText() {
        return mNotCancelButtonText;
    }

    public String getNotifyMsg() {
        return mNotifyMsg;
    }

    public String getTTSMsg() {
        return mTTSMsg;
    }

    public String getWarnMsg() {
        return mWarnMsg;
    }


}
