/*
 * Keeps the reply's "data" member as a raw Gson JsonObject so callers can pick fields out by key.
 * The field is null when the reply has no data.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class GiftCenterBaseEntityResp extends WBaseResp {
    @SerializedName("data")
    @Nullable

    private JsonObject data;

    @Nullable
    public final JsonObject getData() {
        return this.data;
    }
}
