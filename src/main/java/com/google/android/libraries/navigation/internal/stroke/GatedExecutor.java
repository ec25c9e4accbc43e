/*
 * Holds posted runnables until the renderer reports its first change, then runs them in order. The
 * first queued task removes the queue from the renderer's listeners, so it detaches at that first
 * change. Posts made afterwards run at once.
 */
package com.google.android.libraries.navigation.internal.stroke;

final class GatedExecutor implements RenderExecutor {
  private final PendingRunnableQueue queue = new PendingRunnableQueue();

  GatedExecutor(Renderer renderer) {
    renderer.addChangeListener(queue);
    queue.enqueue(() -> renderer.removeChangeListener(queue));
  }

  @Override
  public final void post(Runnable r) {
    queue.enqueue(r);
  }
}
