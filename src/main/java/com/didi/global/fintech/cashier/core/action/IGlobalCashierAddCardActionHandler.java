/*
 * Contract for the add-card handler; handle needs a FragmentActivity, not just a lifecycle owner,
 * along with a nullable action and param, and returns a boolean.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierAddCardActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull FragmentActivity fragmentActivity
            , @Nullable CashierAction cashierAction
            , @Nullable CashierParam cashierParam);
}
