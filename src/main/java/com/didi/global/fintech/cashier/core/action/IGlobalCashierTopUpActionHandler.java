/*
 * Contract for the top-up handler; handle takes a FragmentActivity with a nullable action and
 * param and returns a boolean.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierTopUpActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull FragmentActivity activity
            , @Nullable CashierAction cashierAction
            , @Nullable CashierParam cashierParam);
}
