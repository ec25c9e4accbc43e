package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.renderer.RenderThread;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.markers.TaskScheduler;
import com.google.android.libraries.navigation.internal.render2.GestureType;
import com.google.android.libraries.navigation.internal.render2.OverlayListener;
import com.google.android.libraries.navigation.internal.render2.RenderOverlay;

import java.util.ArrayList;
import java.util.List;

/** A base class implementing a number of common features. */
public abstract class BaseFeature<T extends RenderOverlay<T, S>, S extends cj_2>
    implements RenderOverlay<T, S> {

  /** The client listener, to be notified of gestures on the overlay. */
  private OverlayListener<? super T> listener = null;
  /** If set, listeners won't be fed. */
  private boolean paused = false;
  /** The task scheduler. */
  private final TaskScheduler scheduler;
  /** True once the pending tasks have been flushed. */
  public boolean ready = false;
  /** True if this object has been stopped. */
  public boolean stopped = false;
  /** The list of pending tasks for delayed execution. */
  private final List<Runnable> pendingTasks = new ArrayList<>();

  /**
   * Creates a BaseFeature.
   *
   * @param scheduler The task scheduler to use to run tasks on the scheduler thread.
   */
  public BaseFeature(TaskScheduler scheduler) {
    // Can be null; flushPending then runs its tasks on the calling thread.
    this.scheduler = scheduler;
  }

  /**
   * Runs the given task on the scheduler, right away if we are on the scheduler, otherwise
   * schedules it.
   */
  protected final void runOnScheduler(Runnable task) {
    av_2.a(scheduler);
    // On the render thread the task runs inline, ahead of anything already queued. From other
    // threads it is enqueued and the scheduler is woken.
    if (RenderThread.isCurrent()) {
      task.run();
    } else {
      scheduler.enqueue(task);
      scheduler.wakeUp();
    }
  }

  /**
   * Adds a runnable to the list of pending tasks or runs it if this overlay is ready.
   *
   * @param subTask the (ready to be run) runnable.
   * @return true if the task was not added to the list.
   */
  protected final boolean addOrRun(Runnable subTask) {
    // The ready check and the enqueue share one lock, so flushPending cannot drain the list
    // between them. The task itself runs outside the lock.
    boolean ready;
    synchronized (this) {
      ready = this.ready;
      if (!ready) {
        pendingTasks.add(subTask);
      }
    }
    if (ready) {
      subTask.run();
    }
    return ready;
  }

  @Override
  public synchronized void start() {
    this.paused = false;
  }

  @Override
  public synchronized void pause() {
    // Pausing drops the listener, so dispatch becomes a no-op. addOverlayListener clears the
    // paused flag again.
    this.listener = null;
    this.paused = true;
  }

  /** Clears the pending task list. */
  protected final synchronized void clearPending() {
    pendingTasks.clear();
  }

  /** Schedules all the operations that were delayed before this callback was called. */
  public final void flushPending() {
    Runnable task;
    final eb_2<Runnable> pending;
    dt_2<Runnable> tasks = new eb_2.a_2<>();

    synchronized (this) {
      // Set even when stopped, so later addOrRun calls never queue again.
      ready = true;
      if (stopped) {
        return;
      }
      // The tasks are copied and the list emptied under the lock. Tasks added afterwards run
      // directly and are neither lost nor run twice.
      tasks.a(pendingTasks);
      pendingTasks.clear();
    }
    pending = (eb_2<Runnable>) tasks.a();

    task =
        () -> {
          int objectsLength = pending.size();
          for (int i = 0; i < objectsLength; ++i) {
            pending.get(i).run();
          }
        };

    if (scheduler != null) {
      runOnScheduler(task);
    } else {
      task.run();
    }
  }

  @Override
  public final void runOnUpdate(Runnable subTask) {
    synchronized (this) {
      if (stopped) {
        return;
      }
    }

    addOrRun(subTask);
  }

  /**
   * Alerts listeners that a renderable in this overlay has been clicked.
   *
   * @param gestureType the type of gesture that triggered the event.
   * @param source the source feature.
   */
  protected final void dispatch(GestureType gestureType, T source) {
    // The listener is read under the lock but called outside it, so a callback does not hold this
    // object's lock.
    OverlayListener client;
    synchronized (this) {
      client = listener;
    }

    if (client != null) {
      // Only ordinals 0 (tap) and 1 (double tap) reach the client; other gesture types are
      // dropped.
      switch (gestureType.ordinal()) {
        case 0:
          client.onTap(source);
          break;
        case 1:
          client.onDoubleTap(source);
          break;
      }
    }
  }

  public final synchronized boolean isPaused() {
    return paused;
  }

  @Override
  public synchronized void addOverlayListener(OverlayListener<? super T> listener) {
    this.listener = listener;
    this.paused = false;
  }

  /** Gives the concrete class a chance to handle a gesture. */
  protected abstract void handleClick(GestureType gestureType);

  /**
   * Queries whether this object is currently attached as an event dispatcher.
   *
   * <p>If false, all listeners have been removed and no client handler will accept any more events.
   */
  protected final synchronized boolean isActive() {
    // A paused feature still counts as active even though pause() cleared its listener.
    return listener != null || paused;
  }
}
