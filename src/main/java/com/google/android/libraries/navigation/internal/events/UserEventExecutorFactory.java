/*
 * Injection factory whose get() takes an Executor from its provider, wraps it through
 * UserEventReporterModule.wrapExecutor in a new ExecutorWrapper, and returns it after
 * Providers2.checkProvided.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;

import java.util.concurrent.Executor;

public final class UserEventExecutorFactory implements Factory {
    private final Provider2<Executor> executor;

    private UserEventExecutorFactory(Provider2<Executor> executor) {
        this.executor = executor;
    }

    public static UserEventExecutorFactory create(Provider2<Executor> executor) {
        return new UserEventExecutorFactory(executor);
    }

    /**
     * Overloads the public create by parameter type: this one builds the product, the other builds
     * the factory.
     */
    private static Executor create(Executor executor) {
        return Providers2.checkProvided(UserEventReporterModule.wrapExecutor(executor));
    }

    @Override
    public final Object get() {
        return create(this.executor.get());
    }
}
