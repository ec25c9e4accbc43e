/*
 * Adds a hint_msg string to the base errno and errmsg pair for the sign or cancel result query.
 */
package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 解约/签约结果查询-查询返回错误情况时候
 */
public final class ChannelSignCancelResp extends ChannelSignBaseResp {
    /**
     * The JSON key is hint_msg but the field and its accessors are named hingMsg, so callers read
     * it through getHingMsg.
     */
    @SerializedName(value = "hint_msg")
    @Nullable
    private String hingMsg;

    @Nullable
    public final String getHingMsg() {
        return this.hingMsg;
    }

    public final void setHingMsg(@Nullable String hingMsg) {
        this.hingMsg = hingMsg;
    }
}
