/*
 * Holds a single private constant, a poll cap of 5.
 */
package com.didi.payment.kycservice.kyc.vm;

public final class ChooseKeyTypeVMKt {

    private static final int MAX_POLL_COUNT = 5;
}
