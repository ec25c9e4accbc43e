/*
 * Builds a SettingsProvider for a dependency graph from an Application and a Config, each taken
 * from its provider when get() is called. The chain get, provideSettingsProvider,
 * createSettingsProvider, ProviderModule.provideSettingsProvider keeps no result, so every get()
 * returns whatever the module builds for that call.
 */
package com.google.android.libraries.navigation.internal.appservices;

import android.app.Application;

import com.google.android.libraries.navigation.internal.dependencies.Factory;
import com.google.android.libraries.navigation.internal.dependencies.Providers;
import com.google.android.libraries.navigation.internal.provision.Provider;
import com.google.android.libraries.navigation.internal.config.Config;

public final class SettingsProviderFactory implements Factory {
	
	private final Provider<Application> application;
	
	private final Provider<Config> config;
	
	/**
	 * Private, so create is the only way to build one; it stores the providers without resolving
	 * them.
	 */
	private SettingsProviderFactory(Provider<Application> application, Provider<Config> config) {
		this.application = application;
		this.config = config;
	}
	
	public static SettingsProviderFactory create(Provider<Application> application, Provider<Config> config) {
		return new SettingsProviderFactory(application, config);
	}
	
	private static SettingsProvider createSettingsProvider(Application application, Config config) {
		return Providers.requireNonNull(ProviderModule.provideSettingsProvider(application, config));
	}
	
	@Override
	public final Object get() {
		return provideSettingsProvider();
	}
	
	private final SettingsProvider provideSettingsProvider() {
		return createSettingsProvider(application.get(), config.get());
	}
	
}
