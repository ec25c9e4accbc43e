/*
 * Carries two payment strings, read by Gson from the pay_string and app_pay_string JSON keys.
 */
package com.didi.unifiedPay.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayPayModel implements Serializable {
    @SerializedName("pay_string")
    public String payString;
    @SerializedName("app_pay_string")
    public String appPayString;

    public PayPayModel() {
    }
}
