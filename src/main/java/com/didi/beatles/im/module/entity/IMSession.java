package com.didi.beatles.im.module.entity;

import androidx.annotation.Nullable;

import com.didi.beatles.im.api.entity.IMSessionClientExtendInfo;
import com.didi.beatles.im.api.entity.IMSessionExtendInfo;
import com.didi.beatles.im.api.entity.IMTopOperationBody;
import com.didi.beatles.im.api.entity.IMTopShowData;

import java.util.List;

import im.core2.AppInfoHelper;

/** A chat session that the messaging server opened: its id, the peer, its state and what the server added to it. */
public class IMSession {
    /** Whether the peer's reading of messages is shown. */
    public boolean supportMsgReadStatus;
    /** Whether the session's messages may be translated. */
    public boolean supportTranslate;
    private long sessionId;
    private long peerUid;
    private int productId;
    private int status;
    private boolean enable = true;
    private List<Long> uidList;
    private IMSessionExtendInfo extendInfo;
    private IMSessionClientExtendInfo clientExtendInfo = new IMSessionClientExtendInfo();
    /** What the session adds to its last message. */
    private String sessionExtra;
    /** The page's title, and the members of a group chat. */
    private String sessionName;
    private int userCount;
    /** The text the input bar offers the driver. */
    private String recommendString;
    /** A tag beside the title. */
    private String titleTag;
    /** The top area: a styled banner, an operation's tip with its button, or a plain tip. */
    private IMTopShowData topShowData;
    private IMTopOperationBody operationBody;
    private String topTip;
    private String topBtnText;

    /** The session that a chat page opens with, before the server's session is loaded. */
    public static IMSession fromBusinessParam(IMBusinessParam param) {
        IMSession session = new IMSession();
        session.sessionId = param.getSessionId();
        session.peerUid = param.getPeerUid();
        session.productId = param.getBusinessId();
        return session;
    }

    /** The uid in the list that is not the signed-in user's; 0 when there is none. */
    public static long extractPeerUid(@Nullable List<Long> uidList) {
        if (uidList != null) {
            long self = AppInfoHelper.getUid();
            for (Long uid : uidList) {
                if (uid != null && uid != self) {
                    return uid;
                }
            }
        }
        return 0L;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public int getProductId() {
        return productId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Nullable
    public List<Long> getUidList() {
        return uidList;
    }

    public IMSessionClientExtendInfo getClientExtendInfo() {
        return clientExtendInfo;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public int getUserCount() {
        return userCount;
    }

    public String getRecommendString() {
        return recommendString;
    }

    public String getTitleTag() {
        return titleTag;
    }

    public IMTopShowData getTopShowData() {
        return topShowData;
    }

    public IMTopOperationBody getOperationBody() {
        return operationBody;
    }

    public String getTopTip() {
        return topTip;
    }

    public String getTopBtnText() {
        return topBtnText;
    }

    public String getSessionExtra() {
        return sessionExtra;
    }

    @Nullable
    public IMSessionExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(IMSessionExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUidList(List<Long> uidList) {
        this.uidList = uidList;
    }

    public void setSessionExtra(String sessionExtra) {
        this.sessionExtra = sessionExtra;
    }
}
