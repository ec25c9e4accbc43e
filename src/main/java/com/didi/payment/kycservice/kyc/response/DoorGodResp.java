/*
 * Models a reply whose "data" object carries a bizCode and a keeperId as nullable strings, beside
 * the shared WBaseResp fields; a key missing from the reply leaves its field null.
 */
package com.didi.payment.kycservice.kyc.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class DoorGodResp extends WBaseResp {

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
         * With no SerializedName, Gson matches this field and keeperId by their Java names, so
         * renaming either one changes the JSON keys that are read.
         */
        @Nullable
        private String bizCode;

        @Nullable
        private String keeperId;

        @Nullable
        public final String getBizCode() {
            return bizCode;
        }

        @Nullable
        public final String getKeeperId() {
            return keeperId;
        }

        public final void setBizCode(@Nullable String bizCode) {
            this.bizCode = bizCode;
        }

        public final void setKeeperId(@Nullable String keeperId) {
            this.keeperId = keeperId;
        }

    }

}
