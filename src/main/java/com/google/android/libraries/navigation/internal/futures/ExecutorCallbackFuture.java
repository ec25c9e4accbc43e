/*
 * Future that is completed through AbstractFuture and delivers its result to callbacks on a chosen
 * executor; create() picks the main-thread executor.
 */
package com.google.android.libraries.navigation.internal.futures;

import com.google.android.libraries.navigation.internal.concurrent.AbstractFuture;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.routing6.CallbackFuture;
import com.google.android.libraries.navigation.internal.routing6.ResultCallback;

import java.util.concurrent.Executor;

public final class ExecutorCallbackFuture<T> extends AbstractFuture<T>
      implements CallbackFuture<T> {
   private final Executor executor;

   /**
    * Constructs a new future.
    */
   public ExecutorCallbackFuture(Executor executor) {
      this.executor = executor;
   }

   /**
    * Constructs a new future that delivers callbacks on the main thread.
    */
   public static <T> ExecutorCallbackFuture<T> create() {
      return new ExecutorCallbackFuture<>(MainThreadExecutor.INSTANCE);
   }

   @Override
   public final void addCallback(ResultCallback<T> cb) {
      // The callback is wrapped in a CallbackAdapter before registration, so on failure the
      // adapter throws on the executor's thread and cb is never called.
      Futures.addCallback(this, new CallbackAdapter(cb), executor);
   }
}
