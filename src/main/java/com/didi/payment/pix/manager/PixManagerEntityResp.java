/*
 * Gson response wrapper that reads the JSON "data" object into a PixManagerEntity, exposed through
 * a getter only, and null when the key is absent.
 */
package com.didi.payment.pix.manager;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class PixManagerEntityResp extends WBaseResp {
    @SerializedName("data")
    @Nullable
    private PixManagerEntity data;

    @Nullable
    public final PixManagerEntity getData() {
        return this.data;
    }

}
