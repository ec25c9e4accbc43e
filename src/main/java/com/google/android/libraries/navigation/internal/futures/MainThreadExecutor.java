/*
 * Executor that posts every runnable to a Handler bound to the main Looper, so commands run later
 * on the main thread in posting order and never inline.
 */
package com.google.android.libraries.navigation.internal.futures;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executor that executes everything on the Main Thread. */
public final class MainThreadExecutor implements Executor {
   public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

   private final Handler handler;

   private MainThreadExecutor() {
      handler = new Handler(Looper.getMainLooper());
   }

   @Override
   public final void execute(Runnable command) {
      handler.post(command);
   }
}
