/*
 * Holds a merchant's name, read by Gson from the merchant_name key.
 */
package com.didi.unifiedPay.sdk.model;

import com.google.gson.annotations.SerializedName;

public class MerchantInfo {
    @SerializedName("merchant_name")
    public String merchantName;

    public MerchantInfo() {
    }
}
