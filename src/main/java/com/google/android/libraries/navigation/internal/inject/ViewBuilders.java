/*
 * Holds static helpers for the injection factories. createBuilder configures a MapBuilder from a
 * context, a filter configuration and an optional map configuration, then builds it. asCallback
 * exposes a MapComponent's run method as a RunnableTask.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.api.ContextHolder;
import com.google.android.libraries.navigation.internal.add.RunnableTask;
import com.google.android.libraries.navigation.internal.device.FormFactor;
import com.google.android.libraries.navigation.internal.mapcomponent.BuilderProvider;
import com.google.android.libraries.navigation.internal.mapcomponent.Disposable;
import com.google.android.libraries.navigation.internal.mapcomponent.MapBuilder;
import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.options.MapOptions;
import com.google.android.libraries.navigation.internal.settings.ConfigurationSource;
import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;
import com.google.android.libraries.navigation.internal.styling.MapConfiguration;

class ViewBuilders {
    static Disposable createBuilder(BuilderProvider builderProvider, ContextHolder context, ConfigurationSource configurationProvider, FilterConfig filterConfig) {
        // Setters are chained on the fresh builder: the Android context, default MapOptions built
        // with no fields set, the phones-and-tablets form factor, and the filter configuration as
        // tile source.
        MapBuilder builder = builderProvider.createBuilder().setContext(context.getContext()).setMapOptions(MapOptions.newBuilder().build()).setFormFactor(FormFactor.PHONES_AND_TABLETS).setTileSource(filterConfig);
        // The value is cast unchecked, so a value of another type throws ClassCastException, while
        // a null value skips the transformer.
        MapConfiguration configuration = (MapConfiguration) configurationProvider.getConfiguration().getValue();
        if (configuration != null) {
            builder.setTransformer(new ConfigurationApplier(configuration));
        }
        return builder.build();
    }

    static RunnableTask asCallback(MapComponent mapComponent) {
        // The method reference evaluates mapComponent at once, so a null component throws
        // NullPointerException here, not when the task runs.
        return mapComponent::run;
    }
}
