/*
 * Sampling policy whose on/off choice is fixed when it is built. When on, configs come from
 * configFor, and when off, from the -1-seed copy in defaultConfig.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

final class FixedRateSampler extends SamplingPolicy {

	private final boolean isSampling;

	FixedRateSampler(TelemetryProto.SamplingConfig value, boolean isTracing) {
		super(value);
		this.isSampling = isTracing;
	}
	
	private final TelemetryProto.SamplingConfig selectConfig(@Nullable Long baseSeed) {
		return this.isSampling? configFor(baseSeed): defaultConfig();
	}

	@Override
	public final TelemetryProto.SamplingConfig resolveConfig(@Nullable Long baseSeed) {
		return selectConfig(baseSeed);
	}

	@Override
	public final long getLatency(@Nullable String traceType) {
		var config = this.selectConfig(null);
		// With a null base seed, the config is the stored one or its -1-seed copy; one equal to
		// the default instance yields 1000, and any other yields its seed.
		return config.equals(TelemetryProto.SamplingConfig.defaultInstance)? 1000: config.seed;
	}

	@Override
	public final boolean isSampling() {
		return isSampling;
	}
}
