/*
 * Fee data read by Gson: each amount is paired with a display string, plus an enabled flag and an
 * optional explanation.
 */
package com.didi.unifiedPay.sdk.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionFee implements Serializable {
    /**
     * Because this is a primitive long, a missing should_pay key leaves it at 0, not null;
     * actualPay behaves the same way.
     */
    @SerializedName("should_pay")
    @Nullable
    public long shouldPay;
    @SerializedName("should_pay_display")
    @Nullable
    public String shouldPayDisplay;
    @SerializedName("actual_pay")
    @Nullable
    public long actualPay;
    @SerializedName("actual_pay_display")
    @Nullable
    public String actualPayDisplay;
    /**
     * Has no SerializedName, so Gson matches the JSON key enabled.
     */
    public boolean enabled;
    @Nullable
    @SerializedName("explanation")
    public String explanation;
}
