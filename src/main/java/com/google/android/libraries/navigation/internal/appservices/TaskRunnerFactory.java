/*
 * Builds a Dependency for a dependency graph from seven providers: a UserInfoApi, a RouteContext,
 * an EventHub, ClientSettings, a Runnable, a Subscribable of TripInfo and an Executor. create only
 * stores the providers. Each get() resolves all seven and hands them through createTaskRunner to
 * ProviderModule.provideDependency, keeping no result. Unlike ComponentProviderFactory, every
 * provider here is resolved before the call, and none is passed on unresolved.
 */
package com.google.android.libraries.navigation.internal.appservices;

import com.google.android.libraries.navigation.internal.dependencies.Factory;
import com.google.android.libraries.navigation.internal.dependencies.Providers;
import com.google.android.libraries.navigation.internal.provision.Provider;
import com.google.android.libraries.navigation.internal.events.EventHub;
import com.google.android.libraries.navigation.internal.routing.RouteContext;
import com.google.android.libraries.navigation.internal.routing.Dependency;
import com.google.android.libraries.navigation.internal.navstate2.Subscribable;
import com.google.android.libraries.navigation.internal.navstate2.TripInfo;
import com.google.android.libraries.navigation.internal.clientsettings.ClientSettings;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements Factory {
	
	private final Provider<UserInfoApi> sessionProvider;
	
	private final Provider<RouteContext> routeProvider;
	
	/**
	 * configProvider supplies the EventHub, not a configuration object; the value reaches
	 * createTaskRunner as the parameter named config.
	 */
	private final Provider<EventHub> configProvider;
	
	private final Provider<ClientSettings> clock;
	
	/**
	 * Supplies a Runnable that this class passes on but never runs.
	 */
	private final Provider<Runnable> taskProvider;
	
	private final Provider<Subscribable<TripInfo>> callbackProvider;
	
	private final Provider<Executor> executorProvider;
	
	private TaskRunnerFactory(Provider<UserInfoApi> sessionProvider, Provider<RouteContext> routeProvider, Provider<EventHub> configProvider, Provider<ClientSettings> clock, Provider<Runnable> taskProvider, Provider<Subscribable<TripInfo>> callbackProvider, Provider<Executor> executorProvider) {
		this.sessionProvider = sessionProvider;
		this.routeProvider = routeProvider;
		this.configProvider = configProvider;
		this.clock = clock;
		this.taskProvider = taskProvider;
		this.callbackProvider = callbackProvider;
		this.executorProvider = executorProvider;
	}
	
	public static TaskRunnerFactory create(Provider<UserInfoApi> sessionProvider, Provider<RouteContext> routeProvider, Provider<EventHub> configProvider, Provider<ClientSettings> clock, Provider<Runnable> taskProvider, Provider<Subscribable<TripInfo>> callbackProvider, Provider<Executor> executorProvider) {
		return new TaskRunnerFactory(sessionProvider, routeProvider, configProvider, clock, taskProvider, callbackProvider, executorProvider);
	}
	
	/**
	 * Forwards its seven arguments to ProviderModule.provideDependency in the same order and
	 * returns the result after Providers.requireNonNull.
	 */
	private static Dependency createTaskRunner(UserInfoApi session, RouteContext route, EventHub config, ClientSettings clock, Runnable task, Subscribable<TripInfo> callback, Executor executor) {
		return Providers.requireNonNull(ProviderModule.provideDependency(session, route, config, clock, task, callback, executor));
	}
	
	@Override
	public final Object get() {
		return provideTaskRunner();
	}
	
	private final Dependency provideTaskRunner() {
		// Java evaluates these arguments left to right, so sessionProvider is asked first and
		// executorProvider last. If one get() throws, the providers after it are not called.
		return createTaskRunner(sessionProvider.get(), routeProvider.get(), configProvider.get(), clock.get(), taskProvider.get(), callbackProvider.get(), executorProvider.get());
	}
	
}
