/*
 * Serializable holder for a face-result response, made of an error number, an error message and a
 * nested data object carrying a pass flag. Every field is nullable, so callers must null-check
 * errno, data and pass before reading the outcome.
 */
package com.didi.payment.wallet.global.riskcontrol.resp;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FaceResultResp implements Serializable {

    @Nullable
    private FaceResultResp.Data data;
    @Nullable
    private String errmsg;
    @Nullable
    private Integer errno;

    @Nullable
    public final FaceResultResp.Data getData() {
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
     * Data has no setter, so pass can only be set by code that writes the field directly.
     */
    public static final class Data implements Serializable {
        @Nullable
        private Boolean pass;

        /**
         * A boxed Boolean is used, so null (flag absent) stays distinct from false.
         */
        @Nullable
        public final Boolean getPass() {
            return this.pass;
        }
    }
}
