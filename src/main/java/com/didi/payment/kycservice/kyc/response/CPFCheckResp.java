/*
 * Holds the reply to a CPF check: the shared reply fields come from WBaseResp, and the JSON "data"
 * object maps to the nested Data, whose "migrateDetail" entry fills a MigrateTipData.
 */
package com.didi.payment.kycservice.kyc.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.didi.payment.pix.net.response.PollStatusResp.MigrateTipData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CPFCheckResp extends WBaseResp {

    /**
     * Null when the reply has no "data" object, so callers must check it before reading the
     * migration detail.
     */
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
        @Nullable
        @SerializedName("migrateDetail")
        private MigrateTipData migrateTipData;

        @Nullable
        public final MigrateTipData getMigrateTipData() {
            return migrateTipData;
        }

        public final void setMigrateTipData(@Nullable MigrateTipData migrateTipData) {
            this.migrateTipData = migrateTipData;
        }
    }
}
