package com.didi.beatles.im.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names the chat that a message goes to: the business and session, the order, and the driver
 * (self) and passenger (peer) of that session.
 */
public class IMBusinessParam implements Parcelable {
    private int businessId;
    private long sessionId;
    private String imKey;
    private long uid;
    private String orderId;
    private String area;
    private long selfUid;
    private String selfNickName;
    private long peerUid;
    private String peerNickName;
    private String peerAvatarUrl;
    /** 1 while the message being sent is one of the system's words, else 0. */
    private int isSystemWord;
    private int sceneType;
    /** The peer's phone number for the chat title bar's phone button, and the tip beside it once. */
    private String phoneNumber;
    private String phoneTip;
    private boolean showPhone;
    /** The order's scene as the order chat names it (service, car level, car pool, status). */
    private String sceneKey;
    private String selfAvatarUrl;
    /** The signed-in driver's phone, as the messaging setup keeps it. */
    private String selfPhone;
    /** A value that the order chat sets (2); its callers do not tell its meaning, so it keeps its letter. */
    private int m;

    public IMBusinessParam() {
    }

    protected IMBusinessParam(Parcel in) {
        businessId = in.readInt();
        sessionId = in.readLong();
        imKey = in.readString();
        uid = in.readLong();
        orderId = in.readString();
        area = in.readString();
        selfUid = in.readLong();
        selfNickName = in.readString();
        peerUid = in.readLong();
        peerNickName = in.readString();
        peerAvatarUrl = in.readString();
        isSystemWord = in.readInt();
        sceneType = in.readInt();
        phoneNumber = in.readString();
        phoneTip = in.readString();
        showPhone = in.readInt() == 1;
        sceneKey = in.readString();
        selfAvatarUrl = in.readString();
        selfPhone = in.readString();
        m = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(businessId);
        dest.writeLong(sessionId);
        dest.writeString(imKey);
        dest.writeLong(uid);
        dest.writeString(orderId);
        dest.writeString(area);
        dest.writeLong(selfUid);
        dest.writeString(selfNickName);
        dest.writeLong(peerUid);
        dest.writeString(peerNickName);
        dest.writeString(peerAvatarUrl);
        dest.writeInt(isSystemWord);
        dest.writeInt(sceneType);
        dest.writeString(phoneNumber);
        dest.writeString(phoneTip);
        dest.writeInt(showPhone ? 1 : 0);
        dest.writeString(sceneKey);
        dest.writeString(selfAvatarUrl);
        dest.writeString(selfPhone);
        dest.writeInt(m);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IMBusinessParam> CREATOR = new Creator<IMBusinessParam>() {
        @Override
        public IMBusinessParam createFromParcel(Parcel in) {
            return new IMBusinessParam(in);
        }

        @Override
        public IMBusinessParam[] newArray(int size) {
            return new IMBusinessParam[size];
        }
    };

    /** 0 for a chat that opens by itself; the common-word offer shows only there. */
    public int getSceneType() {
        return sceneType;
    }

    /** The key that the messaging server knows the chat session by. */
    public String getSessionKey() {
        return imKey;
    }

    /** The session changed: the next message is no system word until one is chosen again. */
    public void reset() {
        this.isSystemWord = 0;
    }

    public void setIsSystemWord(int isSystemWord) {
        this.isSystemWord = isSystemWord;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setImKey(String imKey) {
        this.imKey = imKey;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneTip() {
        return phoneTip;
    }

    /** Whether the title bar offers the phone button even without a number. */
    public boolean isShowPhone() {
        return showPhone;
    }

    /** The driver's name, as a complaint about the chat names who files it. */
    public String getName() {
        return selfNickName;
    }

    /** The city (area) of the chat's order. */
    public String getCityId() {
        return area;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setSelfUid(long selfUid) {
        this.selfUid = selfUid;
    }

    public void setSelfNickName(String selfNickName) {
        this.selfNickName = selfNickName;
    }

    public void setPeerUid(long peerUid) {
        this.peerUid = peerUid;
    }

    public void setPeerNickName(String peerNickName) {
        this.peerNickName = peerNickName;
    }

    public void setPeerAvatarUrl(String peerAvatarUrl) {
        this.peerAvatarUrl = peerAvatarUrl;
    }

    public void setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
    }

    public void setSceneKey(String sceneKey) {
        this.sceneKey = sceneKey;
    }

    public void setSelfAvatarUrl(String selfAvatarUrl) {
        this.selfAvatarUrl = selfAvatarUrl;
    }

    public void setSelfPhone(String selfPhone) {
        this.selfPhone = selfPhone;
    }

    public void M(int m) {
        this.m = m;
    }

    public long getSelfUid() {
        return selfUid;
    }

    public String getPeerNickName() {
        return peerNickName;
    }
}
