/*
 * Generic Gson response envelope that carries an error number, a message and a typed data payload.
 */
package com.didiglobal.pay.cardverify.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CardVerifyBaseResponse<T> implements Serializable {
    /**
     * Either errNo or errno is accepted in the JSON, and the -1 default stays when both keys are
     * absent.
     */
    @SerializedName(
            value = "errNo",
            alternate = {"errno"}
    )
    private int errno = -1;
    @SerializedName(
            value = "errMsg",
            alternate = {"errmsg"}
    )
    @Nullable
    private String errmsg;
    @Nullable
    private T data;

    public final int getErrno() {
        return this.errno;
    }

    /**
     * Null when the response has no data key.
     */
    @Nullable
    public final T getData() {
        return this.data;
    }
}
