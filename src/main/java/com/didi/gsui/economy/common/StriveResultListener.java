/*
 * Callback pair for a strive attempt: one method reports a result, the other a cancellation, and
 * both may receive null.
 */
package com.didi.gsui.economy.common;

import com.didi.gsui.economy.common.model.EconomyResult;

import org.jetbrains.annotations.Nullable;

public interface StriveResultListener {

    void onStriveResult(@Nullable EconomyResult result);

    void onStriveCancel(@Nullable EconomyResult result);
}
