package com.google.android.apps.gmm.location.navigation;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.aak.Checks;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/**
 * Wraps a native task queue whose tasks are run on a Java executor.
 */
final class NativeBackgroundExecutor {
  public volatile long nativeHandle;

  private final Executor executor;
  private final Semaphore semaphore;

  public NativeBackgroundExecutor(Executor executor) {
    this.executor = executor;
    // One permit: whoever holds it is the only one running the native queue.
    this.semaphore = new Semaphore(1);
    this.nativeHandle = nativeCreateNativeBackgroundExecutor();
  }

  /**
   * Waits until no queue execution is running, then deletes the native executor. The permit is
   * kept, so no further queue execution can start.
   */
  public final synchronized void destroy() {
    // A zero handle means already destroyed, so repeat calls and the finalizer do nothing.
    if (nativeHandle != 0) {
      // Waits for any running drain; the permit is never released, so no later drain can start.
      semaphore.acquireUninterruptibly();
      nativeDeleteNativeBackgroundExecutor(nativeHandle);
      nativeHandle = 0;
    }
  }

  @Override
  public final void finalize() {
    destroy();
  }

  /**
   * If the queue is non-empty, and there is no existing background native thread executing the
   * queue, schedules the java executor to drain the native queue.
   */
  public final synchronized void executeQueueAsync() {
    // Fails after destroy().
    Checks.checkState(nativeHandle != 0);
    if (nativeQueueSize(nativeHandle) == 0) {
      return;
    }
    // If the permit is taken, a drain is already running or destroy() holds it, so nothing new is
    // scheduled.
    if (semaphore.tryAcquire()) {
      executor.execute(
          () -> {
            try {
              Checks.checkState(nativeHandle != 0);
              Checks.checkState(semaphore.availablePermits() == 0);
              nativeExecuteQueue(nativeHandle);
            } finally {
              // Released even if the native call throws, or later drains would block forever.
              semaphore.release();
            }
          });
    }
  }

  /**
   * Blocks until any native background threads are complete, then synchronously drains the native
   * queue.
   */
  public final synchronized void drainQueue() {
    // Blocks while a background drain holds the permit; after destroy() this waits forever.
    semaphore.acquireUninterruptibly();
    try {
      Checks.checkState(nativeHandle != 0);
      nativeExecuteQueue(nativeHandle);
    } finally {
      semaphore.release();
    }
  }

  private static native boolean nativeInitClass();
  private static native long nativeCreateNativeBackgroundExecutor();
  private final native void nativeDeleteNativeBackgroundExecutor(long exec);
  private final native void nativeExecuteQueue(long exec);
  private final native int nativeQueueSize(long exec);

  static {
    // The library must be loaded before nativeInitClass or any native method is called.
    NativeHelper.ensureLibraryLoaded();
    nativeInitClass();
  }
}
