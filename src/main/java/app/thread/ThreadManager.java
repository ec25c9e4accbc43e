/*
 * Lazily creates and shares three execution targets: a cached thread pool, a Handler on the main
 * looper, and a Handler on one dedicated background looper thread. Each getter uses double-checked
 * locking on the class object, and the volatile fields make a non-null value read outside the lock
 * refer to a fully built object.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static volatile ExecutorService ioExecutor;
    private static volatile Handler mainHandler;
    private static volatile Handler workerHandler;

    /**
     * @return newCachedThreadPool
     */
    public static ExecutorService getIoExecutor() {
        if (ioExecutor == null) {
            synchronized (ThreadManager.class) {
                if (ioExecutor == null) {
                    ioExecutor = Executors.newCachedThreadPool();
                }
            }
        }
        return ioExecutor;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadManager.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static Handler getWorkerHandler() {
        if (workerHandler == null) {
            synchronized (ThreadManager.class) {
                if (workerHandler == null) {
                    // start() must come before getLooper(), which waits for the looper to exist;
                    // nothing here quits the thread, so work posted to the returned Handler runs
                    // one task at a time, in post order.
                    HandlerThread handlerThread = new HandlerThread("DiSafetyThreadManager");
                    handlerThread.start();
                    workerHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return workerHandler;
    }
}
