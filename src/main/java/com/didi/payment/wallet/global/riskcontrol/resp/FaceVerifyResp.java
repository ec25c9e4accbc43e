/*
 * Serializable holder for a face-verify response, made of an error number, an error message and a
 * nested data object with two strings, bizCode and sessionId. All fields are nullable and exposed
 * through getters. Only the outer fields have setters, so callers must handle a null data object
 * and null strings inside it.
 */
package com.didi.payment.wallet.global.riskcontrol.resp;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FaceVerifyResp implements Serializable {

    @Nullable
    private Data data;
    @Nullable
    private String errmsg;
    @Nullable
    private Integer errno;

    @Nullable
    public final FaceVerifyResp.Data getData() {
        return this.data;
    }

    @Nullable
    public final String getErrmsg() {
        return this.errmsg;
    }

    @Nullable
    public final Integer getErrno() {
        return this.errno;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    public final void setErrmsg(@Nullable String errmsg) {
        this.errmsg = errmsg;
    }

    public final void setErrno(@Nullable Integer errno) {
        this.errno = errno;
    }

    /**
     * Data mirrors the outer class's pattern of getters without setters, so its two strings are
     * filled only by direct field writes.
     */
    public static final class Data implements Serializable {
        @Nullable
        private String bizCode;
        @Nullable
        private String sessionId;

        @Nullable
        public final String getBizCode() {
            return this.bizCode;
        }

        @Nullable
        public final String getSessionId() {
            return this.sessionId;
        }
    }
}
