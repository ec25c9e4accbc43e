/*
 * Runs background work on a shared scheduled pool of two threads, reached through the static
 * instance. HttpFetcher uses it to move disconnects off the main thread.
 */
package app.net2;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskDispatcher {
    private final ScheduledExecutorService executor;
    public static final TaskDispatcher instance = new TaskDispatcher();

    public TaskDispatcher() {
        // The pool keeps two threads and queues further tasks until a thread is free.
        executor = Executors.newScheduledThreadPool(2, new DispatcherThreadFactory());
    }

    private static class DispatcherThreadFactory implements ThreadFactory {

        private final AtomicInteger threadCounter = new AtomicInteger(1);
        private final ThreadGroup threadGroup;

        public DispatcherThreadFactory() {
            threadGroup = Thread.currentThread().getThreadGroup();
        }

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Threads are numbered from 1 in creation order and join the thread group of whoever
            // built the factory. Each is forced to be non-daemon and to run at normal priority,
            // whatever the creating thread had.
            int num = threadCounter.getAndIncrement();

            Thread thread = new Thread(threadGroup, runnable,
                    "fusion-asyn-dispatcher-" + num);

            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * The returned future is discarded, so a scheduled task cannot be cancelled or checked through
     * this class.
     */
    public void schedule(Runnable runnable, long delay, TimeUnit unit) {
        executor.schedule(runnable, delay, unit);
    }
}
