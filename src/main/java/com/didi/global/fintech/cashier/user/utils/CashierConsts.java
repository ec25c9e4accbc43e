/*
 * Shared string key constants. The private constructor and INSTANCE give exactly one object,
 * though the constants are static and need no instance to read.
 */
package com.didi.global.fintech.cashier.user.utils;

import org.jetbrains.annotations.NotNull;

public final class CashierConsts {

    @NotNull
    public static final CashierConsts INSTANCE = new CashierConsts();
    private CashierConsts(){}
    @NotNull
    public static final String ARGS_IS_CHANGE = "isChanged";
    @NotNull
    public static final String ARGS_IS_CONFIRM = "isClickConfirmBtn";
    @NotNull
    public static final String ARGS_SELECTED_ITEMS = "selectedItems";

    @NotNull
    public static final String RESOURCE_ID = "resource_id";

    @NotNull
    public static final String APP_ID = "app_id";

    @NotNull
    public static final String PRODUCT_ID = "product_id";

}
