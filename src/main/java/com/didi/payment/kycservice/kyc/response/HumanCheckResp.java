/*
 * Models a reply whose "data" object carries two integer statuses and an optional ResultPageData,
 * beside the shared WBaseResp fields. The JSON keys differ from the Java names:
 * "authenticationStatus" fills faceStatus, "status" fills kycStatus and "resultEntryFormat" fills
 * resultData.
 */
package com.didi.payment.kycservice.kyc.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class HumanCheckResp extends WBaseResp {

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
         * A primitive int, so a reply without this key leaves it at 0, which equals
         * FACE_STATUS_DEFAULT in FaceStatusKt.
         */
        @SerializedName("authenticationStatus")
        private int faceStatus;

        /**
         * Also 0 when the key is absent, the same value as KYC_STATUS_NONE in KycStatusKt.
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
