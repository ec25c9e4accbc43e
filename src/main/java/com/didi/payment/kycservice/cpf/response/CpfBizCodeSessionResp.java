/*
 * Models a reply whose "data" object is decoded into a BizCodeSession holding a face session id, a
 * numeric status and a nested ExtraInfo with a biz code and a session id. Reading the two ids
 * inside ExtraInfo takes two steps, getData() then getExtraInfo(), and either step can yield null.
 * Field names follow the JSON keys given in @SerializedName.
 */
package com.didi.payment.kycservice.cpf.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CpfBizCodeSessionResp extends WBaseResp {

    @Nullable
    @SerializedName("data")
    private BizCodeSession data;

    @Nullable
    public final BizCodeSession getData() {
        return data;
    }

    public final void setData(@Nullable BizCodeSession bizCodeSession) {
        data = bizCodeSession;
    }

    public static final class BizCodeSession implements Serializable {

        /**
         * Nested object under the "extraInfo" key; it is null when that key is missing,
         * independent of faceSessionId and status.
         */
        @Nullable
        @SerializedName("extraInfo")
        private ExtraInfo extraInfo;

        @Nullable
        @SerializedName("faceSessionId")
        private String faceSessionId;

        /**
         * Boxed Integer, so an absent status is null; compare with equals or null-check before
         * unboxing.
         */
        @Nullable
        @SerializedName("status")
        private Integer status;

        @Nullable
        public final ExtraInfo getExtraInfo() {
            return extraInfo;
        }

        @Nullable
        public final String getFaceSessionId() {
            return faceSessionId;
        }

        @Nullable
        public final Integer getStatus() {
            return status;
        }

        public final void setExtraInfo(@Nullable ExtraInfo extraInfo) {
            this.extraInfo = extraInfo;
        }

        public final void setFaceSessionId(@Nullable String faceSessionId) {
            this.faceSessionId = faceSessionId;
        }

        public final void setStatus(@Nullable Integer status) {
            this.status = status;
        }
    }

    /**
     * Declared beside BizCodeSession, not inside it, and reached through its extraInfo field.
     */
    public static final class ExtraInfo implements Serializable {

        @Nullable
        @SerializedName("bizCode")
        private String bizCode;

        @Nullable
        @SerializedName("sessionId")
        private String sessionId;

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
