/*
 * Mutable Gson bean for the payload of a next-step action. It holds a UnionPayVerifyInfo block, an
 * RCVAtoDomainResponse and a session id, each nullable with a plain getter and setter.
 * NextStepActionData carries it under the action_data key, beside the action string.
 */
package com.didi.payment.creditcard.global.model.bean;

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ActionData implements Serializable {

    /**
     * The key unionpayVerify is the same string as ACTION_UNION_PAY_VERIFY in
     * NextStepActionDataKt.
     */
    @SerializedName("unionpayVerify")
    @Nullable
    private UnionPayVerifyInfo unionPayVerify;

    @SerializedName("atoDomain")
    @Nullable
    private RCVAtoDomainResponse atoDomain;

    @SerializedName("sessionId")
    @Nullable
    private String sessionId;

    @Nullable
    public final RCVAtoDomainResponse getAtoDomain() {
        return this.atoDomain;
    }

    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public final UnionPayVerifyInfo getUnionPayVerify() {
        return this.unionPayVerify;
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
