/*
 * Factory whose get() builds a new LatencyPopulator on every call, each time pulling an
 * ElapsedTimer from the stored provider.
 */
package com.google.android.libraries.navigation.internal.clientinfo2;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.timing.ElapsedTimer;

public final class LatencyPopulatorFactory implements Factory {
    private final Provider2<ElapsedTimer> clockProvider;

    private LatencyPopulatorFactory(Provider2<ElapsedTimer> clockProvider) {
        this.clockProvider = clockProvider;
    }

    private static LatencyPopulator create(ElapsedTimer elapsedTimer) {
        return new LatencyPopulator(elapsedTimer);
    }

    /**
     * This is the public way in, because the constructor is private.
     */
    public static LatencyPopulatorFactory create(Provider2<ElapsedTimer> clockProvider) {
        return new LatencyPopulatorFactory(clockProvider);
    }

    /**
     * Nothing is cached: two get() calls give two populators, each with whatever timer the
     * provider returned at that moment.
     */
    private final LatencyPopulator createPopulator() {
        return create(this.clockProvider.get());
    }

    @Override
    public final Object get() {
        return createPopulator();
    }
}
