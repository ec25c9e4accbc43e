/*
 * Callbacks for confirm and cancel taps, each receiving the non-null view that was tapped.
 */
package com.didi.payment.wallet.global.wallet.view.widget;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICommonBottomListener {

    @Nullable
    Boolean onConfirmClick(@NotNull View v);

    void onCancelClick(@NotNull View v);
}
