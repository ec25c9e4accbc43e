/*
 * One-method callback that receives a non-null CashierResult from the pay flow.
 */
package com.didi.global.fintech.cashier.core;

import com.didi.global.fintech.cashier.user.model.CashierResult;

import org.jetbrains.annotations.NotNull;

public interface IPaySyncUICallback {
    void onResult(@NotNull CashierResult result);
}
