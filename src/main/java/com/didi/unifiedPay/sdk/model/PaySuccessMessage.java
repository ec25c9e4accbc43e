/*
 * Three fee amounts as long values for a successful payment.
 */
package com.didi.unifiedPay.sdk.model;

public class PaySuccessMessage {
    public long totalFee;
    public long shouldPayFee;
    public long voucherValue;
}
