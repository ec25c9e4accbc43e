/*
 * Abstract base for the sign response models. It holds the errno and errmsg fields shared by every
 * subclass, so Gson fills them for each response type.
 */
package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public abstract class ChannelSignBaseResp implements Serializable {
    //业务原因导致失败-弹框提示文本
    @SerializedName(value = "errmsg")
    @Nullable
    private String errMsg;

    /**
     * Primitive int, so an absent errno deserializes as 0, not null.
     */
    @SerializedName(value = "errno")
    private int errNo;

    @Nullable
    public final String getErrMsg() {
        return errMsg;
    }

    public final int getErrNo() {
        return errNo;
    }

    public final void setErrMsg(@Nullable String errMsg) {
        this.errMsg = errMsg;
    }

    public final void setErrNo(int errNo) {
        this.errNo = errNo;
    }
}
