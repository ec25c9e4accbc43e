package com.google.android.libraries.navigation.internal.labelstyle;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.resource.Resource;

import java.util.concurrent.atomic.AtomicInteger;

/** Base class of a cached, ref-counted Resource entry in the pool. */
abstract class RefCountedEntry implements PoolHandle {
  private final ResourcePool pool;
  private final Resource handle;
  private final AtomicInteger refCount;

  private boolean released;

  RefCountedEntry(ResourcePool pool, Resource handle) {
    this.pool = pool;
    this.handle = handle;
    // The creator holds the first reference, so a new entry starts at 1 without a retain call.
    this.refCount = new AtomicInteger(1);

    this.released = false;
  }

  /**
   * Invoked once the last reference has been released and the resource returned to its source.
   */
  protected abstract void onReleased();

  @Override
  public final Resource getHandle() {
    av_2.b(!released);
    // A count of zero means the handle was already given back to the source.
    av_2.b(refCount.get() > 0);
    return handle;
  }

  /** Release one logical reference to this resource. */
  @Override
  public final void release() {
    // The pool lock serializes the final decrement with acquire, so a map hit can never retain an
    // entry that is mid-release.
    synchronized (pool) {
      av_2.b(!released);
      if (refCount.decrementAndGet() == 0) {
        // The resource goes back to the source before the entry leaves the pool map; onReleased
        // runs last.
        pool.source.release(handle);
        released = true;
        onReleased();
      }
    }
  }

  /** Acquire an additional logical reference to this resource. */
  final void retain() {
    av_2.b(!released);
    // Callers hold the pool lock, so the count cannot have dropped to zero between the check and
    // the increment.
    av_2.b(refCount.incrementAndGet() > 1);
  }
}
