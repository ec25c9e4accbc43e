/*
 * Builds the executors for this package: either a fixed-size scheduled pool whose threads carry a
 * configured Android priority, or a caller-supplied override. It also chooses between a deferred
 * executor and the main one. The bh_2 config drives the pool size, priority, override and deferral
 * flag.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aao.g_2;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class be_2 {
    private static final g_2 a = g_2.a("com/google/android/libraries/navigation/internal/xj/be");

    /**
     * A non-null override from config.c() is returned untouched, so interceptors never wrap it.
     * Otherwise a new pool is built on every call, sized by config.a() and given priority
     * config.b(), then wrapped by bi_2.a and passed through interceptors.a.
     */
    static com.google.android.libraries.navigation.internal.abn.bf_2 a(bh_2 config,
            com.google.android.libraries.navigation.internal.oe.a_2 interceptors) {
        com.google.android.libraries.navigation.internal.abn.bf_2 executorOverride = config.c();
        if (executorOverride == null) {
            int poolSize = config.a();
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(poolSize, new a_2(config.b()), new b_2());
            // The maximum equals the core size, so with the pool size of 2 from bh_2.e() the pool
            // holds at most 2 threads.
            executor.setMaximumPoolSize(poolSize);
            return interceptors.a(com.google.android.libraries.navigation.internal.abn.bi_2.a(executor));
        }
        return executorOverride;
    }

    /**
     * Only config.d() true together with permit.c() false picks the deferred supplier; any other
     * combination, such as d() false, uses executorSupplier. Only the chosen supplier is invoked.
     */
    static Executor a(com.google.android.libraries.navigation.internal.ajg.a_2<ag_2> deferredSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> executorSupplier,
            bh_2 config, com.google.android.libraries.navigation.internal.aak.as_2<Object> permit) {
        if (config.d() && !permit.c()) {
            return deferredSupplier.a();
        }
        return executorSupplier.a();
    }

    private static final class b_2 implements RejectedExecutionHandler {
        b_2() {
        }

        @Override
        public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        }
    }

    /**
     * Names threads prefix-1, prefix-2 and so on from a counter that starts at 1, so the first
     * thread from the one-argument constructor is Primes-1.
     */
    private static final class a_2 implements ThreadFactory {
        private final AtomicInteger a;
        private final int b;
        private final String c;

        a_2(int priority) {
            this("Primes", priority);
        }

        @Override
        public final Thread newThread(final Runnable runnable) {
            final int priority = this.b;
            Thread thread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    // The priority is set inside the new thread because Process.setThreadPriority
                    // applies to the calling thread; a value of 0 leaves the inherited priority in
                    // place.
                    int threadPriority = priority;
                    if (threadPriority != 0) {
                        android.os.Process.setThreadPriority(threadPriority);
                    }
                    runnable.run();
                }
            }, this.c + "-" + this.a.getAndIncrement());
            // A new Thread inherits daemon status from the thread that creates it, so this forces
            // pool threads to be non-daemon.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            return thread;
        }

        private a_2(String namePrefix, int priority) {
            this.a = new AtomicInteger(1);
            this.b = priority;
            this.c = namePrefix;
        }
    }
}
