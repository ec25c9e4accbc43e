/*
 * Sampling policy whose chance of keeping an event drops as that trace type grows frequent. Each
 * getLatency call with a named type adds one hit for it to the shared DecayingSketch, then divides
 * the base rate by the damped count. The result is used as a per-mille chance and is returned on a
 * hit, or -1 on a miss.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

import java.util.Random;

final class DynamicSampler extends SamplingPolicy {
    private final long rate;
    private final Random random;
    private final DecayingSketch bucket;
    private final Clock clock;

    DynamicSampler(TelemetryProto.SamplingConfig config, Random random, DecayingSketch bucket, Clock clock) {
        super(config);
        this.random = random;
        // The config's seed is the base per-mille rate, so zero or less turns sampling off in
        // isSampling.
        this.rate = config.seed;
        this.bucket = bucket;
        this.clock = clock;
    }

    @Override
    public final boolean isSampling() {
        return this.rate > 0;
    }

    private final long computeInterval(String traceType) {
        int frequency = this.bucket.updateCounts(traceType, this.clock.currentTimeMillis(), 1);
        // counts below 50 are damped by their square root
        double value = frequency < 50? Math.sqrt(frequency): frequency;
        // Example: rate 100 with count 16 gives 100/4 = 25, and count 100 gives 1; the int cast
        // drops the fraction.
        long sampledInterval = (int)(this.rate / value);

        return sampledInterval;
    }

    @Override
    public final long getLatency(@Nullable String traceType) {
        // A null or empty type skips the sketch and uses the base rate, so rate 25 keeps about
        // 2.5% of those calls.
        long sampledInterval = StringUtils2.isNullOrEmpty(traceType)? this.rate:
            this.computeInterval(traceType);
        return SamplingPolicy.shouldSample(sampledInterval, this.random)? sampledInterval: -1;
    }

    @Override
    public final TelemetryProto.SamplingConfig resolveConfig(@Nullable Long baseSeed) {
        // With sampling off, callers get the stored config with its seed forced to -1.
        return isSampling()? super.configFor(baseSeed): super.defaultConfig();
    }
}
