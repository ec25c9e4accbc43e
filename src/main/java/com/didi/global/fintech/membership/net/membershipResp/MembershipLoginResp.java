/*
 * Gson response model for a membership login call. It adds a nullable data object to the inherited
 * MBaseResp. That object holds a login status, a fintech token, an optional InterceptDisplay
 * prompt, an RCVAtoDomainResponse, a NextStep and a Result3Ds block. Every member is nullable and
 * read only through getters, so a missing key, or a missing data object, yields null and callers
 * must check before use.
 */
package com.didi.global.fintech.membership.net.membershipResp;

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class MembershipLoginResp extends MBaseResp {

    @SerializedName("data")
    @Nullable
    private Data data;

    @Nullable
    public final Data getData() {
        return this.data;
    }


    public static final class Data implements Serializable {

        /**
         * This is a boxed Integer, so an absent login_status stays null instead of defaulting to
         * 0; unbox it only after a null check.
         */
        @SerializedName("login_status")
        @Nullable
        private Integer loginStatus;

        @SerializedName("fintech_token")
        @Nullable
        private String fintechToken;

        @SerializedName("intercept_display")
        @Nullable
        private InterceptDisplay interceptDisplay;

        /**
         * This maps from the camel-case key atoDomain, unlike the snake-case keys beside it; if
         * the key name differs, Gson leaves the field null without error.
         */
        @SerializedName("atoDomain")
        @Nullable
        private RCVAtoDomainResponse atoDomain;

        /**
         * The verification to go through when the status asks for one.
         */
        @SerializedName("next_step")
        @Nullable
        private NextStep nextStep;

        /**
         * This is parsed from the result3Ds key into the nested Result3Ds holder declared below.
         */
        @SerializedName("result3Ds")
        @Nullable
        private Result3Ds result3Ds;

        @Nullable
        public final Integer getLoginStatus() {
            return this.loginStatus;
        }

        @Nullable
        public final String getFintechToken() {
            return this.fintechToken;
        }

        @Nullable
        public final InterceptDisplay getInterceptDisplay() {
            return this.interceptDisplay;
        }

        @Nullable
        public final RCVAtoDomainResponse getAtoDomain() {
            return this.atoDomain;
        }

        @Nullable
        public final NextStep getNextStep() {
            return this.nextStep;
        }
    }

    /**
     * It is declared at the outer level rather than inside Data, and its two strings come from
     * camel-case keys.
     */
    public static final class Result3Ds implements Serializable {

        @SerializedName("sessionId")
        @Nullable
        private String sessionId;

        @SerializedName("channelNameOf3ds")
        @Nullable
        private String channelNameOf3ds;
    }
}
