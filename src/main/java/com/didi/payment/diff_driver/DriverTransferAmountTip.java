/*
 * Provides a per-transaction warning text from string resources and marks the tip as not
 * clickable, since isEnableClick returns false.
 */
package com.didi.payment.diff_driver;

import com.didiglobal.R;
import android.content.Context;

import walletconfig.PassPointConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DriverTransferAmountTip implements PassPointConverter {
    @Override
    @NotNull
    public String getWarningMsg(@Nullable Context context) {
        // With a null context this yields null, and the next line turns that into an empty string,
        // so the @NotNull contract holds even without a context.
        String it = context != null ? context.getString(R.string.driver_pay_payment_per_transaction) : null;
        return it == null ? "" : it;
    }

    @Override
    public boolean isEnableClick() {
        return false;
    }
}
