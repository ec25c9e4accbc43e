/*
 * Models a reply whose "data" object gives a sessionId and a bizCode, both nullable strings, on
 * top of the shared WBaseResp fields; either may be null when its key is absent.
 */
package com.didi.payment.kycservice.kyc.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FaceInitInfoResp extends WBaseResp {

    @SerializedName("data")
    @Nullable
    private Data data;

    @Nullable
    public final Data getData() {
        return data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    public static final class Data implements Serializable {

        /**
         * No SerializedName is set, so Gson reads this field and bizCode by their Java names;
         * renaming them breaks parsing.
         */
        @Nullable
        private String sessionId;

        @Nullable
        private String bizCode;

        @Nullable
        public final String getBizCode() {
            return bizCode;
        }

        @Nullable
        public final String getSessionId() {
            return sessionId;
        }

        public final void setBizCode(@Nullable String bizCode) {
            this.bizCode = bizCode;
        }

        public final void setSessionId(@Nullable String sessionId) {
            this.sessionId = sessionId;
        }

    }

}
