/*
 * Response model for the revoke call. Its nullable data is a BaseFinAuthResponse rather than a
 * dedicated data type.
 */
package com.didi.payment.auth.net.model;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

/**
 * 执行撤销
 */
public final class RevokeModel extends WBaseResp {

    /**
     * Null when the reply has no data; when present, inspect both getResult and
     * getFailureResultData.
     */
    @Nullable
    private BaseFinAuthResponse data;

    @Nullable
    public final BaseFinAuthResponse getData() {
        return data;
    }

    public final void setData(@Nullable BaseFinAuthResponse data) {
        this.data = data;
    }

}
