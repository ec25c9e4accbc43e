/*
 * Supplies the Executor that ThreadingModule.labelingThread builds from ThreadSpecs. ThreadSpecs
 * is passed as a Lazy, so this class never calls the ThreadSpecs provider itself. No result is
 * kept between get() calls.
 */
package com.google.android.libraries.navigation.internal.executors;

import com.google.android.libraries.navigation.internal.navlist.Lazy;
import com.google.android.libraries.navigation.internal.diinternal.DoubleCheck;
import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.diinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory {
    private final Provider2<ThreadSpecs> threadSpecs$;

    private ExecutorProvider(Provider2<ThreadSpecs> provider2) {
        this.threadSpecs$ = provider2;
    }

    public static ExecutorProvider create(Provider2<ThreadSpecs> provider2) {
        return new ExecutorProvider(provider2);
    }

    @Override
    public final Object get() {
        return resolveExecutor();
    }

    private static Executor provideExecutor(Lazy<ThreadSpecs> threadSpecs) {
        return Preconditions.checkNotNull(ThreadingModule.labelingThread(threadSpecs));
    }

    private final Executor resolveExecutor() {
        // Only the Lazy wrapper is created here, and a new call to DoubleCheck.lazy happens on
        // each get(). Whether ThreadSpecs is ever obtained is left to labelingThread.
        return provideExecutor(DoubleCheck.lazy(this.threadSpecs$));
    }
}
