/*
 * Builds a CameraHelper for a dependency graph from fifteen injected providers. create is the
 * public way in, and the constructor only stores the providers, so no dependency is touched until
 * get(). Each get() goes through provideComponent and createComponent to
 * ProviderModule.provideCameraHelper. No result is stored here, so every call asks the providers
 * and the module again.
 */
package com.google.android.libraries.navigation.internal.appservices;

import android.app.Application;

import com.google.android.libraries.navigation.internal.deferred.DataProvider;
import com.google.android.libraries.navigation.internal.dependencies.Factory;
import com.google.android.libraries.navigation.internal.dependencies.LazyProviders;
import com.google.android.libraries.navigation.internal.dependencies.Providers;
import com.google.android.libraries.navigation.internal.messages2.ItemListMessage;
import com.google.android.libraries.navigation.internal.messages2.SettingsMessage;
import com.google.android.libraries.navigation.internal.provision.Provider;
import com.google.android.libraries.navigation.internal.scheduling.Scheduler;
import com.google.android.libraries.navigation.internal.hardware.HardwareConfig;
import com.google.android.libraries.navigation.internal.configuration.ConfigHolder;
import com.google.android.libraries.navigation.internal.metrics.Metrics;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.tasks.Dispatcher;
import com.google.android.libraries.navigation.internal.tasks.TaskExecutor;
import com.google.android.libraries.navigation.internal.clientsettings.ClientSettings;
import com.google.android.libraries.navigation.internal.config.Config;
import com.google.android.libraries.navigation.internal.storage.Storage;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;

public final class ComponentProviderFactory implements Factory {
	
	/**
	 * Every field holds a Provider rather than a value, so building the factory reads no
	 * dependency; provideComponent is the only place they are used.
	 */
	private final Provider<Application> application;
	
	private final Provider<ClientSettings> clock;
	
	private final Provider<ConfigHolder> cache;
	
	private final Provider<Config> config;
	
	private final Provider<Scheduler> scheduler;
	
	private final Provider<HardwareConfig> repository;
	
	private final Provider<String> authority;
	
	private final Provider<ItemListMessage> listener;
	
	private final Provider<TaskExecutor> executorProvider;
	
	private final Provider<Dispatcher> dispatcher;
	
	private final Provider<SettingsMessage> registry;
	
	private final Provider<Storage> storage;
	
	private final Provider<Logger> logger;
	
	private final Provider<Metrics> metrics;
	
	private final Provider<MetricsRecorder> options;
	
	/**
	 * Private, so instances come only from create; each provider is stored without calling get().
	 */
	private ComponentProviderFactory(Provider<Application> application, Provider<ClientSettings> clock, Provider<ConfigHolder> cache, Provider<Config> config, Provider<Scheduler> scheduler, Provider<HardwareConfig> repository, Provider<String> authority, Provider<ItemListMessage> listener, Provider<TaskExecutor> executorProvider, Provider<Dispatcher> dispatcher, Provider<SettingsMessage> registry, Provider<Storage> storage, Provider<Logger> logger, Provider<Metrics> metrics, Provider<MetricsRecorder> options) {
		this.application = application;
		this.clock = clock;
		this.cache = cache;
		this.config = config;
		this.scheduler = scheduler;
		this.repository = repository;
		this.authority = authority;
		this.listener = listener;
		this.executorProvider = executorProvider;
		this.dispatcher = dispatcher;
		this.registry = registry;
		this.storage = storage;
		this.logger = logger;
		this.metrics = metrics;
		this.options = options;
	}
	
	/**
	 * Hands the values to ProviderModule.provideCameraHelper in the same order and passes its
	 * result through Providers.requireNonNull before returning it. Parameter names differ from the
	 * field names: registry arrives as settingsMessage, storage as globalSettings and options as
	 * settings.
	 */
	private static CameraHelper createComponent(Application application, ClientSettings clock, ConfigHolder cache, Config config, Scheduler scheduler, HardwareConfig repository, String authority, Provider<ItemListMessage> listener, TaskExecutor executorProvider, Dispatcher dispatcher, Provider<SettingsMessage> settingsMessage, Storage globalSettings, Logger logger, Provider<Metrics> metrics, DataProvider<MetricsRecorder> settings) {
		return Providers.requireNonNull(ProviderModule.provideCameraHelper(application, clock, cache, config, scheduler, repository, authority, listener, executorProvider, dispatcher, settingsMessage, globalSettings, logger, metrics, settings));
	}
	
	/**
	 * Static entry point; the arguments go to the constructor unchanged and in the same order.
	 */
	public static ComponentProviderFactory create(Provider<Application> application, Provider<ClientSettings> clock, Provider<ConfigHolder> cache, Provider<Config> config, Provider<Scheduler> scheduler, Provider<HardwareConfig> repository, Provider<String> authority, Provider<ItemListMessage> listener, Provider<TaskExecutor> executorProvider, Provider<Dispatcher> dispatcher, Provider<SettingsMessage> registry, Provider<Storage> storage, Provider<Logger> logger, Provider<Metrics> metrics, Provider<MetricsRecorder> options) {
		return new ComponentProviderFactory(application, clock, cache, config, scheduler, repository, authority, listener, executorProvider, dispatcher, registry, storage, logger, metrics, options);
	}
	
	/**
	 * Declared as Object to match Factory's get, so callers must cast the result to CameraHelper.
	 */
	@Override
	public final Object get() {
		return provideComponent();
	}
	
	private final CameraHelper provideComponent() {
		// Java evaluates these arguments left to right, so get() is called on application first,
		// then clock, cache, config, scheduler, repository, authority, executorProvider,
		// dispatcher, storage and logger. listener, registry and metrics are passed as providers
		// without get(), and options is wrapped by LazyProviders.lazy into a DataProvider instead
		// of being resolved. This method never reads those four, so the callee chooses when they
		// are read.
		return createComponent(application.get(), clock.get(), cache.get(), config.get(), scheduler.get(), repository.get(), authority.get(), listener, executorProvider.get(), dispatcher.get(), registry, storage.get(), logger.get(), metrics, LazyProviders.lazy(options));
	}
	
}
