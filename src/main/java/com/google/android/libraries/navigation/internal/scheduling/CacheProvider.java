/*
 * Supplies a TaskScheduler built by CacheFactory.createLifoCacheWithLoader from a
 * ScheduledExecutor and a CallbackEvent, both resolved from two injected providers. The scheduler
 * runs one task at a time in LIFO order, has a queue cap of 25 and uses the event's callback. The
 * built scheduler passes through Providers2.provide before it is returned.
 */
package com.google.android.libraries.navigation.internal.scheduling;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.events.CallbackEvent;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.wq.TaskScheduler;

public final class CacheProvider implements Factory<TaskScheduler> {
    private final Provider2<ScheduledExecutor> configProvider;
    private final Provider2<CallbackEvent<Object>> loaderProvider;

    private CacheProvider(Provider2<ScheduledExecutor> configProvider, Provider2<CallbackEvent<Object>> loaderProvider) {
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
    }

    public static CacheProvider create(Provider2<ScheduledExecutor> configProvider, Provider2<CallbackEvent<Object>> loaderProvider) {
        return new CacheProvider(configProvider, loaderProvider);
    }

    private static TaskScheduler provideCache(ScheduledExecutor scheduledExecutor, CallbackEvent<Object> callbackEvent) {
        return Providers2.provide(CacheFactory.createLifoCacheWithLoader(scheduledExecutor, callbackEvent));
    }

    @Override
    public final TaskScheduler get() {
        // Both providers are queried on every call, and CacheFactory builds a new scheduler each
        // time.
        return provideCache(this.configProvider.get(), this.loaderProvider.get());
    }
}
