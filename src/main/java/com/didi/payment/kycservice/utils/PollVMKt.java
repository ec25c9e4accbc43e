/*
 * Holds the private cap on poll attempts as a compile-time constant.
 */
package com.didi.payment.kycservice.utils;

/**
 * 最大轮询次数为5次
 */
public final class PollVMKt {
    private static final int MAX_POLL_COUNT = 5;
}
