/*
 * Forwards two boolean timing flags and one long timing value to static callers. The values come
 * from a TimingFlagsFactory object held in a supplier, reached through an instance created at
 * class load.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public final class TimingFlagsProvider implements Supplier {
    private static TimingFlagsProvider instance = new TimingFlagsProvider();
    private final Supplier<TimingFlags> provider;

    public TimingFlagsProvider() {
        this.provider = Suppliers.ofInstance(new TimingFlagsFactory());
    }

    private final TimingFlags getProvider() {
        return this.provider.get();
    }

    public static boolean isTimingFlagA() {
        return ((TimingFlags) instance.get()).isTimingFlagA();
    }

    public static boolean isTimingFlagB() {
        return ((TimingFlags) instance.get()).isTimingFlagB();
    }

    /**
     * This is the only non-boolean accessor, and it returns the long from TimingFlags with no
     * conversion or range check.
     */
    public static long getTimingValue() {
        return ((TimingFlags) instance.get()).getTimingValue();
    }

    @Override
    public final Object get() {
        return getProvider();
    }
}
