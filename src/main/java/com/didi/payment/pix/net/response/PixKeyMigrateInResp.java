/*
 * Gson response for a migrate-in request. Its data holds two integer status codes, a
 * PollStatusResp.MigrateTipData detail and a ResultPageData for a result page, so this reply
 * reuses the types of those two other responses.
 */
package com.didi.payment.pix.net.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.didi.payment.kycservice.kyc.response.ResultPageData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PixKeyMigrateInResp extends WBaseResp {
    @SerializedName("data")
    @Nullable
    private Data data;

    public static final class Data implements Serializable {
        /**
         * The wire key "authenticationStatus" lands in faceStatus, so searching the JSON for the
         * Java name finds nothing. As a primitive int, a missing key leaves 0 rather than null.
         */
        @SerializedName("authenticationStatus")
        private int faceStatus;
        /**
         * The wire key "status" fills kycStatus; it also reads as 0 when absent, which cannot be
         * told apart from a real 0.
         */
        @SerializedName("status")
        private int kycStatus;
        @SerializedName("migrateDetail")
        @Nullable
        private PollStatusResp.MigrateTipData migrateDetail;
        /**
         * The wire key "resultEntryFormat" fills resultData, which is null when the server omits
         * it.
         */
        @SerializedName("resultEntryFormat")
        @Nullable
        private ResultPageData resultData;

        public final int getFaceStatus() {
            return this.faceStatus;
        }

        public final int getKycStatus() {
            return this.kycStatus;
        }

        @Nullable
        public final PollStatusResp.MigrateTipData getMigrateDetail() {
            return this.migrateDetail;
        }

        @Nullable
        public final ResultPageData getResultData() {
            return this.resultData;
        }

        public final void setFaceStatus(int faceStatus) {
            this.faceStatus = faceStatus;
        }

        public final void setKycStatus(int kycStatus) {
            this.kycStatus = kycStatus;
        }

        public final void setMigrateDetail(@Nullable PollStatusResp.MigrateTipData migrateDetail) {
            this.migrateDetail = migrateDetail;
        }

        public final void setResultData(@Nullable ResultPageData resultData) {
            this.resultData = resultData;
        }

    }

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

}
