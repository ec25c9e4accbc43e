/*
 * Models a reply with the same data shape as HumanCheckResp: "authenticationStatus" fills
 * faceStatus, "status" fills kycStatus and "resultEntryFormat" fills the nullable resultData,
 * under the shared WBaseResp fields.
 */
package com.didi.payment.kycservice.kyc.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PixKeyMigrateInResp extends WBaseResp {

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
         * Stays 0 when the key is missing, since an int can't be null; 0 equals
         * FACE_STATUS_DEFAULT.
         */
        @SerializedName("authenticationStatus")
        private int faceStatus;

        /**
         * Read from the "status" key; 0 when absent, matching KYC_STATUS_NONE in KycStatusKt.
         */
        @SerializedName("status")
        private int kycStatus;

        @SerializedName("resultEntryFormat")
        @Nullable
        private ResultPageData resultData;

        public final int getFaceStatus() {
            return faceStatus;
        }

        public final int getKycStatus() {
            return kycStatus;
        }

        @Nullable
        public final ResultPageData getResultData() {
            return resultData;
        }

        public final void setFaceStatus(int faceStatus) {
            this.faceStatus = faceStatus;
        }

        public final void setKycStatus(int kycStatus) {
            this.kycStatus = kycStatus;
        }

        public final void setResultData(@Nullable ResultPageData resultData) {
            this.resultData = resultData;
        }

    }

}
