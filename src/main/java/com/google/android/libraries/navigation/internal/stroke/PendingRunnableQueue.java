package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.render2.LayerChangeListener;
import com.google.android.libraries.navigation.internal.styling.RenderProto;

import java.util.ArrayList;
import java.util.List;

/** LayerChangeListener that runs the queued runnables on the first change. */
final class PendingRunnableQueue implements LayerChangeListener {
  private boolean started = false;
  private List<Runnable> pending = new ArrayList<>();

  @Override
  public final void onChange(RenderProto.RenderMode2 mode, int epoch) {
    List<Runnable> runnables = null;
    synchronized (this) {
      if (!started) {
        runnables = pending;
        // Set to null so a later enqueue can't add to a list that has already been drained.
        pending = null;
      }
      started = true;
    }
    if (runnables != null) {
      for (Runnable r : runnables) {
        r.run();
      }
    }
  }

  /**
   * Queues a runnable until the first change.
   *
   * <p>If the first change has already happened, the runnable is run at once on the caller
   * thread.
   */
  final void enqueue(Runnable r) {
    boolean execNow = false;
    synchronized (this) {
      if (!started) {
        // pending is non-null here because it is only nulled in the same lock that sets started.
        av_2.a(pending).add(r);
      } else {
        execNow = true;
      }
    }
    // Runs outside the lock, matching onChange, so the runnable may call back into this queue.
    if (execNow) {
      r.run();
    }
  }
}
