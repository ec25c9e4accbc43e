/*
 * Holds a decoded server reply whose "data" JSON object becomes a nested CheckAccountPhone with an
 * identify type, a link URL and a release id. @SerializedName ties each field to its JSON key, and
 * the getters and setters only read and write those fields.
 */
package com.didi.payment.kycservice.cpf.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CheckAccountPhoneResp extends WBaseResp {

    @Nullable
    @SerializedName("data")
    private CheckAccountPhone data;

    @Nullable
    public final CheckAccountPhone getData() {
        return data;
    }

    public final void setData(@Nullable CheckAccountPhone checkAccountPhone) {
        data = checkAccountPhone;
    }

    /**
     * Implements Serializable on its own, so the payload can be serialized apart from the response
     * wrapper.
     */
    public static final class CheckAccountPhone implements Serializable {

        /**
         * Boxed Integer so an absent identifyType stays null rather than 0; unboxing it without a
         * null check throws NullPointerException.
         */
        @Nullable
        @SerializedName("identifyType")
        private Integer identifyType;

        @Nullable
        @SerializedName("linkUrl")
        private String linkUrl;

        @Nullable
        @SerializedName("releaseId")
        private String releaseId;

        @Nullable
        public final Integer getIdentifyType() {
            return identifyType;
        }

        @Nullable
        public final String getLinkUrl() {
            return linkUrl;
        }

        @Nullable
        public final String getReleaseId() {
            return releaseId;
        }

        public final void setIdentifyType(@Nullable Integer identifyType) {
            this.identifyType = identifyType;
        }

        public final void setLinkUrl(@Nullable String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public final void setReleaseId(@Nullable String releaseId) {
            this.releaseId = releaseId;
        }
    }
}
