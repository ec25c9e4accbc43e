/*
 * Contract for the Pix copy-code handler; handle takes lifecycle and ViewModel store owners, a
 * nullable action and param, and a nullable unique id, and returns a boolean.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierPixCopyCodeActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull LifecycleOwner lifecycleOwner
            , @NotNull ViewModelStoreOwner viewModelStoreOwner
            , @Nullable CashierAction cashierAction
            , @Nullable CashierParam cashierParam
            , @Nullable String uniqueId);
}
