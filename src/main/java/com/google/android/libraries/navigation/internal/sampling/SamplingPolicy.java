/*
 * Base for sampling policies: subclasses give the latency, the sampling flag and the config to
 * report, and share two config helpers built on the stored config. configFor returns the stored
 * config unless its strategy is dynamic event probability and a different base seed is given. In
 * that case it builds a new config holding only that strategy and seed. defaultConfig returns a
 * copy of configFor(null) with the seed forced to -1. shouldSample is the shared per-mille random
 * draw.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

import java.util.Random;

public abstract class SamplingPolicy {

	/**
	 * nextDouble is in [0, 1), so rate 250 passes about 25% of the time, 1000 or more always
	 * passes and 0 or less never does.
	 */
	static boolean shouldSample(long rate, Random random) {
		return random.nextDouble() * 1000 < rate;
	}

	private final TelemetryProto.SamplingConfig config;

	SamplingPolicy(TelemetryProto.SamplingConfig config) {
		this.config = config;
	}

	abstract long getLatency(@Nullable String traceType);
	abstract TelemetryProto.SamplingConfig resolveConfig(@Nullable Long baseSeed);
	abstract boolean isSampling();

	// copy of the resolved config with its seed set to -1
	final TelemetryProto.SamplingConfig defaultConfig() {
		// A null base seed makes configFor return the stored config unchanged.
		ProtoMessage message = configFor(null);
		// Copying into a new builder means the edits below never touch the stored config.
		ProtoMessage.GeneratedBuilder builder = (TelemetryProto.SamplingConfig.Builder)
				((ProtoMessage.GeneratedBuilder) message.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null))
						.mergeFrom(message);
		if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
		}
		TelemetryProto.SamplingConfig result = (TelemetryProto.SamplingConfig) builder.instance;
		// Bit 2 marks the seed as set, so -1 counts as an explicit value.
		result.bitField |= 2;
		result.seed = -1L;
		return (TelemetryProto.SamplingConfig) builder.build();
	}

	final TelemetryProto.SamplingConfig configFor(@Nullable Long baseSeed) {
		// A rate number with no matching strategy is treated as UNKNOWN, so it returns the stored
		// config.
		var strategy = TelemetryProto.SamplingConfig.SamplingStrategy.forNumber(this.config.rate);
		strategy = strategy == null? TelemetryProto.SamplingConfig.SamplingStrategy.UNKNOWN: strategy;
		if (strategy != TelemetryProto.SamplingConfig.SamplingStrategy.SAMPLING_STRATEGY_DYNAMIC_EVENT_PROBABILITY) {
			return this.config;
		} else {
			// A null seed, or one equal to the stored seed, keeps the stored config and avoids
			// building a new one.
			if (baseSeed != null && baseSeed.longValue() != this.config.seed) {
				ProtoMessage.GeneratedBuilder builder =
						(TelemetryProto.SamplingConfig.Builder) TelemetryProto.SamplingConfig.defaultInstance.toBuilder();
				var configStrategy = TelemetryProto.SamplingConfig.SamplingStrategy.forNumber(this.config.rate);
				if (configStrategy == null) {
					configStrategy = TelemetryProto.SamplingConfig.SamplingStrategy.UNKNOWN;
				}
				if (!builder.instance.isMutable()) {
					builder.copyOnWrite();
				}
				TelemetryProto.SamplingConfig withStrategy = (TelemetryProto.SamplingConfig) builder.instance;
				withStrategy.rate = configStrategy.number;
				// Bit 4 marks the strategy as set, just as bit 2 does for the seed below.
				withStrategy.bitField |= 4;
				long seed = baseSeed;
				if (!builder.instance.isMutable()) {
					builder.copyOnWrite();
				}
				TelemetryProto.SamplingConfig withSeed = (TelemetryProto.SamplingConfig) builder.instance;
				withSeed.bitField |= 2;
				withSeed.seed = seed;
				return (TelemetryProto.SamplingConfig) builder.build();
			} else {
				return this.config;
			}
		}
	}
}
