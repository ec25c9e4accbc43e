/*
 * Gson model for the data returned after the confirm button. Its @SerializedName keys fill three
 * nullable parts: a UnionPayVerifyInfo for a secondary check, a session id passed through to H5,
 * and an RCVAtoDomainResponse. Any part absent from the JSON stays null, so a caller must check
 * each getter before use.
 */
package com.didi.payment.base.sign.response;

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * 点击确认按钮返回的信息
 */
public final class ActionData implements Serializable {
    //银联二次验证-支付宝、微信、其他支付方式的签约convert为银联时，会收到该字段。
    @SerializedName(value = "unionpayVerify")
    @Nullable
    private UnionPayVerifyInfo unionPayVerify;

    //h5相关，透传给h5
    @SerializedName(value = "sessionId")
    @Nullable
    private String sessionId;

    /**
     * Its content is defined by the RCVAtoDomainResponse type from the rcv net response package;
     * this class only carries it.
     */
    @SerializedName(value = "atoDomain")
    @Nullable
    private RCVAtoDomainResponse atoDomain;

    @Nullable
    public final RCVAtoDomainResponse getAtoDomain() {
        return atoDomain;
    }

    @Nullable
    public final String getSessionId() {
        return sessionId;
    }

    @Nullable
    public final UnionPayVerifyInfo getUnionPayVerify() {
        return unionPayVerify;
    }

    public final void setAtoDomain(@Nullable RCVAtoDomainResponse atoDomain) {
        this.atoDomain = atoDomain;
    }

    public final void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setUnionPayVerify(@Nullable UnionPayVerifyInfo unionPayVerify) {
        this.unionPayVerify = unionPayVerify;
    }
}
