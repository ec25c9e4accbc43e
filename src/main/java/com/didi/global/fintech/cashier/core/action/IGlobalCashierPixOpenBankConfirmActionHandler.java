/*
 * Contract for the Pix open-bank confirm handler; its handle signature matches the open-bank one,
 * so one object could implement both, and it inherits onDestroy from the base interface.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 调回APP，继续支付流程
 */

public interface IGlobalCashierPixOpenBankConfirmActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull LifecycleOwner lifecycleOwner
            , @NotNull ViewModelStoreOwner viewModelStoreOwner
            , @Nullable CashierAction cashierAction
            , @Nullable CashierParam cashierParam
            , @Nullable String uniqueId);
}
