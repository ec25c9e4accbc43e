/*
 * Service contract offering the same pay, order, setting and cashierEnv operations as
 * IFastPayFacade, with two differences. The request code is a nullable Integer instead of an int,
 * and cashierEnv is declared non-null, so implementations must always return an environment.
 */
package com.didi.global.fintech.cashier.user.spi;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.didi.global.fintech.cashier.user.model.CashierParam;
import com.didi.global.fintech.cashier.user.model.FastPayCashierEnv;
import com.didi.global.fintech.cashier.user.model.FastPayParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IFastPayProcessor {
    void pay(@NotNull Activity activity, @Nullable Integer requestCode, @NotNull CashierParam param);

    @NotNull
    FastPayCashierEnv cashierEnv();

    void order(@NotNull Activity activity, @Nullable Integer requestCode, @NotNull FastPayParam param);

    void pay(@NotNull Fragment fragment, @Nullable Integer requestCode, @NotNull CashierParam param);

    void setting(@NotNull Activity activity, @Nullable Integer requestCode, @NotNull FastPayParam param);
}
