/*
 * Serializable holder for the checks a payment may still need, filled by Gson from JSON: 3DS, ato
 * domain, union pay and CVV data, a session id, and a list of step names. Each member is nullable,
 * and a key absent from the JSON leaves its member null.
 */
package com.didi.unifiedPay.sdk.model;

import com.didi.global.fintech.cashier.base.common.model.CvvVerifyModel;
import com.didi.global.fintech.cashier.base.common.model.Result3DSModel;
import com.didi.global.fintech.cashier.base.common.model.UnionPayVerifyModel;
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MultiVerifyAction implements Serializable {
    @SerializedName("result3Ds")
    @Nullable
    private Result3DSModel result3DS;
    @SerializedName("atoDomain")
    @Nullable
    private RCVAtoDomainResponse atoDomain;
    @SerializedName("unionpayVerify")
    @Nullable
    private UnionPayVerifyModel unionPayVerify;
    /**
     * Gson reads this from sessionId and also accepts session_id as an alternate key; on
     * serialisation only sessionId is written.
     */
    @SerializedName(alternate = {"session_id"}, value = "sessionId")
    @Nullable
    private String sessionId;
    /**
     * Mapped from the orchestration key, not from a key matching its name; there is no setter
     * here, so only deserialisation fills it.
     */
    @SerializedName("orchestration")
    @Nullable
    private List<String> verifyItems;
    /**
     * Like verifyItems it has a getter but no setter, so it is set through Gson.
     */
    @SerializedName("cvv")
    @Nullable
    private CvvVerifyModel cvvVerifyModel;

    @Nullable
    public final RCVAtoDomainResponse getAtoDomain() {
        return this.atoDomain;
    }

    @Nullable
    public final CvvVerifyModel getCvvVerifyModel() {
        return this.cvvVerifyModel;
    }

    @Nullable
    public final Result3DSModel getResult3DS() {
        return this.result3DS;
    }

    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public final UnionPayVerifyModel getUnionPayVerify() {
        return this.unionPayVerify;
    }

    @Nullable
    public final List<String> getVerifyItems() {
        return this.verifyItems;
    }

    public final void setAtoDomain(@Nullable RCVAtoDomainResponse atoDomain) {
        this.atoDomain = atoDomain;
    }

    public final void setResult3DS(@Nullable Result3DSModel result3DS) {
        this.result3DS = result3DS;
    }

    public final void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setUnionPayVerify(@Nullable UnionPayVerifyModel unionPayVerify) {
        this.unionPayVerify = unionPayVerify;
    }
}
