/*
 * Response model for business verification, adding a nullable BizVerifyData payload to WBaseResp.
 */
package com.didi.payment.auth.net.model;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

/**
 * 发起业务校验
 */
public final class BizVerifyModel  extends WBaseResp {

    /**
     * Null when the reply has no data, so read it through getData and null-check it.
     */
    @Nullable
    private BizVerifyData data;

    @Nullable
    public final BizVerifyData getData() {
        return data;
    }

    public final void setData(@Nullable BizVerifyData data) {
        this.data = data;
    }

}
