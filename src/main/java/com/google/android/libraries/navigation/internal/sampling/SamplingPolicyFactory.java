/*
 * Maps a SamplingConfig to a SamplingPolicy by the strategy that its rate number names; unknown
 * numbers count as UNKNOWN. Every DynamicSampler it builds shares its Random, DecayingSketch and
 * Clock.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

import java.util.Random;

final class SamplingPolicyFactory {

	/**
	 * Always-on fixed sampler over the default config.
	 */
	public final static SamplingPolicy DEFAULT_SAMPLER = new FixedRateSampler(TelemetryProto.SamplingConfig.defaultInstance, true);
	private final Random random;
	private final DecayingSketch bucket;
	private final Clock clock;

	SamplingPolicyFactory(Random random, DecayingSketch bucket, Clock clock) {
		this.random = random;
		this.clock = clock;
		this.bucket = bucket;
	}

	final SamplingPolicy createSampler(TelemetryProto.SamplingConfig config) {
		var strategy = TelemetryProto.SamplingConfig.SamplingStrategy.forNumber(config.rate);
		strategy = strategy == null? TelemetryProto.SamplingConfig.SamplingStrategy.UNKNOWN: strategy;

		switch (strategy.ordinal()) {
			// Ordinal 4 swaps the given config for the default instance and falls through to the
			// always-on fixed sampler.
			case 4:{
				config = TelemetryProto.SamplingConfig.defaultInstance;
			} // fall through
			default: {
				return new FixedRateSampler(config, true);
			}
			case 3: {
				// Decided once for the policy's whole life: seed 250 gives about a 25% chance that
				// it samples at all.
				boolean rateValue = this.random.nextDouble() * 1000 < config.seed;
				return new FixedRateSampler(config, rateValue);
			}
			case 1: {
				// Sampling is on only when the seed is exactly 1000.
				boolean rateValue = config.seed == 1000;
				return new FixedRateSampler(config, rateValue);
			}
			case 5: {
				return new DynamicSampler(config, this.random, this.bucket, this.clock);
			}
		}
	}
}
