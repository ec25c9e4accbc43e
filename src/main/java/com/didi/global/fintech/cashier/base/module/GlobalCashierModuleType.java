/*
 * Lists the cashier modules and exposes them as a Kotlin EnumEntries list built once, from
 * values(), when the enum class loads.
 */
package com.didi.global.fintech.cashier.base.module;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 模块类型
 */

public enum GlobalCashierModuleType {
    //核心
    Core,
    //商户
    Merchant,
    //Model
    Model,
    //网络
    Network,
    //Pix
    Pix,
    //ThreeDS
    ThreeDS,
    //UI
    Ui,
    //用户
    User,
    //极速付
    FastPay;

    /**
     * Cached so getEntries hands back the same list on each call, unlike values(), which returns a
     * fresh array every time.
     */
    private static final kotlin.enums.EnumEntries<GlobalCashierModuleType> $ENTRIES;

    @NotNull
    public static kotlin.enums.EnumEntries<GlobalCashierModuleType> getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
