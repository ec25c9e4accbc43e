/*
 * Serializable generic response wrapper holding an error number, a message and a payload of type
 * T; only the payload has a getter.
 */
package com.didiglobal.pay.rcv.net.response;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class RCVResponse<T> implements Serializable {
    /**
     * Holds -1 unless some other value is assigned.
     */
    private int errNo = -1;
    @Nullable
    private String errmsg;
    @Nullable
    private T data;

    @Nullable
    public final T getData() {
        return this.data;
    }
}
