/*
 * A factory that holds fourteen providers and builds an environment each time a() is called. a()
 * resolves ten of the providers at once and passes four through unresolved: the item-list,
 * settings-message, event-source and metrics-recorder providers. The values flow through
 * provideEnvironment and buildEnvironment into MapEnvironmentFactory.createEnvironment. The
 * metrics-recorder provider is converted by Providers.a on the way in, and the result passes
 * through Providers2.b before it is returned. Instances come only from the static create method,
 * because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clientconfig.ClientConfig;
import com.google.android.libraries.navigation.internal.clientsettings.ClientSettings;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.environment.EnvironmentBuilder;
import com.google.android.libraries.navigation.internal.eventsource.EventSource;
import com.google.android.libraries.navigation.internal.hardware.HardwareConfig;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.loader.ResourceLoader;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.messages2.ItemListMessage;
import com.google.android.libraries.navigation.internal.messages2.SettingsMessage;
import com.google.android.libraries.navigation.internal.messages6.EnvironmentOptions;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.providers.Factory;
import com.google.android.libraries.navigation.internal.providers.Providers;
import com.google.android.libraries.navigation.internal.providers.Providers2;

public final class MapEnvironmentProvider implements Factory {
    /**
     * Each provider field is read only in a(), where it is either resolved or passed on as a
     * provider.
     */
    private final Provider2<Context> contextProvider;
    private final Provider2<ClientSettings> configProvider;
    private final Provider2<ConfigHolder> pluginsProvider;
    private final Provider2<ClientConfig> resourcesProvider;
    private final Provider2<EnvironmentOptions> executorProvider;
    private final Provider2<HardwareConfig> handlerProvider;
    private final Provider2<String> providerProvider;
    private final Provider2<ItemListMessage> contextualProvider;
    private final Provider2<LocationSource> optionsProvider;
    private final Provider2<SettingsMessage> sessionProvider;
    private final Provider2<ResourceLoader> trafficProvider;
    private final Provider2<ListenerRegistry> controllerProvider;
    private final Provider2<EventSource> storageProvider;
    private final Provider2<MetricsRecorder> monitorProvider;

    /**
     * Stores each provider without calling it, so nothing is resolved until a().
     */
    private MapEnvironmentProvider(Provider2<Context> contextProvider, Provider2<ClientSettings> configProvider, Provider2<ConfigHolder> pluginsProvider, Provider2<ClientConfig> resourcesProvider, Provider2<EnvironmentOptions> executorProvider, Provider2<HardwareConfig> handlerProvider, Provider2<String> providerProvider, Provider2<ItemListMessage> contextualProvider, Provider2<LocationSource> optionsProvider, Provider2<SettingsMessage> sessionProvider, Provider2<ResourceLoader> trafficProvider, Provider2<ListenerRegistry> controllerProvider, Provider2<EventSource> storageProvider, Provider2<MetricsRecorder> monitorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.pluginsProvider = pluginsProvider;
        this.resourcesProvider = resourcesProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
        this.providerProvider = providerProvider;
        this.contextualProvider = contextualProvider;
        this.optionsProvider = optionsProvider;
        this.sessionProvider = sessionProvider;
        this.trafficProvider = trafficProvider;
        this.controllerProvider = controllerProvider;
        this.storageProvider = storageProvider;
        this.monitorProvider = monitorProvider;
    }

    /**
     * Keeps the argument order of MapEnvironmentFactory.createEnvironment, except that the
     * metrics-recorder provider is first turned into the DataProvider that createEnvironment
     * takes, using Providers.a.
     */
    private static EnvironmentBuilder buildEnvironment(Context context, ClientSettings config, ConfigHolder plugins, ClientConfig resources, EnvironmentOptions executor, HardwareConfig handler, String optionsProvider, Provider2<ItemListMessage> contextualProvider, LocationSource sessionProvider, Provider2<SettingsMessage> trafficProvider, ResourceLoader controllerProvider, ListenerRegistry storageProvider, Provider2<EventSource> monitorProvider, Provider2<MetricsRecorder> unusedRecorderProvider) {
        return Providers2.b(MapEnvironmentFactory.createEnvironment(context, config, plugins, resources, executor, handler, optionsProvider, contextualProvider, sessionProvider, trafficProvider, controllerProvider, storageProvider, monitorProvider, Providers.a(unusedRecorderProvider)));
    }

    /**
     * Takes the same fourteen providers, in the same order as the constructor, and stores them as
     * given.
     */
    public static MapEnvironmentProvider create(Provider2<Context> contextProvider, Provider2<ClientSettings> configProvider, Provider2<ConfigHolder> pluginsProvider, Provider2<ClientConfig> resourcesProvider, Provider2<EnvironmentOptions> executorProvider, Provider2<HardwareConfig> handlerProvider, Provider2<String> providerProvider, Provider2<ItemListMessage> contextualProvider, Provider2<LocationSource> optionsProvider, Provider2<SettingsMessage> sessionProvider, Provider2<ResourceLoader> trafficProvider, Provider2<ListenerRegistry> controllerProvider, Provider2<EventSource> storageProvider, Provider2<MetricsRecorder> monitorProvider) {
        return new MapEnvironmentProvider(contextProvider, configProvider, pluginsProvider, resourcesProvider, executorProvider, handlerProvider, providerProvider, contextualProvider, optionsProvider, sessionProvider, trafficProvider, controllerProvider, storageProvider, monitorProvider);
    }

    @Override
    public final Object a() {
        // Java evaluates arguments left to right, so contextProvider.a() is resolved first and
        // controllerProvider.a() last; providers with side effects see that order. Nothing is
        // cached here, so each call builds again from freshly resolved values.
        return provideEnvironment(contextProvider.a(), configProvider.a(), pluginsProvider.a(), resourcesProvider.a(), executorProvider.a(), handlerProvider.a(), providerProvider.a(), contextualProvider, optionsProvider.a(), sessionProvider, trafficProvider.a(), controllerProvider.a(), storageProvider, monitorProvider);
    }

    /**
     * Forwards every argument, unchanged and in order, to the static buildEnvironment.
     */
    private final EnvironmentBuilder provideEnvironment(Context context, ClientSettings config, ConfigHolder plugins, ClientConfig resources, EnvironmentOptions executor, HardwareConfig handler, String optionsProvider, Provider2<ItemListMessage> contextualProvider, LocationSource sessionProvider, Provider2<SettingsMessage> trafficProvider, ResourceLoader controllerProvider, ListenerRegistry storageProvider, Provider2<EventSource> monitorProvider, Provider2<MetricsRecorder> unusedRecorderProvider) {
        return buildEnvironment(context, config, plugins, resources, executor, handler, optionsProvider, contextualProvider, sessionProvider, trafficProvider, controllerProvider, storageProvider, monitorProvider, unusedRecorderProvider);
    }
}
