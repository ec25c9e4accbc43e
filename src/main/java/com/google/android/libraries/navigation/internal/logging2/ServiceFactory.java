/*
 * Factory that produces an EventCallback on each get(). create only stores the four providers;
 * get() then asks each for one value, in the order context, executor, scheduled executor, config,
 * and passes them to createListener. createListener returns the shared NoOpCallback.INSTANCE after
 * Providers2.checkNotNullFromProvides, so every call yields the same object.
 */
package com.google.android.libraries.navigation.internal.logging2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.callbacks.EventCallback;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
	private final Provider2<Context> contextProvider;
	private final Provider2<Executor> executorProvider;
	private final Provider2<ScheduledExecutor> configProvider;
	private final Provider2<ProviderConfig> clientProvider;
	
	private ServiceFactory(Provider2<Context> contextProvider, Provider2<Executor> executorProvider,
	Provider2<ScheduledExecutor> configProvider, Provider2<ProviderConfig> clientProvider) {
		this.contextProvider = contextProvider;
		this.executorProvider = executorProvider;
		this.configProvider = configProvider;
		this.clientProvider = clientProvider;
	}
	
	public static ServiceFactory create(Provider2<Context> contextProvider,
	Provider2<Executor> executorProvider, Provider2<ScheduledExecutor> configProvider,
	Provider2<ProviderConfig> clientProvider) {
		return new ServiceFactory(contextProvider, executorProvider, configProvider, clientProvider);
	}
	
	private static EventCallback createListener(Context context,
	Executor executor, ScheduledExecutor configExecutor, ProviderConfig config) {
		// The singleton is returned on every call, so all callers of this factory share one
		// callback object.
		return Providers2.checkNotNullFromProvides(NoOpCallback.INSTANCE);
	}
	
	@Override
	public final Object get() {
		return provideListener();
	}
	
	private final EventCallback provideListener() {
		// Each provider's get() runs once per call, before createListener, so a provider that
		// throws makes this get() throw as well.
		return createListener(contextProvider.get(), executorProvider.get(),
		configProvider.get(), clientProvider.get());
	}
}
