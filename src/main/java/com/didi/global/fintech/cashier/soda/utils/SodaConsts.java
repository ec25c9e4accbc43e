/*
 * Holds string keys shared across the module: two pay result argument keys and one action name.
 */
package com.didi.global.fintech.cashier.soda.utils;

import org.jetbrains.annotations.NotNull;

public final class SodaConsts {

    /**
     * The constructor is private, and INSTANCE is the only instance; it holds no state.
     */
    @NotNull
    public static final SodaConsts INSTANCE = new SodaConsts();
    public static final String ARG_PAY_RESULT = "arg_pay_result";
    public static final String ARG_PAY_RESULT_V2 = "arg_pay_result_v2";
    public static final String ACTION_CASHIER_PAY_RESULT = "ACTION_CASHIER_PAY_RESULT";

    private SodaConsts() {
    }
}
