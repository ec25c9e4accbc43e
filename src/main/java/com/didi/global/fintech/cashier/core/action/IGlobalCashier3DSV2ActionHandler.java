/*
 * Contract for a second 3DS handler; compared with the first it takes no ViewModelStoreOwner but
 * gets a nullable session id, and it inherits onDestroy.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.lifecycle.LifecycleOwner;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashier3DSV2ActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull LifecycleOwner lifecycleOwner
            , @Nullable CashierAction cashierAction
            , @Nullable CashierParam cashierParam
            , @Nullable String sessionId);
}
