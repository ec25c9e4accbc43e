package com.google.android.libraries.navigation.internal.threading;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.handler.LooperHandler;

import java.util.concurrent.Executor;

/**
 * A simple {@link java.util.concurrent.Executor} that posts Runnables to a {@link
 * android.os.Handler} on the given looper.
 */
public final class MainThreadExecutor implements Executor {
  private final Handler handler;

  /**
   * Creates a {@link java.util.concurrent.Executor} that runs Runnables on the given looper.
   *
   * @param looper the Looper to use for execution.
   */
  public MainThreadExecutor(Looper looper) {
    // Tasks run on the thread of the given looper, which need not be the main one.
    handler = new LooperHandler(looper);
  }

  @Override
  public final void execute(@NonNull Runnable r) {
    // Queues the task and returns at once; the task never runs inline on the caller's thread, and
    // a false result from post is ignored.
    handler.post(r);
  }
}
