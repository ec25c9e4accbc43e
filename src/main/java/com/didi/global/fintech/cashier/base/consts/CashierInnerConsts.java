/*
 * Shared string keys for the cashier SDK, an argument key for a unique id and a fragment tag; the
 * private constructor leaves INSTANCE as the only instance.
 */
package com.didi.global.fintech.cashier.base.consts;

import org.jetbrains.annotations.NotNull;

/**
 * common inner-consts for cashier_sdk
 */

public final class CashierInnerConsts {

    private CashierInnerConsts() {
    }

    @NotNull
    public static final String ARGS_UNIQUE_ID = "args_unique_id";

    @NotNull
    public final static String PAY_SERVICE_FRAGMENT_TAG = "com.didi.global.fintech.cashier.core.pay_service_fragment_tag";

    @NotNull
    public static final CashierInnerConsts INSTANCE = new CashierInnerConsts();
}
