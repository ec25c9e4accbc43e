/*
 * Gathers screen bounds per route and publishes them in batches on an event bus. updateBounds
 * stores or clears a route's bounds and, if no flush is pending, schedules flushUpdates 500 ms
 * later. flushUpdates turns each stored bound of the current route set into a decoration with a
 * rounded Rect and posts the list. replaceItems swaps the route set and drops every stored bound,
 * so updates for routes outside the set are ignored. Shared state is guarded by the instance lock,
 * and the post happens outside it.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import android.graphics.Rect;
import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.async.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.RegularImmutableSet;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.geometry.RenderTarget;
import com.google.android.libraries.navigation.internal.routes.DecorationList;
import com.google.android.libraries.navigation.internal.routes.DecorationList.Decoration;
import com.google.android.libraries.navigation.internal.routing4.Route;

import java.util.concurrent.TimeUnit;

/** Collects the screen bounds of routes and posts them in batches as decorations. */
final class BoundsTracker {
  /**
   * Starts empty, so every update is ignored until replaceItems supplies routes.
   */
  private ImmutableSet<Route> items = (ImmutableSet<Route>) (ImmutableSet) RegularImmutableSet.EMPTY;

  private final LongSparseArray<RenderTarget> boundsById = new LongSparseArray<>();

  /**
   * True while a flush is scheduled, so a burst of updates produces one scheduled flush.
   */
  private boolean scheduled;

  private final ScheduledExecutor scheduler;
  private final EventBus2 listener;

  BoundsTracker(ScheduledExecutor scheduler, EventBus2 listener) {
    this.scheduler = scheduler;
    this.listener = listener;
  }

  final void flushUpdates() {
    ImmutableList.Builder<Decoration> decos;

    synchronized (this) {
      decos = ImmutableList.builderWithExpectedSize(items.size());
      for (Route route : items) {
        RenderTarget bounds = boundsById.get(route.id);
        if (bounds != null) {
          decos.add(
              Decoration.of(
                  route,
                  new Rect(
                      Math.round(bounds.left),
                      Math.round(bounds.top),
                      Math.round(bounds.right),
                      Math.round(bounds.bottom))));
        }
      }
      // Cleared inside the lock, so an update arriving after the snapshot schedules a new flush
      // instead of being dropped.
      scheduled = false;
    }

    listener.post(DecorationList.of(decos.build()));
  }

  final void updateBounds(Route route, RenderTarget bounds) {
    synchronized (this) {
      if (!items.contains(route)) {
        // Stale update.
        return;
      }

      // Null bounds remove the route's entry, so the next flush leaves it out; a flush is still
      // scheduled.
      if (bounds == null) {
        boundsById.remove(route.id);
      } else {
        RenderTarget target = boundsById.get(route.id);
        // A zeroed target is created only on a route's first bounds; later updates overwrite it
        // with set.
        if (target == null) {
          target = new RenderTarget(0.0f, 0.0f, 0.0f, 0.0f);
          boundsById.put(route.id, target);
        }
        target.set(bounds);
      }

      if (!scheduled) {
        scheduled = true;
        scheduler.schedule(this::flushUpdates, 500, TimeUnit.MILLISECONDS);
      }
    }
  }

  final synchronized void replaceItems(Iterable<Route> items) {
    this.items = ImmutableSet.copyOf(items);
    this.boundsById.clear();
  }
}
