/*
 * Response model for the consent page, adding a nullable ConsentPageData payload to WBaseResp.
 */
package com.didi.payment.auth.net.model;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

/**
 * 子同意页
 */
public final class ConsentPageModel extends WBaseResp {

    /**
     * Null when the reply has no data field; callers must check before reading page content.
     */
    @Nullable
    private ConsentPageData data;

    @Nullable
    public final ConsentPageData getData() {
        return data;
    }

    public final void setData(@Nullable ConsentPageData data) {
        this.data = data;
    }
}
