/*
 * Static predicates over cash-back enabled data. Each returns true only when the data and its
 * state are both non-null and the state equals one specific integer, so a null data object or a
 * null state makes all four return false.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import org.jetbrains.annotations.Nullable;

public final class CashBackStatusKt {
    public static final boolean isTypeOne(@Nullable CashBackEnabledResponse.EnabledData data) {
        Integer state;
        // Unboxed comparison is safe here because the null check on state runs first.
        return data != null && (state = data.getState()) != null && 1 == state;
    }

    public static final boolean isTypeZero(@Nullable CashBackEnabledResponse.EnabledData data) {
        Integer state;
        return data != null && (state = data.getState()) != null && state == 0;
    }

    public static final boolean isTypeTwo(@Nullable CashBackEnabledResponse.EnabledData data) {
        Integer state;
        return data != null && (state = data.getState()) != null && 2 == state;
    }

    public static final boolean isTypeThree(@Nullable CashBackEnabledResponse.EnabledData data) {
        Integer state;
        return data != null && (state = data.getState()) != null && 3 == state;
    }
}
