/*
 * Injection factory that assembles the map pipeline from four providers: the builder source, the
 * Android context holder, the configuration source and the filter settings. Each get call pulls
 * one value from every provider, hands them to ViewBuilders.createBuilder and passes the built
 * Disposable through checkNotNull. No result is kept, so repeated get calls run the whole builder
 * chain again.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.api.ContextHolder;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.mapcomponent.BuilderProvider;
import com.google.android.libraries.navigation.internal.mapcomponent.Disposable;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.settings.ConfigurationSource;
import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;

public final class PipelineFactory implements Factory {
    private final Provider2<BuilderProvider> builderProvider;
    private final Provider2<ContextHolder> contextProvider;
    private final Provider2<ConfigurationSource> modelProvider;
    private final Provider2<FilterConfig> settingsProvider;

    /**
     * Private, so create is the only way to obtain an instance, and the four providers are stored
     * as given.
     */
    private PipelineFactory(Provider2<BuilderProvider> builderProvider, Provider2<ContextHolder> contextProvider, Provider2<ConfigurationSource> modelProvider, Provider2<FilterConfig> settingsProvider) {
        this.builderProvider = builderProvider;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Only delegates to ViewBuilders.createBuilder, which applies the context, options, form
     * factor and tile source and adds a transformer only when a configuration value exists.
     */
    private static Disposable build(BuilderProvider builderProvider, ContextHolder context, ConfigurationSource model, FilterConfig settings) {
        return Providers2.checkNotNull(ViewBuilders.createBuilder(builderProvider, context, model, settings));
    }

    public static PipelineFactory create(Provider2<BuilderProvider> builderProvider, Provider2<ContextHolder> contextProvider, Provider2<ConfigurationSource> modelProvider, Provider2<FilterConfig> settingsProvider) {
        return new PipelineFactory(builderProvider, contextProvider, modelProvider, settingsProvider);
    }

    @Override
    public final Object get() {
        return compute();
    }

    private final Disposable compute() {
        // Java evaluates the arguments left to right, so the providers are queried in the order
        // builder, context, model, settings; a failure in one stops the later ones from being
        // asked.
        return build(builderProvider.get(), contextProvider.get(), modelProvider.get(), settingsProvider.get());
    }
}
