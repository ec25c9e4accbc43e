/*
 * Integer KYC status codes 0 to 4, from none to blocked; 0 is also what an absent int status
 * parses to.
 */
package com.didi.payment.kycservice.utils;

public final class KycStatusKt {

    public static final int KYC_STATUS_NONE = 0;

    public static final int KYC_STATUS_SIGN_UP_SUCCEED = 1;

    public static final int KYC_STATUS_ON_CHECK = 2;

    public static final int KYC_STATUS_SIGN_UP_FAILED = 3;

    public static final int KYC_STATUS_SIGN_UP_BLOCK = 4;
}
