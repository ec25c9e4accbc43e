/*
 * Wraps an Executor in a SerialExecutor. Each call to a() fetches the executor from the stored
 * source again and wraps it anew, so repeated calls return distinct wrappers. create is public, so
 * code that already holds an Executor can wrap it without a factory.
 */
package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

import java.util.concurrent.Executor;

public final class ExecutorWrapperFactory implements g_2 {
    private final a_2<Executor> executorProvider;

    private ExecutorWrapperFactory(a_2<Executor> executorProvider) {
        this.executorProvider = executorProvider;
    }

    public static SerialExecutor create(Executor executor) {
        return new SerialExecutor(executor);
    }

    public static ExecutorWrapperFactory newFactory(a_2<Executor> executorProvider) {
        return new ExecutorWrapperFactory(executorProvider);
    }

    @Override
    public final Object a() {
        return provide();
    }

    private final SerialExecutor provide() {
        return create(this.executorProvider.a());
    }
}
