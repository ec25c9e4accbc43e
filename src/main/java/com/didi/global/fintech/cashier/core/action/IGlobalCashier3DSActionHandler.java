/*
 * Contract for the 3DS action handler: handle gets lifecycle and ViewModel store owners plus an
 * action and param, and returns a boolean; onDestroy comes from the base interface.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashier3DSActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull LifecycleOwner lifecycleOwner
            , @NotNull ViewModelStoreOwner viewModelStoreOwner
            , @Nullable CashierAction cashierAction
            , @Nullable CashierParam cashierParam);
}
