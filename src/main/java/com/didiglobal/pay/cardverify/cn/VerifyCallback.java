/*
 * Callback for card verification that reports cancel, success with an optional result, or failure
 * with nullable details.
 */
package com.didiglobal.pay.cardverify.cn;

import org.jetbrains.annotations.Nullable;

public interface VerifyCallback {
    void onCancel();

    void onSuccess(@Nullable String result);

    void onFailure(@Nullable Integer code, @Nullable String message, @Nullable String detail);
}
