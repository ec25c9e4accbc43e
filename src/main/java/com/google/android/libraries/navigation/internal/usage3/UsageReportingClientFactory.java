/*
 * Factory that assembles UsageReportingClient instances from six providers. Each get pulls a
 * Cronet engine, clock, executor, AppInfo2 and Context and builds a new client. The Record
 * provider is passed through unresolved, so the client reads configuration only when it resolves a
 * URL. Because the client reads manifest metadata in its constructor, every get repeats that
 * package lookup.
 */
package com.google.android.libraries.navigation.internal.usage3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.messages6.Record;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

public final class UsageReportingClientFactory implements Factory {
    private final Provider2<CronetEngine> cronetEngineProvider;
    /**
     * Holds the Clock provider despite its name.
     */
    private final Provider2<Clock> usageServerProvider;
    private final Provider2<Executor> executorProvider;
    private final Provider2<AppInfo2> contextServiceProvider;
    /**
     * Kept as a provider and not resolved here; the client calls it each time it resolves a
     * transport URL.
     */
    private final Provider2<Record> configProvider;
    /**
     * Resolved once per get; the client uses the Context only for its manifest metadata lookup.
     */
    private final Provider2<Context> contextProvider;

    private UsageReportingClientFactory(Provider2<CronetEngine> cronetEngineProvider2, Provider2<Clock> clockProvider,
            Provider2<Executor> executorProvider2, Provider2<AppInfo2> contextServiceProvider2,
            Provider2<Record> configProvider2, Provider2<Context> contextProvider2) {
        this.cronetEngineProvider = cronetEngineProvider2;
        this.usageServerProvider = clockProvider;
        this.executorProvider = executorProvider2;
        this.contextServiceProvider = contextServiceProvider2;
        this.configProvider = configProvider2;
        this.contextProvider = contextProvider2;
    }

    private static UsageReportingClient createUsageReportingClient(CronetEngine cronetEngine, Clock clock,
            Executor executor, AppInfo2 contextService, Provider2<Record> configProvider, Context context) {
        return new UsageReportingClient(cronetEngine, clock, executor, contextService, configProvider, context);
    }

    /**
     * This is the only way to obtain an instance; the constructor is private, and it stores the
     * arguments without checks.
     */
    public static UsageReportingClientFactory create(Provider2<CronetEngine> cronetEngineProvider,
            Provider2<Clock> clockProvider, Provider2<Executor> executorProvider,
            Provider2<AppInfo2> contextServiceProvider, Provider2<Record> configProvider,
            Provider2<Context> contextProvider) {
        return new UsageReportingClientFactory(cronetEngineProvider,
                clockProvider,
                executorProvider,
                contextServiceProvider,
                configProvider,
                contextProvider);
    }

    @Override
    public final Object get() {
        return newClient();
    }

    private final UsageReportingClient newClient() {
        // The Context is fetched last, inside the argument list, after the other four providers
        // have been queried.
        CronetEngine cronetEngine = this.cronetEngineProvider.get();
        Clock clock = this.usageServerProvider.get();
        Executor executor = this.executorProvider.get();
        AppInfo2 contextService = this.contextServiceProvider.get();
        return createUsageReportingClient(cronetEngine, clock, executor, contextService, this.configProvider,
                this.contextProvider.get());
    }
}
