/*
 * Holds a private poll cap of 10 and two public verify-type codes, 2001 and 2002.
 */
package com.didi.payment.kycservice.kyc.vm;

public final class ChooseIDTypeVMKt {

    private static final int MAX_POLL_COUNT = 10;

    public static final int VERIFY_TYPE_CNH = 2001;

    public static final int VERIFY_TYPE_RG = 2002;

}
