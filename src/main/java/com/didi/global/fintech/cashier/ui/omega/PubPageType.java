/*
 * Names the cashier pages for tracking, each constant carrying the lowercase string that getType
 * returns, for example PAY_SUCCESS gives "paysuccess" with no underscore.
 */
package com.didi.global.fintech.cashier.ui.omega;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PubPageType {
    CHECKOUT("checkout"),
    INSTALLMENT("installment"),
    PAY_SUCCESS("paysuccess"),
    ENDS("ends"),//收银台收单结果错误页
    PASSWORD("password");//设置密码页

    /**
     * Built once from values(), so getEntries returns the same list in declaration order.
     */
    private static final EnumEntries<PubPageType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String type;

    PubPageType(final String type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<PubPageType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
