/*
 * Callback contract through which the cashier asks its host to launch Android activities, with or
 * without a request code, and reports closing along with whether payment succeeded.
 */
package com.didi.global.fintech.cashier.soda.contract;

import android.content.Intent;

import com.didi.global.fintech.cashier.user.model.GPayMethodItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ISodaCashierCallback {

    void onCallStartActivityForResult(@NotNull Intent intent, int requestCode);

    void onCallStartActivity(@Nullable Intent intent);

    /**
     * The two flags and the nullable GPayMethodItem list reach the host together in one call.
     */
    void onCashierClose(boolean isPaySuccess, boolean isBackAction, @Nullable ArrayList<GPayMethodItem> list);
}
