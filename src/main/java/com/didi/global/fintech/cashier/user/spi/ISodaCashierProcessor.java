/*
 * Service contract for the cashier's payment-method selection page; the overload chosen decides
 * how the caller is answered. It can be a request code from an Activity or Fragment, a
 * CashierResultListener that may be null, or an ActivityResultLauncher of Intent. pay takes a
 * FragmentActivity and has no request code, listener or launcher parameter.
 */
package com.didi.global.fintech.cashier.user.spi;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.user.facade.CashierResultListener;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ISodaCashierProcessor {
    public void pay(@NotNull FragmentActivity activity, @NotNull CashierParam param);

    public void go2PayMethodSelPage(@NotNull Activity activity, int requestCode, @NotNull CashierParam param);

    public void go2PayMethodSelPage(@NotNull Fragment fragment, int requestCode, @NotNull CashierParam param);

    public void go2PayMethodSelPage(@NotNull Activity activity, @NotNull CashierParam param, @Nullable CashierResultListener listener);

    public void go2PayMethodSelPage(@NotNull Activity activity, @NotNull CashierParam param, @NotNull ActivityResultLauncher<Intent> launcher);

}
