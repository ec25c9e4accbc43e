package com.didi.payment.wallet.global.enums;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : 收银台
 * </pre>
 *
 * @NORMAL_CASHIER 标准收银台
 * @FAST_PAY 快捷支付
 * @NO_UI_CASHIER 标准无界面收银台
 * @COMMON_NO_UI_CASHIER 通用无界面收银台
 */
public final class CashierType {
    /**
     * A Kotlin-style object holder. The int constants below are what callers use.
     */
    @NotNull
    public static final CashierType INSTANCE = new CashierType();

    /**
     * Values 0 to 3 must stay distinct because callers compare against these ints.
     */
    public static final int NORMAL_CASHIER = 0;
    public static final int FAST_PAY = 1;
    public static final int NO_UI_CASHIER = 2;
    public static final int COMMON_NO_UI_CASHIER = 3;

    private CashierType() {
    }
}
