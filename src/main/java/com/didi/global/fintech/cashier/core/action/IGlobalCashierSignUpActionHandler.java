/*
 * Contract for the sign-up handler; handle needs a FragmentActivity and a nullable action only.
 */
package com.didi.global.fintech.cashier.core.action;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.model.net.request.CashierAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierSignUpActionHandler extends IGlobalCashierBaseActionHandler {

    boolean handle(@NotNull FragmentActivity activity, @Nullable CashierAction cashierAction);
}
