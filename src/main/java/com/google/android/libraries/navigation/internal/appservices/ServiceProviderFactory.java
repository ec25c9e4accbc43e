/*
 * Builds an Optional<TimeFormatter> for a dependency graph from an Application provider and a
 * ScheduledExecutor provider. Each get() resolves both providers and passes them through
 * createServiceProvider to ProviderModule.provideTimeFormatter; nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.appservices;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.dependencies.Factory;
import com.google.android.libraries.navigation.internal.dependencies.Providers;
import com.google.android.libraries.navigation.internal.provision.Provider;

public final class ServiceProviderFactory implements Factory {
	
	private final Provider<Application> application;
	
	private final Provider<ScheduledExecutor> provider;
	
	private ServiceProviderFactory(Provider<Application> application, Provider<ScheduledExecutor> provider) {
		this.application = application;
		this.provider = provider;
	}
	
	public static ServiceProviderFactory create(Provider<Application> application, Provider<ScheduledExecutor> provider) {
		return new ServiceProviderFactory(application, provider);
	}
	
	/**
	 * Providers.requireNonNull checks the Optional wrapper, not a TimeFormatter inside it, so
	 * callers still have to handle the case where no formatter is present.
	 */
	private static Optional<TimeFormatter> createServiceProvider(Application application, ScheduledExecutor scheduledExecutor) {
		return Providers.requireNonNull(ProviderModule.provideTimeFormatter(application, scheduledExecutor));
	}
	
	@Override
	public final Object get() {
		return provideServiceProvider();
	}
	
	private final Optional<TimeFormatter> provideServiceProvider() {
		// The Application is resolved before the executor because Java evaluates arguments left to
		// right.
		return createServiceProvider(application.get(), provider.get());
	}
	
}
