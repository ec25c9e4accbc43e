/*
 * Service contract for recording that a bubble was shown, given a required Context and optional
 * ExtraParams.
 */
package com.didi.payment.wallet_ui.spi;

import android.content.Context;

import com.didi.payment.wallet_ui.bubble.ExtraParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IRecordService {
    void recordBubbleShow(@NotNull Context ctx, @Nullable ExtraParams extraParams);
}
