/*
 * Injection factory whose get() reads a Random from its provider and builds a DecayingSketch from
 * it through RateLimiterFactory. It passes the result through Providers2.checkNotNull before
 * returning it, and it builds a new sketch on every call.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

import java.util.Random;

public final class RandomSamplerFactory implements Factory {

	private final Provider2<Random> random;

	private RandomSamplerFactory(Provider2<Random> random) {
		this.random = random;
	}

	private static DecayingSketch createSampler(Random sampler) {
		return Providers2.checkNotNull(RateLimiterFactory.createBucket(sampler));
	}

	public static RandomSamplerFactory create(Provider2<Random> random) {
		return new RandomSamplerFactory(random);
	}

	@Override
	public final Object get() {
		return provideSampler();
	}

	private final DecayingSketch provideSampler() {
		return createSampler(this.random.get());
	}

}
