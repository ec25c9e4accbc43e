/*
 * Callback contract a multi-step verification uses to report back: continue, start of the Cybs
 * step, or a cancel or failure of the Cybs, CVV or risk-control step, each with its own error
 * details.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction;

import global.didi.pay.threeds.ThreeDSFactory;
import global.didi.pay.threeds.network.model.ThreedsError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMultiVerifyCallback {
    void onMultiVerifyContinue();

    void onMultiVerifyCybsStart();

    void onMultiVerifyCybsCancel(
            @NotNull ThreedsError error,
            @NotNull ThreeDSFactory.ThreeDSModel threeDSModel);

    void onMultiVerifyCybsFail(
            @NotNull ThreedsError error,
            @NotNull ThreeDSFactory.ThreeDSModel threeDSModel);

    void onMultiVerifyCvvCancel(@NotNull ThreedsError error);

    /**
     * errMsg may be null, so implementers should not rely on it and can fall back on errNo.
     */
    void onMultiVerifyRiskControlFail(int errNo, @Nullable String errMsg);

    void onMultiVerifyRiskControlCancel(@NotNull String verifyToken);
}
