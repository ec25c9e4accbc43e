/*
 * Response wrapper whose data is a single PixTopUpOption, or null when the server omits it.
 */
package com.didi.payment.pix.net.response;

import com.didi.payment.commonsdk.net.WBaseResp;

import org.jetbrains.annotations.Nullable;

public final class PixTopUpOptionResp extends WBaseResp {

    @Nullable
    private PixTopUpOption data;

    @Nullable
    public final PixTopUpOption getData() {
        return this.data;
    }

    public final void setData(@Nullable PixTopUpOption data) {
        this.data = data;
    }

}
