package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 解约前置检查: whether the channel may be removed now; when an unpaid order blocks it, the text to
 * show and the order to pay first.
 */
public final class ChannelSignCancelCheckResp extends ChannelSignBaseResp {

    @SerializedName(value = "dialog_content")
    @Nullable
    private String dialogContent;

    @SerializedName(value = "out_trade_id")
    @Nullable
    private String outTradeId;

    @SerializedName(value = "encode_oid")
    @Nullable
    private String encodeOid;

    @SerializedName(value = "product_id")
    @Nullable
    private String productId;

    @Nullable
    public final String getDialogContent() {
        return this.dialogContent;
    }

    @Nullable
    public final String getOutTradeId() {
        return this.outTradeId;
    }

    @Nullable
    public final String getEncodeOid() {
        return this.encodeOid;
    }

    @Nullable
    public final String getProductId() {
        return this.productId;
    }
}
