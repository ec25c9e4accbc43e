/*
 * Integer constants 1 to 5 naming the possible voucher states.
 */
package com.didi.unifiedPay.sdk.model;

public class VoucherState {

    public static final int HAVE_VOUCHER = 1;
    public static final int NOT_USE_VOUCHER = 2;
    public static final int NO_VOUCHER = 3;
    public static final int NOT_SUPPORT_VOUCHER = 4;
    public static final int LOCKED_VOUCHER = 5;
}
