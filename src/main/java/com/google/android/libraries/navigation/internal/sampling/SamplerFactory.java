/*
 * Creates Sampler instances at a requested rate, each given a Random taken fresh from the injected
 * provider. A null provider or a null Random raises NullPointerException with the argument
 * position.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.ajg.Provider;

import java.util.Random;

public final class SamplerFactory {
    private final Provider<Random> randomProvider;

    public SamplerFactory(Provider<Random> randomProvider) {
        randomProvider = checkNotNull(randomProvider, 1, 1);
        this.randomProvider = randomProvider;
    }

    public final Sampler createSampler(float samplingRate) {
        // Numbering follows a two-argument signature: the Random is argument 1 of 2. The float
        // rate is primitive and needs no check.
        return new Sampler(checkNotNull(this.randomProvider.a(), 1, 2), samplingRate);
    }

    private static <T> T checkNotNull(T t, int i, int i2) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
            + i + " of " + i2);
    }
}
