/*
 * Holds the integer codes for the cashier launch type: default, fast pay and no-UI cashier. It
 * also holds one shared instance.
 */
package com.didi.payment.commonsdk.utils;

import org.jetbrains.annotations.NotNull;

/**
 * wallet收银台相关的Utils
 */
public final class CashierUtils {

    public static final int LAUNCH_TYPE_DEFAULT = 0;
    public static final int LAUNCH_TYPE_FASTPAY = 1;
    public static final int LAUNCH_TYPE_NO_UI_CASHIER = 2;

    @NotNull
    public static final CashierUtils INSTANCE = new CashierUtils();

    private CashierUtils() {}
}
