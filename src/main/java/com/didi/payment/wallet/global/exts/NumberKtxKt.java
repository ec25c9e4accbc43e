/*
 * Helpers that turn null boxed numbers into defaults for Integer, Float, Long and Double. orZero
 * returns the unboxed value or 0, and orNegativeOne returns the value or -1. For example,
 * orNegativeOne((Integer) null) gives -1, and orZero(Long.valueOf(5)) gives 5. Overloads are
 * chosen by the static type of the argument.
 */
package com.didi.payment.wallet.global.exts;

import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *     Description: 数字扩展
 * </pre>
 */

public final class NumberKtxKt {
    public static final int orNegativeOne(@Nullable Integer value) {
        return value != null ? value : -1;
    }

    public static final int orZero(@Nullable Integer value) {
        return value != null ? value : 0;
    }

    public static final float orNegativeOne(@Nullable Float value) {
        return value != null ? value : -1.0f;
    }

    public static final float orZero(@Nullable Float value) {
        return value != null ? value : 0.0f;
    }

    public static final long orNegativeOne(@Nullable Long value) {
        return value != null ? value : -1;
    }

    public static final long orZero(@Nullable Long value) {
        return value != null ? value : 0;
    }

    public static final double orNegativeOne(@Nullable Double value) {
        return value != null ? value : -1.0;
    }

    public static final double orZero(@Nullable Double value) {
        return value != null ? value : 0.0;
    }
}
