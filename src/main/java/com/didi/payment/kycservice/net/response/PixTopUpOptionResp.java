/*
 * Wraps a nullable PixTopUpOption as the data of a WBaseResp reply, so callers get the shared
 * reply fields plus the top-up option.
 */
package com.didi.payment.kycservice.net.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.didi.payment.pix.net.response.PixTopUpOption;

import org.jetbrains.annotations.Nullable;

public final class PixTopUpOptionResp extends WBaseResp {

    @Nullable
    private PixTopUpOption data;

    @Nullable
    public final PixTopUpOption getData() {
        return data;
    }

    public final void setData(@Nullable PixTopUpOption data) {
        this.data = data;
    }


}
