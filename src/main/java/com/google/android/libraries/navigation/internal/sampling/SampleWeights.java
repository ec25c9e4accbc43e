/*
 * Gates a policy on an outside sampled flag. When the flag is false, latency is -1 and the config
 * is the policy's -1-seed default. When it is true, both calls go to the policy.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

final class SampleWeights {

	static long getSampledLatency(boolean isSampled, SamplingPolicy samplingPolicy, @Nullable String traceType) {
		return isSampled? samplingPolicy.getLatency(traceType): -1;
	}

	static TelemetryProto.SamplingConfig getSampledConfig(boolean isSampled, SamplingPolicy samplingPolicy, @Nullable Long baseSeed) {
		return isSampled? samplingPolicy.resolveConfig(baseSeed): samplingPolicy.defaultConfig();
	}
}
