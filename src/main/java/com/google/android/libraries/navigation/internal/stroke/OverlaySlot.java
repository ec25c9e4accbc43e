/*
 * Holds up to three overlays for one slot: add sets pending, stage moves pending to staged, and
 * commit moves staged to committed, with the registry calling stage from runWhenReady and commit
 * from flushAll or runOnReady. Each move stops the overlay being replaced unless another position
 * still holds it, so an overlay shown as committed is never stopped just because a newer one was
 * staged. The add and clear methods lock the registry, the same monitor its synchronized methods
 * use.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.collect.li_2;
import com.google.android.libraries.navigation.internal.render2.OverlayHolder;
import com.google.android.libraries.navigation.internal.render2.RenderOverlay;

/**
 * Tracks a pending, a staged and a committed overlay, to allow transitioning between different
 * renderer contents.
 */
final class OverlaySlot<T extends RenderOverlay<T, ?>> implements OverlayHolder<T> {
  private T pending = null;
  private T staged = null;
  private T committed = null;
  private final RenderOverlayRegistry registry;
  /**
   * Set true by getReadyOverlays and false by getPendingOverlays; it decides whether commit stops
   * the replaced overlay through the scheduler queue or at once.
   */
  private final boolean ready;

  OverlaySlot(RenderOverlayRegistry registry, boolean readiness) {
    this.registry = registry;
    this.ready = readiness;
  }

  private final void stopAll() {
    for (RenderOverlay overlay : li_2.a(new RenderOverlay[] {pending, staged, this.committed})) {
      if (overlay != null) {
        overlay.stop();
      }
    }
    // Nulling all three makes later stage and commit calls compare against null, so nothing
    // stopped here is stopped again by them.
    this.committed = this.staged = this.pending = null;
  }

  @Override
  public final void clear() {
    // Removing under the registry lock keeps the slot from being dropped while flushAll or
    // runWhenReady is iterating the slot list.
    synchronized (this.registry) {
      this.registry.remove(this);
    }
    this.stopAll();
  }

  final void stage() {
    if (this.pending == this.staged) {
      return;
    }
    // The old staged overlay is kept alive when it is also the committed one, because it is still
    // on screen until the next commit.
    if (this.staged != null && this.staged != this.committed) {
      this.staged.stop();
    }
    this.staged = this.pending;
  }

  final void commit() {
    if (this.committed == this.staged) {
      // Already pushed.
      return;
    }
    // The outgoing overlay is captured before the field is overwritten, so it can still be stopped
    // after the new one has been resumed.
    final T tearDown = this.committed;
    this.committed = this.staged;
    if (this.committed != null) {
      this.committed.resume();
    }
    // The new overlay is resumed first in both branches, so the outgoing one is stopped only after
    // its replacement is active.
    if (ready) {
      this.registry.scheduler.enqueue(
          () -> {
            if (tearDown != null) {
              tearDown.stop();
            }
          });
      this.registry.scheduler.wakeUp();
    } else {
      if (tearDown != null) {
        tearDown.stop();
      }
    }
  }

  @Override
  public final void add(T overlay) {
    synchronized (this.registry) {
      // Adding the overlay that is already pending returns early, so it is not stopped by the
      // check below.
      if (overlay == this.pending) {
        return;
      }

      if (this.pending != null && this.pending != this.staged && this.pending != this.committed) {
        // Nothing references this overlay anymore, tear its renderers down.
        this.pending.stop();
      }
      this.pending = overlay;
    }
  }
}
