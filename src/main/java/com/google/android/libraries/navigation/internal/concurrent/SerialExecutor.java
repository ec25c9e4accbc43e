package com.google.android.libraries.navigation.internal.concurrent;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.tracedfutures.ContextPropagation;
import com.google.android.libraries.navigation.internal.scope.Closeable2;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

/** An Executor that ensures tasks run serially. */
public final class SerialExecutor implements Executor {
    private final Executor delegate;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    // Queue of Runnables to run. Also used as a lock to protect the metadata below.
    @GuardedBy("queue")
    private final Deque<Runnable> queue = new ArrayDeque<>();

    // True when tasks are pending, i.e. we've scheduled calls to 'runNext' that
    // haven't resolved.
    @GuardedBy("queue")
    private boolean running;

    final void runNext() {
        Runnable command;
        synchronized (queue) {
            // Only one runNext chain is active at a time, so tasks never overlap and run in
            // submission order.
            command = queue.poll();
            if (command == null) {
                // End the chain of calls to runNext()
                running = false;
                return;
            }
        }
        // Runs outside the lock so execute can enqueue in the meantime. The next step is
        // resubmitted to the delegate instead of looping here, which frees the thread between
        // tasks.
        try {
            command.run();
        } finally {
            delegate.execute(this::runNext);
        }
    }

    @Override
    public final void execute(Runnable command) {
        final Runnable r = ContextPropagation.wrap(command);
        synchronized (queue) {
            queue.add(r);
            // A chain is already running and will pick this task up.
            if (running) {
                return;
            }
            running = true;
        }

        // We need to start the chain of runs, so call runNext from one of our threads.
        try (Closeable2 scope = ContextPropagation.create()) {
            delegate.execute(this::runNext);
        }
    }
}
