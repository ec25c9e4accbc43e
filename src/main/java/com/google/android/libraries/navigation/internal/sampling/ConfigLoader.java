/*
 * Holds the tracing on/off switch, the rate limiter and the sampling policy, all filled in
 * asynchronously and read from any thread through volatile fields. The constructor schedules one
 * executor task. That task loads TracingConfig right away if the user is unlocked, or after unlock
 * through a second executor task. It then builds the sampling policy if enabled is still true at
 * that moment. Until those tasks run, callers see the defaults: enabled, the default policy and an
 * unlimited limiter. getWeight, getSamplingConfig and isSampling combine the current field values
 * with SamplingDecisions or the policy.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.aig.Lazy;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.config.TracingConfig;
import com.google.android.libraries.navigation.internal.directboot.DirectBoot;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.SamplingConfig.SamplingStrategy;

import java.util.concurrent.Executor;

public final class ConfigLoader {
    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/yh/j");
    /**
     * Shared limiter with limit Integer.MAX_VALUE, which checkLimit never reports as limited.
     */
    private static final RateLimiter defaultLimiter = RateLimiter.unlimited();
    private volatile SamplingPolicy sampler = SamplingPolicyFactory.DEFAULT_POLICY;
    private volatile boolean enabled = true;
    public volatile RateLimiter rateLimiter = defaultLimiter;

    ConfigLoader(
            Context context,
            Executor executor,
            SamplingPolicyFactory policyFactory,
            Lazy<? extends TracingConfig> dataProvider,
            boolean samplingEnabled,
            Optional<Object> optionalProvider,
            @Nullable Provider<SamplingConfig> samplingConfigProvider) {
        // The sampling config provider is replaced by null when sampling is disabled or
        // optionalProvider holds a value. initSampler then falls into its always-on branch.
        loadAsync(
                context,
                executor,
                policyFactory,
                dataProvider,
                !samplingEnabled || optionalProvider.c() ? null : samplingConfigProvider);
    }

    private void loadConfig(Lazy<? extends TracingConfig> dataProvider) {
        try {
            TracingConfig config = dataProvider.a();
            this.enabled = config.isEnabled();
            this.rateLimiter = RateLimiter.withLimit(config.rateLimit());
        } catch (Throwable t) {
            // Any failure while fetching or reading the config, Errors included, turns tracing
            // off; rateLimiter keeps whatever it held before.
            this.enabled = false;
        }
    }

    public final long getWeight(@Nullable String key) {
        // A saturated rate limiter overrides sampling: -1 is returned without consulting the
        // enabled flag or the policy.
        if (this.rateLimiter.isLimited()) {
            return -1L;
        }
        return SamplingDecisions.weight(this.enabled, this.sampler, key);
    }

    public final SamplingConfig getSamplingConfig(@Nullable Long seed) {
        return SamplingDecisions.samplingConfig(this.enabled, this.sampler, seed);
    }

    private void loadAsync(
            Context context,
            Executor executor,
            SamplingPolicyFactory policyFactory,
            Lazy<? extends TracingConfig> dataProvider,
            @Nullable Provider<SamplingConfig> samplingConfigProvider) {
        executor.execute(
            () -> {
                if (DirectBoot.isUserUnlocked(context)) {
                    loadConfig(dataProvider);
                } else {
                    // Before unlock the config is not read. The unlock callback posts loadConfig
                    // back onto the same executor instead of running it inline.
                    DirectBoot.runWhenUnlocked(context, () -> executor.execute(() -> loadConfig(dataProvider)));
                }
                // On the locked path loadConfig has only been scheduled, so this check sees
                // whatever enabled holds right now, initially true.
                if (this.enabled) {
                    initSampler(policyFactory, samplingConfigProvider);
                }
            });
    }

    private void initSampler(
            SamplingPolicyFactory policyFactory,
            @Nullable Provider<SamplingConfig> samplingConfigProvider) {
        // Without a config provider every event is sampled.
        if (samplingConfigProvider == null) {
            // Starts from a builder over the default SamplingConfig and changes only the strategy
            // field, giving a policy that samples everything.
            GeneratedMessageLite.Builder defaultConfig = (SamplingConfig.Builder) SamplingConfig.defaultInstance.o();
            SamplingStrategy strategy = SamplingStrategy.SAMPLING_STRATEGY_ALWAYS_ON;
            if (!defaultConfig.b.y()) {
                defaultConfig.o();
            }
            SamplingConfig checked = (SamplingConfig) defaultConfig.b;
            checked.rate = strategy.number;
            // Each field is written together with its presence bit: bit 4 pairs with rate here,
            // and bit 2 pairs with seed in the fallback below.
            checked.bitField0 |= 4;
            this.sampler = policyFactory.create((SamplingConfig) defaultConfig.m());
            return;
        }
        try {
            this.sampler = policyFactory.create(samplingConfigProvider.a());
        } catch (Throwable t) {
            // Fall back to process-level probability sampling.
            GeneratedMessageLite.Builder config = (SamplingConfig.Builder) SamplingConfig.defaultInstance.o();
            if (!config.b.y()) {
                config.o();
            }
            SamplingConfig checked = (SamplingConfig) config.b;
            checked.bitField0 |= 2;
            // The fallback pins the seed to 1 and uses the process-level probability strategy, so
            // a failing provider still yields a usable policy.
            checked.seed = 1L;
            SamplingStrategy strategy = SamplingStrategy.SAMPLING_STRATEGY_PROCESS_LEVEL_PROBABILITY;
            if (!config.b.y()) {
                config.o();
            }
            SamplingConfig checked2 = (SamplingConfig) config.b;
            checked2.rate = strategy.number;
            checked2.bitField0 |= 4;
            this.sampler =
                    policyFactory.create((SamplingConfig) config.m());
        }
    }

    public final boolean isSampling() {
        // Each volatile field is read once into a local, so the decision uses a single snapshot of
        // each even if the loader thread updates them meanwhile.
        boolean shouldEnable = this.enabled;
        SamplingPolicy policy = this.sampler;
        return shouldEnable && policy.shouldSample();
    }
}
