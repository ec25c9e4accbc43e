/*
 * Lazily creates one shared instance through double-checked locking on a volatile field, and
 * getExecutor hands out an unbounded cached thread pool. The instance also builds a fixed-size
 * ThreadPoolExecutor over an unbounded queue, whose core threads may exit after five idle seconds;
 * tasks it rejects run on a freshly created cached pool.
 */
package threadpool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */
public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;
    //CPU核心数量
    private static final int coreCount = Runtime.getRuntime().availableProcessors();
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    /**
     * The pool size is cores minus one, kept between 2 and 5: 8 cores give 5, 4 cores give 3, and
     * 1 core gives 2.
     */
    private static final int maxPoolSize = Math.max(2, Math.min(coreCount - 1, 5));

    private static final int corePoolSize = maxPoolSize;

    private final RejectedExecutionHandler rejectedHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            // Because the work queue is unbounded, this runs only after the executor has been shut
            // down; each rejected task gets its own new cached pool.
            Executors.newCachedThreadPool().execute(runnable);
        }
    };

    private ThreadPoolExecutor executor = new ThreadPoolExecutor(
            maxPoolSize, corePoolSize, 5, TimeUnit.SECONDS,
            workQueue, Executors.defaultThreadFactory(), rejectedHandler
    );

    private ExecutorService cachedExecutor;

    private ThreadPoolManager() {
        executor.allowCoreThreadTimeOut(true);
        cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return cachedExecutor;
    }

}
