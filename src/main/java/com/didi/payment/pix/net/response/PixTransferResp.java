/*
 * Gson response wrapper that reads the JSON "data" object into a PixTransferData, exposed through
 * a getter only.
 */
package com.didi.payment.pix.net.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class PixTransferResp extends WBaseResp {

    @SerializedName("data")
    @Nullable
    private PixTransferData data;

    @Nullable
    public final PixTransferData getData() {
        return this.data;
    }

}
