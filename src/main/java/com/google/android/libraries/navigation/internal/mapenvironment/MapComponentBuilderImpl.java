/*
 * Keeps the values given to MapComponentBuilder in mutable fields and turns them into a
 * NavigationComponent in build. Each with method except withListener forwards to a private set
 * method. That method passes the value through Providers2.checkNotNull, stores the result and
 * returns this, so calls chain and a later call for the same input replaces the earlier value.
 * build runs Providers2.checkBuilderRequirement on ten of the eleven fields, then hands all of
 * them to the NavigationComponent constructor. build assigns no field, so the builder keeps its
 * values after building.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.maps.MapListener;

final class MapComponentBuilderImpl implements MapComponentBuilder {
    private String apiKey;
    private Context context;
    /**
     * The value is wrapped in Optional, yet the field itself still has to be set before build.
     */
    private Optional<com.google.android.libraries.navigation.internal.settings.Settings> settings;
    private com.google.android.libraries.navigation.internal.recording.MetricsSession configProvider;
    private ProviderOverrides module;
    private MapEnvironmentFactory config;
    private com.google.android.libraries.navigation.internal.client.ClientSettings executor;
    private com.google.android.libraries.navigation.internal.reporting.MetricsReporter metricsReporter;
    private com.google.android.libraries.navigation.internal.flags.FeatureFlags featureFlags;
    /**
     * This supplier is only stored and checked here; the builder never calls it.
     */
    private Supplier<Optional<com.google.android.libraries.navigation.internal.actions.ProjectionEvent.Session2>> optionsProvider;
    /**
     * The one input that is not required: withListener stores it without checkNotNull, and build
     * does not check it, so it may reach the constructor as null.
     */
    private MapListener mapListener;

    /**
     * Every private set method follows this pattern: the argument goes through
     * Providers2.checkNotNull, whatever that returns is stored, and the builder is returned so the
     * public with method can return it as MapComponentBuilder.
     */
    private MapComponentBuilderImpl setFeatureFlags(com.google.android.libraries.navigation.internal.flags.FeatureFlags featureFlags) {
        this.featureFlags = Providers2.checkNotNull(featureFlags);
        return this;
    }

    @Override
    public final MapComponentBuilder withFeatureFlags(com.google.android.libraries.navigation.internal.flags.FeatureFlags featureFlags) {
        return this.setFeatureFlags(featureFlags);
    }

    private MapComponentBuilderImpl setSettings(Optional<com.google.android.libraries.navigation.internal.settings.Settings> settings) {
        this.settings = Providers2.checkNotNull(settings);
        return this;
    }

    @Override
    public final MapComponentBuilder withSettings(Optional<com.google.android.libraries.navigation.internal.settings.Settings> settings) {
        return this.setSettings(settings);
    }

    private MapComponentBuilderImpl setContext(Context context) {
        this.context = Providers2.checkNotNull(context);
        return this;
    }

    @Override
    public final MapComponentBuilder withContext(Context context) {
        return this.setContext(context);
    }

    private MapComponentBuilderImpl setApiKey(String apiKey) {
        this.apiKey = Providers2.checkNotNull(apiKey);
        return this;
    }

    @Override
    public final MapComponentBuilder withApiKey(String apiKey) {
        return this.setApiKey(apiKey);
    }

    private MapComponentBuilderImpl setOptionsProvider(Supplier<Optional<com.google.android.libraries.navigation.internal.actions.ProjectionEvent.Session2>> optionsProvider) {
        this.optionsProvider = Providers2.checkNotNull(optionsProvider);
        return this;
    }

    @Override
    public final MapComponentBuilder withOptionsProvider(Supplier<Optional<com.google.android.libraries.navigation.internal.actions.ProjectionEvent.Session2>> optionsProvider) {
        return this.setOptionsProvider(optionsProvider);
    }

    private MapComponentBuilderImpl setConfigProvider(com.google.android.libraries.navigation.internal.recording.MetricsSession configProvider) {
        this.configProvider = Providers2.checkNotNull(configProvider);
        return this;
    }

    @Override
    public final MapComponentBuilder withConfigProvider(com.google.android.libraries.navigation.internal.recording.MetricsSession configProvider) {
        return this.setConfigProvider(configProvider);
    }

    private MapComponentBuilderImpl setExecutor(com.google.android.libraries.navigation.internal.client.ClientSettings executor) {
        this.executor = Providers2.checkNotNull(executor);
        return this;
    }

    @Override
    public final MapComponentBuilder withExecutor(com.google.android.libraries.navigation.internal.client.ClientSettings executor) {
        return this.setExecutor(executor);
    }

    private MapComponentBuilderImpl setMetricsReporter(com.google.android.libraries.navigation.internal.reporting.MetricsReporter metricsReporter) {
        this.metricsReporter = Providers2.checkNotNull(metricsReporter);
        return this;
    }

    @Override
    public final MapComponentBuilder withMetricsReporter(com.google.android.libraries.navigation.internal.reporting.MetricsReporter metricsReporter) {
        return this.setMetricsReporter(metricsReporter);
    }

    private MapComponentBuilderImpl setConfig(MapEnvironmentFactory config) {
        this.config = Providers2.checkNotNull(config);
        return this;
    }

    /**
     * Unlike the other with methods, this one uses no private setter and no checkNotNull, so a
     * null listener is stored as is; a second call replaces the first.
     */
    @Override
    public final MapComponentBuilder withListener(MapListener mapListener) {
        this.mapListener = mapListener;
        return this;
    }

    private MapComponentBuilderImpl setModule(ProviderOverrides module) {
        this.module = Providers2.checkNotNull(module);
        return this;
    }

    @Override
    public final MapComponentBuilder withConfig(MapEnvironmentFactory config) {
        return this.setConfig(config);
    }

    @Override
    public final MapComponentBuilder withModule(ProviderOverrides module) {
        return this.setModule(module);
    }

    /**
     * Each checkBuilderRequirement call receives a field together with its class, in a fixed order
     * starting with apiKey. mapListener is left out, so a builder that never saw withListener
     * still reaches the constructor.
     */
    @Override
    public final NavigationComponent2 build() {
        Providers2.checkBuilderRequirement(this.apiKey, String.class);
        Providers2.checkBuilderRequirement(this.context, Context.class);
        Providers2.checkBuilderRequirement(this.settings, Optional.class);
        Providers2.checkBuilderRequirement(this.configProvider, com.google.android.libraries.navigation.internal.recording.MetricsSession.class);
        Providers2.checkBuilderRequirement(this.module, ProviderOverrides.class);
        Providers2.checkBuilderRequirement(this.config, MapEnvironmentFactory.class);
        Providers2.checkBuilderRequirement(this.executor, com.google.android.libraries.navigation.internal.client.ClientSettings.class);
        Providers2.checkBuilderRequirement(this.metricsReporter, com.google.android.libraries.navigation.internal.reporting.MetricsReporter.class);
        Providers2.checkBuilderRequirement(this.featureFlags, com.google.android.libraries.navigation.internal.flags.FeatureFlags.class);
        Providers2.checkBuilderRequirement(this.optionsProvider, Supplier.class);
        // The argument order differs from the field declaration order and starts with config and
        // module; any change to the NavigationComponent constructor must keep the two in step.
        return new NavigationComponent(this.config, this.module, this.apiKey, this.context, this.settings, this.configProvider, this.executor, this.metricsReporter, this.featureFlags, this.optionsProvider, this.mapListener, (byte) 0);
    }

}
