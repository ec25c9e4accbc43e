/*
 * Response model for the authorization list. It adds a nullable data payload to the common
 * WBaseResp fields.
 */
package com.didi.payment.auth.net.model;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

/**
 * 历史授权列表
 */
public final class AuthListModel  extends WBaseResp{

    /**
     * Stays null when the reply carries no data field, so callers must null-check getData.
     */
    @Nullable
    private AuthListData data;

    @Nullable
    public final AuthListData getData() {
        return data;
    }

    public final void setData(@Nullable AuthListData data) {
        this.data = data;
    }
}
