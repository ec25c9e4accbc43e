/*
 * Contract for the close-cashier handler; handle needs a FragmentActivity and a nullable action,
 * with no CashierParam.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierCloseCashierActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull FragmentActivity fragmentActivity
            , @Nullable CashierAction cashierAction);
}
