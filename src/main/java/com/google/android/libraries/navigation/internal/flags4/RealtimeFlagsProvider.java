/*
 * Serves four realtime flags as static methods by forwarding to a CoreMapsFlags object held in a
 * supplier. Unlike the other holders here, the static names do not match the interface methods, so
 * each lettered name has to be read against the call it makes.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public final class RealtimeFlagsProvider implements Supplier {
    private static RealtimeFlagsProvider instance = new RealtimeFlagsProvider();
    private final Supplier<CoreMapsFlagValues> provider;

    public RealtimeFlagsProvider() {
        // CoreMapsFlags must implement CoreMapsFlagValues for this typed supplier to compile.
        this.provider = Suppliers.ofInstance(new CoreMapsFlags());
    }

    private final CoreMapsFlagValues getProvider() {
        return this.provider.get();
    }

    @Override
    public final Object get() {
        return getProvider();
    }

    /**
     * The letters follow the order of the four CoreMapsFlagValues calls, from A to D. None of the
     * results is cached here, so each call reads the flag object again.
     */
    public static boolean isRealtimeFlagA() {
        return ((CoreMapsFlagValues) instance.get()).isDirectResourceFetchingEnabledNavSafe();
    }

    public static boolean isRealtimeFlagB() {
        return ((CoreMapsFlagValues) instance.get()).isDisableTilePrefetchDuringAppStartupNavSafe();
    }

    public static boolean isRealtimeFlagC() {
        return ((CoreMapsFlagValues) instance.get()).isEnableAgmmAreaStyleTextureShader();
    }

    public static boolean isRealtimeFlagD() {
        return ((CoreMapsFlagValues) instance.get()).isEnableMapcoreInitV3();
    }
}
