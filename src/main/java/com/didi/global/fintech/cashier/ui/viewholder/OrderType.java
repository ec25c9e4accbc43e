/*
 * Tells orders that really charge money apart from ones that only simulate payment.
 */
package com.didi.global.fintech.cashier.ui.viewholder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OrderType {
    Deduction,          //扣款订单
    NoDeduction;       //无扣款, 模拟支付

    /**
     * Built once at class load; getEntries returns this list in declaration order.
     */
    private static final EnumEntries<OrderType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OrderType> getEntries() {
        return $ENTRIES;
    }
}
