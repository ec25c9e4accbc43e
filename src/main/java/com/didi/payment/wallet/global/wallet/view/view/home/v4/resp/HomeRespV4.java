/*
 * Response model for the V4 home page: it holds the base response fields plus a HomePageInfoV4
 * payload, which may be null and can be replaced through the setter.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.resp;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

public final class HomeRespV4 extends WBaseResp {
    @Nullable
    private HomePageInfoV4 data;

    @Nullable
    public final HomePageInfoV4 getData() {
        return this.data;
    }

    public final void setData(@Nullable HomePageInfoV4 HomePageInfoV4) {
        this.data = HomePageInfoV4;
    }
}
