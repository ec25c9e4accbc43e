/*
 * Supplies a TaskScheduler built by CacheFactory.createCache, using a ScheduledExecutor and a
 * CallbackEvent resolved from two injected providers at each get(). CacheProvider takes the same
 * inputs but builds a different scheduler. This one allows two concurrent tasks, keeps the
 * builder's default queue order instead of LIFO and has a queue cap of 25; both set the event's
 * callback. The result goes through Providers2.provide before it is returned.
 */
package com.google.android.libraries.navigation.internal.scheduling;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.events.CallbackEvent;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.wq.TaskScheduler;

public final class CacheProviderWithLoader implements Factory<TaskScheduler> {
    private final Provider2<ScheduledExecutor> configProvider;
    private final Provider2<CallbackEvent<Object>> loaderProvider;

    private CacheProviderWithLoader(Provider2<ScheduledExecutor> configProvider, Provider2<CallbackEvent<Object>> loaderProvider) {
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
    }

    public static CacheProviderWithLoader create(Provider2<ScheduledExecutor> configProvider, Provider2<CallbackEvent<Object>> loaderProvider) {
        return new CacheProviderWithLoader(configProvider, loaderProvider);
    }

    private static TaskScheduler provideCache(ScheduledExecutor scheduledExecutor, CallbackEvent<Object> callbackEvent) {
        return Providers2.provide(CacheFactory.createCache(scheduledExecutor, callbackEvent));
    }

    @Override
    public final TaskScheduler get() {
        // Each call queries both providers and builds a new scheduler.
        return provideCache(this.configProvider.get(), this.loaderProvider.get());
    }
}
