/*
 * Gson response model for a membership verify call, shaped like the login response: a nullable
 * data object with a verify status, a fintech token and an optional InterceptDisplay prompt, read
 * only through getters.
 */
package com.didi.global.fintech.membership.net.membershipResp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class MembershipVerifyResp extends MBaseResp {

    @SerializedName("data")
    @Nullable
    private Data data;

    @Nullable
    public final Data getData() {
        return this.data;
    }


    public static final class Data implements Serializable {

        /**
         * This is a boxed Integer, so a missing verify_status reads as null rather than 0; unbox
         * it only after checking.
         */
        @SerializedName("verify_status")
        @Nullable
        private Integer verifyStatus;

        @SerializedName("fintech_token")
        @Nullable
        private String fintechToken;

        @SerializedName("intercept_display")
        @Nullable
        private InterceptDisplay interceptDisplay;

        @Nullable
        public final String getFintechToken() {
            return this.fintechToken;
        }

        @Nullable
        public final InterceptDisplay getInterceptDisplay() {
            return this.interceptDisplay;
        }

        @Nullable
        public final Integer getVerifyStatus() {
            return this.verifyStatus;
        }
    }
}
