/*
 * Holds a JSON response made of an error code, an error message and an optional payload carrying a
 * session id and a biz code. Gson maps the outer fields by their serialized names and the nested
 * Data fields by their own field names. The message, the payload and both payload strings may each
 * be null.
 */
package com.didi.payment.base.anti.antiFace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FaceInitResp implements Serializable {
    @SerializedName("errno")
    private int errno = -900;

    @SerializedName("errmsg")
    @Nullable
    private String errmsg;

    @SerializedName("data")
    @Nullable
    private Data data;

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final int getErrno() {
        return this.errno;
    }

    @Nullable
    public final String getErrmsg() {
        return this.errmsg;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    public final void setErrno(int errno) {
        this.errno = errno;
    }

    public final void setErrmsg(@Nullable String errmsg) {
        this.errmsg = errmsg;
    }

    public static final class Data implements Serializable {
        @Nullable
        private String sessionId;

        @Nullable
        private String bizCode;

        @Nullable
        public final String getBizCode() {
            return this.bizCode;
        }

        @Nullable
        public final String getSessionId() {
            return this.sessionId;
        }

        public final void setBizCode(@Nullable String bizCode) {
            this.bizCode = bizCode;
        }

        public final void setSessionId(@Nullable String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
