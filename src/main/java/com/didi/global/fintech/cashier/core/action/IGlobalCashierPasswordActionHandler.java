/*
 * Contract for the password handler; handle takes a lifecycle owner with a nullable action and
 * param and returns a boolean, and onDestroy must also be implemented.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.lifecycle.LifecycleOwner;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierPasswordActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull LifecycleOwner lifecycleOwner
            , @Nullable CashierAction cashierAction
            , @Nullable CashierParam cashierParam);
}
