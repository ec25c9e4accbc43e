/*
 * Hands out OverlaySlots and moves them all in step: runWhenReady stages every slot on the
 * caller's thread, and every slot is then committed on the scheduler. In batched mode tasks
 * collect in a list and at most one flushAll is queued at a time; in direct mode each call commits
 * and queues its own task. The slot list and task list are guarded by this object's monitor, which
 * OverlaySlot also takes in add and clear.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.renderer.RenderThread;
import com.google.android.libraries.navigation.internal.markers.TaskScheduler;
import com.google.android.libraries.navigation.internal.render2.OverlayHolder;
import com.google.android.libraries.navigation.internal.render2.OverlayRegistry;
import com.google.android.libraries.navigation.internal.render2.RenderOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registry responsible for mediating overlays composed of multiple renderers.
 *
 * <p>It is responsible for gating readiness of set overlays, and serializing their transitions
 * between renderer sets.
 */
public final class RenderOverlayRegistry implements OverlayRegistry {
  /**
   * True while a flushAll is queued and has not yet run; for example, three runWhenReady calls
   * before the flush queue one flushAll, which then enqueues all three tasks.
   */
  private final AtomicBoolean scheduled = new AtomicBoolean(false);
  private final List<Runnable> tasks = new ArrayList<>();
  private final List<OverlaySlot<?>> slots = new ArrayList<>();
  public final TaskScheduler scheduler;
  private final boolean batched;

  /**
   * Creates a new render overlay registry that queues ready tasks and flushes them together on the
   * scheduler.
   */
  public RenderOverlayRegistry(TaskScheduler scheduler, boolean immediate) {
    this.scheduler = scheduler;
    // Selects batched mode, where tasks are gathered and flushed together; the one-argument
    // constructor selects direct mode.
    this.batched = true;
  }

  public RenderOverlayRegistry(TaskScheduler scheduler) {
    this.scheduler = scheduler;
    this.batched = false;
  }

  @Override
  public final <T extends RenderOverlay<T, ?>>
      OverlayHolder<T> getPendingOverlays() {
    OverlaySlot<T> slot = new OverlaySlot<>(this, false);
    synchronized (this) {
      slots.add(slot);
    }
    return slot;
  }

  @Override
  public final <T extends RenderOverlay<T, ?>>
      OverlayHolder<T> getReadyOverlays() {
    OverlaySlot<T> slot = new OverlaySlot<>(this, true);
    synchronized (this) {
      slots.add(slot);
    }
    return slot;
  }

  /**
   * Every slot is committed before the tasks are enqueued, so the tasks run after the new overlays
   * are committed. Because the method holds the lock, no task can be added between the enqueue
   * loop and the clear, and resetting scheduled last lets a later runWhenReady queue a new flush.
   */
  final synchronized void flushAll() {
    for (OverlaySlot<?> slot : slots) {
      slot.commit();
    }
    for (Runnable task : tasks) {
      scheduler.enqueue(task);
    }
    scheduler.wakeUp();
    tasks.clear();
    scheduled.set(false);
  }

  final synchronized <T extends RenderOverlay<T, ?>> void remove(
      OverlaySlot<T> slot) {
    slots.remove(slot);
  }

  /**
   * A null task is allowed; the slots are still committed and nothing is enqueued.
   */
  final synchronized void runOnReady(final Runnable task) {
    for (OverlaySlot<?> slot : slots) {
      slot.commit();
    }

    if (task != null) {
      scheduler.enqueue(task);
      scheduler.wakeUp();
    }
  }

  @Override
  public final synchronized void runWhenReady(final Runnable task) {
    // Staging is done at once under the lock, while committing waits for the scheduler or, in
    // direct mode on the render thread, runs immediately.
    for (OverlaySlot<?> slot : slots) {
      slot.stage();
    }

    if (batched) {
      if (task != null) {
        tasks.add(task);
      }

      if (scheduled.compareAndSet(false, true)) {
        scheduler.enqueue(this::flushAll);
        scheduler.wakeUp();
      }
    } else {
      // On the render thread the commit runs synchronously inside this locked call; runOnReady
      // takes the same monitor again, which Java allows for the owning thread.
      Runnable runOnReady = () -> runOnReady(task);

      if (RenderThread.isCurrent()) {
        runOnReady.run();
      } else {
        scheduler.enqueue(runOnReady);
        scheduler.wakeUp();
      }
    }
  }
}
