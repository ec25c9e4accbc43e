/*
 * Response model for the V3 wallet home call: it inherits the base response fields and carries a
 * HomePageInfo payload that may be null and can be replaced through the setter.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

public final class WalletHomeModelV3 extends WBaseResp {
    @Nullable
    private HomePageInfo data;

    @Nullable
    public final HomePageInfo getData() {
        return this.data;
    }

    public final void setData(@Nullable HomePageInfo homePageInfo) {
        this.data = homePageInfo;
    }
}
