/*
 * Declares the fluent builder that gathers the inputs of a NavigationComponent2: a Context, an API
 * key, settings, an options supplier, ClientSettings, MetricsSession, MetricsReporter,
 * FeatureFlags, ProviderOverrides, MapEnvironmentFactory and a MapListener. Each with method
 * returns a builder, so calls chain, and build comes last to create the component. Parameter names
 * such as executor or config do not match their types, so go by the type.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.actions.ProjectionEvent.Session2;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.flags.FeatureFlags;
import com.google.android.libraries.navigation.internal.maps.MapListener;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.reporting.MetricsReporter;

public interface MapComponentBuilder {
    MapComponentBuilder withContext(Context context);

    MapComponentBuilder withSettings(Optional<com.google.android.libraries.navigation.internal.settings.Settings> settings);

    MapComponentBuilder withOptionsProvider(Supplier<Optional<Session2>> supplier);

    MapComponentBuilder withExecutor(ClientSettings executor);

    MapComponentBuilder withConfigProvider(MetricsSession metricsSession);

    MapComponentBuilder withMetricsReporter(MetricsReporter metricsReporter);

    MapComponentBuilder withFeatureFlags(FeatureFlags featureFlags);

    MapComponentBuilder withModule(ProviderOverrides providerOverrides);

    MapComponentBuilder withConfig(MapEnvironmentFactory mapEnvironmentFactory);

    MapComponentBuilder withListener(MapListener mapListener);

    MapComponentBuilder withApiKey(String apiKey);
    /**
     * Call only after the with methods; which inputs are required is decided by the
     * implementation.
     */
    NavigationComponent2 build();
}
