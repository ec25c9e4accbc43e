/*
 * Injection factory that, on each get(), reads a Random, a DecayingSketch and a Clock from its
 * providers and builds a new SamplingPolicyFactory from them. Java evaluates arguments left to
 * right, so the providers are read in that order. Each call makes a separate
 * SamplingPolicyFactory.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.Random;

public final class SamplerSelectorFactory implements Factory {

	private final Provider2<Random> random;
	private final Provider2<DecayingSketch> bucket;
	private final Provider2<Clock> clock;

	private SamplerSelectorFactory(
			Provider2<Random> random,
			Provider2<DecayingSketch> bucket,
			Provider2<Clock> clock
	) {
		this.random = random;
		this.bucket = bucket;
		this.clock = clock;
	}

	private static SamplingPolicyFactory createSelector(Random random, DecayingSketch bucket, Clock clock) {
		return new SamplingPolicyFactory(random, bucket, clock);
	}

	public static SamplerSelectorFactory create(
			Provider2<Random> random,
			Provider2<DecayingSketch> bucket,
			Provider2<Clock> clock
	) {
		return new SamplerSelectorFactory(random, bucket, clock);
	}

	@Override
	public final Object get() {
		return provideSelector();
	}

	private final SamplingPolicyFactory provideSelector() {
		return createSelector(
				this.random.get(),
				this.bucket.get(),
				this.clock.get());
	}
}
