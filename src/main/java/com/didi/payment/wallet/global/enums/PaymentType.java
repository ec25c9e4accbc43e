/*
 * Payment kinds, each with an integer code and a Chinese description. None uses code 0 and an
 * empty description, and the other two use 1 and 2. getEntries returns a list built once from
 * values() at class load.
 */
package com.didi.payment.wallet.global.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     Description: 支付类型
 * </pre>
 */
public enum PaymentType {
    ImmediatePayment(1, "立即支付"),
    ScheduledPayment(2, "定时支付"),
    None(0, "");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int code;
    @NotNull
    private final String desc;

    PaymentType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @NotNull
    public static EnumEntries<PaymentType> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }
}
