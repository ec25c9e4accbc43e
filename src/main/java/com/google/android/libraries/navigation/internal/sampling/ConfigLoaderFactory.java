/*
 * Creates ConfigLoader instances from five injected providers plus per-call arguments. The
 * constructor rejects null providers. create resolves each provider once per call and rejects null
 * results, except samplingConfigProvider, which may be null. Null failures name the argument
 * position; for example, a null Executor returned inside create reports "Argument 2 of 7".
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aig.Lazy;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.config.TracingConfig;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.SamplingConfig;

import java.util.concurrent.Executor;

public final class ConfigLoaderFactory {
    private final Provider<Context> contextProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<SamplingPolicyFactory> samplingFactoryProvider;
    private final Provider<Boolean> enabledProvider;
    private final Provider<Optional<Object>> optionalProvider;

    public ConfigLoaderFactory(
            Provider<Context> contextProvider,
            Provider<Executor> executorProvider,
            Provider<SamplingPolicyFactory> samplingFactoryProvider,
            Provider<Boolean> enabledProvider,
            Provider<Optional<Object>> optionalProvider) {
        // Positions here count against the five constructor arguments, while create uses its own
        // 1-of-7 numbering.
        contextProvider = checkNotNull(contextProvider, 1, 5);
        this.contextProvider = contextProvider;
        executorProvider = checkNotNull(executorProvider, 2, 5);
        this.executorProvider = executorProvider;
        samplingFactoryProvider = checkNotNull(samplingFactoryProvider, 3, 5);
        this.samplingFactoryProvider = samplingFactoryProvider;
        enabledProvider = checkNotNull(enabledProvider, 4, 5);
        this.enabledProvider = enabledProvider;
        optionalProvider = checkNotNull(optionalProvider, 5, 5);
        this.optionalProvider = optionalProvider;
    }

    public final ConfigLoader create(
            Lazy<? extends TracingConfig> dataProvider,
            @Nullable Provider<SamplingConfig> samplingConfigProvider) {
        // Every call invokes each provider anew, so the providers alone decide whether instances
        // are shared. The enabled Boolean is null-checked before unboxing, so a null raises the
        // descriptive message instead of a bare unboxing failure.
        return new ConfigLoader(
                checkNotNull(this.contextProvider.a(), 1, 7),
                checkNotNull(this.executorProvider.a(), 2, 7),
                checkNotNull(this.samplingFactoryProvider.a(), 3, 7),
                checkNotNull(dataProvider, 4, 7),
                checkNotNull(this.enabledProvider.a(), 5, 7).booleanValue(),
                checkNotNull(this.optionalProvider.a(), 6, 7),
                samplingConfigProvider);
    }

    /**
     * Returns t unchanged when it is non-null; i and i2 serve only to build the exception message.
     */
    private static <T> T checkNotNull(T t, int i, int i2) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
            + i + " of " + i2);
    }
}
