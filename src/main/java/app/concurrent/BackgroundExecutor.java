/*
 * Runs submitted Runnables on one thread pool shared by the whole process. The pool is a static
 * field, built when the class is initialized. The lazily created singleton only switches on
 * core-thread timeout in its constructor, so callers should reach execute through getInstance.
 * Tasks wait in an unbounded deque, and a task the pool refuses is run on the thread that
 * submitted it. Each worker sets its own priority before every task, and thread names come from
 * per-factory counters.
 */
package app.concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundExecutor {

    /**
     * With 4 processors the core size is 4 and the maximum is (4 << 1) + 1 = 9; with 1 processor
     * they are 2 and 3.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = Math.max(CPU_COUNT, 2);
    private static final int MAX_POOL_SIZE = (CPU_COUNT << 1) + 1;
    /**
     * A rejected task raises no RejectedExecutionException; instead the submitting thread blocks
     * until the task has run.
     */
    private static final RejectedExecutionHandler REJECTED_HANDLER = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // run on the caller's thread
            r.run();
        }
    };

    /**
     * Idle threads exit after 10 seconds, and once allowCoreThreadTimeOut is set this includes
     * core threads.
     */
    private static final ThreadPoolExecutor executor = new PriorityThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE,
            10L,
            TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(),
            REJECTED_HANDLER);

    /**
     * Lazy holder of the single instance.
     */
    private static final class ScheduleHelperHolder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    }

    /**
     * Returns the instance of {@link BackgroundExecutor}.
     *
     * @return the instance of {@link BackgroundExecutor}.
     */
    public static BackgroundExecutor getInstance() {
        return ScheduleHelperHolder.INSTANCE;
    }

    private BackgroundExecutor() {
        // Set in the constructor, so it takes effect only after the first getInstance call.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * @param r the runnable to execute.
     */
    public void execute(Runnable r) {
        // A task the pool rejects runs here on the calling thread through REJECTED_HANDLER.
        executor.execute(r);
    }

    static class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

        PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long
                                   keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                    new ScheduleThreadFactory(), handler);
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {
            // Runs on the worker thread at the start of every task, so a priority changed by an
            // earlier task is set again.
            android.os.Process.setThreadPriority(5);
        }
    }

    /**
     * poolId comes from a counter shared by all factories, and threadNumber counts per factory;
     * the first factory's third thread is named "ScheduleHelper pool-1-thread-3".
     */
    private static class ScheduleThreadFactory implements ThreadFactory {

        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        private final int poolId;

        ScheduleThreadFactory() {
            this.poolId = POOL_NUMBER.getAndIncrement();
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("ScheduleHelper pool-" + poolId + "-thread-" + threadNumber.getAndIncrement());
            return thread;
        }
    }
}
