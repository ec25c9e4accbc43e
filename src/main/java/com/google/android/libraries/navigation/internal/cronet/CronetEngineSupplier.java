/*
 * Produces a CacheOptions on each get call by handing five injected values to
 * CronetEngineBuilder.createEngine. The values are a context, an optional override context, the
 * FallbackCronetBuilderProvider, optional settings and the experimental options map. The result
 * passes through Providers2.checkNotNull before it is returned. Instances come only from the
 * static create method. Nothing is cached between calls, so every get builds new options.
 */
package com.google.android.libraries.navigation.internal.cronet;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.messages2.SettingsMessage;
import com.google.android.libraries.navigation.internal.cronet2.CacheOptions;

import java.util.Map;

import org.json.JSONObject;

public final class CronetEngineSupplier implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<Optional<Context>> optionalContextProvider;
    /**
     * Typed as a provider of FallbackCronetBuilderProvider. Its value still travels through
     * buildCronetEngine as Object and is cast back there.
     */
    private final Provider<FallbackCronetBuilderProvider> fallbackBuilderProvider;
    private final Provider<Optional<SettingsMessage>> optionalSettingsProvider;
    private final Provider<Map<String, JSONObject>> experimentalOptionsProvider;

    private CronetEngineSupplier(Provider<Context> provider,
                                 Provider<Optional<Context>> provider2,
                                 Provider<FallbackCronetBuilderProvider> provider3,
                                 Provider<Optional<SettingsMessage>> provider4,
                                 Provider<Map<String, JSONObject>> provider5) {
        this.contextProvider = provider;
        this.optionalContextProvider = provider2;
        this.fallbackBuilderProvider = provider3;
        this.optionalSettingsProvider = provider4;
        this.experimentalOptionsProvider = provider5;
    }

    public static CronetEngineSupplier create(Provider<Context> provider, Provider<Optional<Context>> provider2, Provider<FallbackCronetBuilderProvider> provider3, Provider<Optional<SettingsMessage>> provider4, Provider<Map<String, JSONObject>> provider5) {
        return new CronetEngineSupplier(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The builder provider arrives as Object and is cast before use. A value of another type would
     * throw ClassCastException here, before createEngine runs.
     */
    private static CacheOptions buildCronetEngine(Context context,
                                                 Optional<Context> optional,
                                                 Object fallbackCronetBuilderProvider,
                                                 Optional<SettingsMessage> optional2,
                                                 Map<String, JSONObject> map) {
        return Providers2.checkNotNull(CronetEngineBuilder.createEngine(context, optional, (FallbackCronetBuilderProvider) fallbackCronetBuilderProvider, optional2, map));
    }

    @Override
    public final Object get() {
        return assembleEngine();
    }

    private final CacheOptions assembleEngine() {
        // Java evaluates arguments left to right, so the five providers are called once each, in
        // field order, on every get.
        return buildCronetEngine(this.contextProvider.get(),
                               this.optionalContextProvider.get(),
                               this.fallbackBuilderProvider.get(),
                               this.optionalSettingsProvider.get(),
                               this.experimentalOptionsProvider.get());
    }
}
