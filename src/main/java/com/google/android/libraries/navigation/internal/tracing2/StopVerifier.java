/*
 * Accepts an integer exactly when SamplingConfig.Sampler.SamplingStrategy.forNumber returns a
 * non-null constant for it, using one shared instance.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class StopVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new StopVerifier();

    private StopVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return SamplingConfig.Sampler.SamplingStrategy.forNumber(number) != null;
    }
}
