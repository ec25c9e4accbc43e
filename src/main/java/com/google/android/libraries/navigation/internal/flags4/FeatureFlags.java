/*
 * Gives static access to the two AdvancedMarkerFlags values through a BooleanFlags supplier held
 * by an instance created at class load.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public final class FeatureFlags implements Supplier {
    private static FeatureFlags instance = new FeatureFlags();
    private final Supplier<BooleanFlags> provider;

    public FeatureFlags() {
        this.provider = Suppliers.ofInstance(new AdvancedMarkerFlags());
    }

    private final BooleanFlags getProvider() {
        return this.provider.get();
    }

    /**
     * Resolves to the icon-view flag, while isMarkerFlagB resolves to the pin-customization flag.
     */
    public static boolean isMarkerFlagA() {
        return ((BooleanFlags) instance.get()).isFirstEnabled();
    }

    public static boolean isMarkerFlagB() {
        return ((BooleanFlags) instance.get()).isSecondEnabled();
    }

    @Override
    public final Object get() {
        return getProvider();
    }
}
