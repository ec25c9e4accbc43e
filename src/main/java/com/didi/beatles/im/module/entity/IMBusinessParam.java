package com.didi.beatles.im.module.entity;

/**
 * Names the chat that a message goes to: the business and session, the order, and the driver
 * (self) and passenger (peer) of that session.
 */
public class IMBusinessParam {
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
}
