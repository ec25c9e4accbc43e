package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This {@link Executor} implementation can execute until paused, and when resumed will execute
 * queued tasks before executing any more added.
 */
public final class PausableExecutor implements Executor {

    /**
     * Construct an {@code PausableExecutor} that delegates to {@code delegate} and is initially
     * not paused.
     */
    public PausableExecutor(Executor delegate) {
        this(delegate, false);
    }

    /**
     * Construct an {@code PausableExecutor} that delegates to {@code delegate} and is initially
     * paused depending on {@code initialPauseState}.
     */
    public PausableExecutor(Executor delegate, boolean initialPauseState) {
        this.delegate = av_2.a(delegate);
        this.paused = initialPauseState;
    }

    /** Pauses the executor. Until {@link #resume()} is called, tasks are queued and cannot run. */
    public final void pause() {
        synchronized (lock) {
            this.paused = true;
        }
    }

    /**
     * Resumes the executor, executing any queued tasks before new ones added. Repeat invocations
     * have no effect.
     */
    public final void resume() {
        // Unlocked fast path; paused is volatile, so a stale true only costs taking the lock.
        if (!paused) {
            return;
        }
        synchronized (lock) {
            // Loops because the delegate may run a task inline, and that task can queue more while
            // paused is still true. All of them drain before the flag clears, which keeps their
            // order.
            while (!pending.isEmpty()) {
                eb_2<Runnable> runnables = eb_2.a(pending);
                pending.clear();
                for (Runnable runnable : runnables) {
                    delegate.execute(runnable);
                }
            }
            this.paused = false;
        }
    }

    @Override
    public final void execute(Runnable command) {
        // Checked again under the lock, so a task cannot be queued after resume has drained the
        // list.
        if (paused) {
            synchronized (lock) {
                if (paused) {
                    pending.add(command);
                } else {
                    delegate.execute(command);
                }
            }
        } else {
            delegate.execute(command);
        }
    }

    /** The underlying executor that we delegate to once in the 'resumed' state. */
    private final Executor delegate;

    /**
     * The set of commands to be executed when {@link #resume()} is called. Only used when
     * {@link #paused} is true.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private final Object lock = new Object();

    /** Whether we're awaiting resume() to be called. */
    private volatile boolean paused;
}
