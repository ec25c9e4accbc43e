/*
 * Response model for the pre-revoke page, adding a nullable RevokePageData payload to WBaseResp.
 */
package com.didi.payment.auth.net.model;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

/**
 * 预撤销资金授权页
 */
public final class RevokePageModel extends WBaseResp {

    /**
     * Null when the reply omits data, so null-check it before rendering the page.
     */
    @Nullable
    private RevokePageData data;

    @Nullable
    public final RevokePageData getData() {
        return data;
    }

    public final void setData(@Nullable RevokePageData data) {
        this.data = data;
    }
}
