/*
 * Contract for the open-URL handler; handle needs only a lifecycle owner and a nullable action,
 * and returns a boolean.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.lifecycle.LifecycleOwner;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierOpenUrlActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull LifecycleOwner lifecycleOwner
            , @Nullable CashierAction cashierAction);
}
