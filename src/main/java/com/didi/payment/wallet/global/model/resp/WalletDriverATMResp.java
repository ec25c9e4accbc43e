/*
 * Response carrying a title, a subtitle and an extMetadata string mapped from JSON.
 */
package com.didi.payment.wallet.global.model.resp;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.didi.sdk.util.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletDriverATMResp extends WBaseResp {
    public DataBean data;

    /**
     * True only when data is present and extMetaData is non-empty, so a missing object or empty
     * string gives false.
     */
    public boolean canTopup4Psgr() {
        return data != null && !StringUtils2.isEmpty(data.extMetaData);
    }

    public static class DataBean implements Serializable {
        public String title;
        public String subTitle;
        @SerializedName("extMetadata")
        public String extMetaData;
    }
}
