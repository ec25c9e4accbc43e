/*
 * Response model for risk verification, adding a nullable RiskVerifyData payload to WBaseResp.
 */
package com.didi.payment.auth.net.model;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

/**
 * 发起风险校验
 */
public final class RiskVerifyModel extends WBaseResp {

    /**
     * Null when the reply has no data field; callers must null-check getData.
     */
    @Nullable
    private RiskVerifyData data;

    @Nullable
    public final RiskVerifyData getData() {
        return data;
    }

    public final void setData(@Nullable RiskVerifyData data) {
        this.data = data;
    }
}
