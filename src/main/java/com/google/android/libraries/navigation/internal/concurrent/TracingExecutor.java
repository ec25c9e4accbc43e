/*
 * Wraps each task with ContextPropagation before handing it to the delegate. The hand-off itself
 * is made inside a ContextPropagation scope that closes once execute returns.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.tracedfutures.ContextPropagation;
import com.google.android.libraries.navigation.internal.abn.bi_2;
import com.google.android.libraries.navigation.internal.scope.Closeable2;

import java.util.concurrent.Executor;

/** Executor that propagates context, including trace contexts. */
public final class TracingExecutor implements Executor {
    private final Executor delegate;

    public TracingExecutor(Executor executor) {
        this.delegate = bi_2.a(executor);
    }

    @Override
    public final void execute(Runnable command) {
        Runnable runnable = ContextPropagation.wrap(command);
        // try-with-resources closes the scope even when the delegate throws, for example when it
        // rejects the task.
        try (Closeable2 scope = ContextPropagation.create()) {
            this.delegate.execute(runnable);
        }
    }
}
