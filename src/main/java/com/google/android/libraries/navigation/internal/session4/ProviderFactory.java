/*
 * Factory that assembles a new Session on each a() call from six injected providers. The
 * SessionContext, the bf_2 settings and the SamplerFactory are resolved immediately. Flags and
 * TracerFactory are wrapped as Lazy handles through DoubleCheck, so their providers are not
 * invoked during construction. The SamplingConfig provider is handed over unresolved, leaving it
 * to Session when, and how often, to read it.
 */
package com.google.android.libraries.navigation.internal.session4;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.aig.Lazy;
import com.google.android.libraries.navigation.internal.aih.DoubleCheck;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.core.SessionContext;
import com.google.android.libraries.navigation.internal.sampling.SamplerFactory;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

public final class ProviderFactory implements Factory {
    private final Provider<SessionContext> contextProvider;
    private final Provider<bf_2> settingsProvider;
    private final Provider<Flags> configProvider;
    private final Provider<TracerFactory> tracerProvider;
    private final Provider<TelemetryProto.SamplingConfig> samplingConfigProvider;
    private final Provider<SamplerFactory> samplerFactoryProvider;

    /**
     * Private, so instances come only from create; the constructor stores the six providers
     * without invoking any of them.
     */
    private ProviderFactory(
            Provider<SessionContext> contextProvider,
            Provider<bf_2> settingsProvider,
            Provider<Flags> configProvider,
            Provider<TracerFactory> tracerProvider,
            Provider<TelemetryProto.SamplingConfig> samplingConfigProvider,
            Provider<SamplerFactory> samplerFactoryProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.tracerProvider = tracerProvider;
        this.samplingConfigProvider = samplingConfigProvider;
        this.samplerFactoryProvider = samplerFactoryProvider;
    }

    private static Session newSession(
            SessionContext context,
            bf_2 settings,
            Lazy<Flags> config,
            Lazy<TracerFactory> tracerFactory,
            Provider<TelemetryProto.SamplingConfig> samplingConfigProvider,
            SamplerFactory samplerFactory) {
        return new Session(context, settings, config, tracerFactory, samplingConfigProvider, samplerFactory);
    }

    @Override
    public final Object a() {
        return build();
    }

    /**
     * New Lazy wrappers are made on every call, so nothing resolved for one Session is kept by
     * this factory for the next.
     */
    private final Session build() {
        return newSession(
                contextProvider.a(),
                settingsProvider.a(),
                DoubleCheck.a(configProvider),
                DoubleCheck.a(tracerProvider),
                samplingConfigProvider,
                samplerFactoryProvider.a());
    }

    /**
     * Static entry point for wiring. Argument order matches newSession and the Session
     * constructor, so reordering here must be mirrored there.
     */
    public static ProviderFactory create(
            Provider<SessionContext> contextProvider,
            Provider<bf_2> settingsProvider,
            Provider<Flags> configProvider,
            Provider<TracerFactory> tracerProvider,
            Provider<TelemetryProto.SamplingConfig> samplingConfigProvider,
            Provider<SamplerFactory> samplerFactoryProvider) {
        return new ProviderFactory(
                contextProvider,
                settingsProvider,
                configProvider,
                tracerProvider,
                samplingConfigProvider,
                samplerFactoryProvider);
    }
}
