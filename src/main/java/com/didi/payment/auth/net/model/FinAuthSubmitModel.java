/*
 * Response model shared by the authorize submit and the revoke submit, adding a nullable
 * FinAuthSubmitData payload to WBaseResp.
 */
package com.didi.payment.auth.net.model;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

/**
 * 授权/撤销确认页
 */
public final class FinAuthSubmitModel extends WBaseResp {

    /**
     * Null when absent; the same field serves replies from both submit paths.
     */
    @Nullable
    private FinAuthSubmitData data;

    @Nullable
    public final FinAuthSubmitData getData() {
        return data;
    }

    public final void setData(@Nullable FinAuthSubmitData data) {
        this.data = data;
    }
}
