/*
 * Single-method callback that receives a non-null CashierResult from the cashier.
 */
package com.didi.global.fintech.cashier.user.facade;

import com.didi.global.fintech.cashier.user.model.CashierResult;

import org.jetbrains.annotations.NotNull;

public interface CashierResultListener {
    void onCashierResult(@NotNull CashierResult cashierResult);
}
