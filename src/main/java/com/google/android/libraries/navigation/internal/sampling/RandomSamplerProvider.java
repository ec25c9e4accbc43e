/*
 * Factory that returns a new SamplerFactory on each a() call. It hands over the Random provider
 * itself, so each sampler that SamplerFactory creates fetches its own Random.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider;

import java.util.Random;

public final class RandomSamplerProvider implements Factory {
    private final Provider<Random> randomProvider;

    private RandomSamplerProvider(Provider<Random> randomProvider) {
        this.randomProvider = randomProvider;
    }

    @Override
    public final Object a() {
        // The provider is passed unresolved, and SamplerFactory's constructor throws if it is
        // null.
        return newSamplerFactory(randomProvider);
    }

    private static SamplerFactory newSamplerFactory(Provider<Random> randomProvider) {
        return new SamplerFactory(randomProvider);
    }

    public static RandomSamplerProvider create(Provider<Random> randomProvider) {
        return new RandomSamplerProvider(randomProvider);
    }
}
