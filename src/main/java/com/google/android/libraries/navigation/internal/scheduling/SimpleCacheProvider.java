/*
 * Supplies a TaskScheduler from CacheFactory.createLifoCache, which needs only a
 * ScheduledExecutor. The scheduler runs one task at a time in LIFO order, has a queue cap of 25
 * and has no callback set. The executor comes from the single injected provider on each get(), and
 * the built scheduler passes through Providers2.provide.
 */
package com.google.android.libraries.navigation.internal.scheduling;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.wq.TaskScheduler;

public final class SimpleCacheProvider implements Factory<TaskScheduler> {
    private final Provider2<ScheduledExecutor> configProvider;

    private SimpleCacheProvider(Provider2<ScheduledExecutor> configProvider) {
        this.configProvider = configProvider;
    }

    public static SimpleCacheProvider create(Provider2<ScheduledExecutor> configProvider) {
        return new SimpleCacheProvider(configProvider);
    }

    private static TaskScheduler provideCache(ScheduledExecutor scheduledExecutor) {
        return Providers2.provide(CacheFactory.createLifoCache(scheduledExecutor));
    }

    @Override
    public final TaskScheduler get() {
        // A new scheduler is built on every call.
        return provideCache(this.configProvider.get());
    }
}
