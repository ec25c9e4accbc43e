package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.hh.LongLruCache;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;

/**
 * Pool of label GL objects keyed by id.
 */
final class GlObjectPool extends LongLruCache {

  /**
   * Creates a new pool. The capacity argument is not used; the pool is always created with 96.
   */
  GlObjectPool(int capacity, MemoryManager memoryManager) {
    super(96, LongCacheType.GL_LABEL, memoryManager);
  }

  /**
   * Returns the pooled object for the key with flag 1 set, or null if none is pooled.
   */
  public final synchronized GlPoolable acquire(long key, int type) {
    // Uses super.get, because this class's get always throws. The type argument is ignored, and
    // the object stays in the pool after it is acquired.
    GlPoolable poolable = (GlPoolable) super.get(key);
    if (poolable != null) {
      poolable.setFlags(1);
    }
    return poolable;
  }

  /**
   * Marks an evicted object with state 4.
   */
  @Override
  protected final void recycleEntry(long key, Object value) {
    ((GlPoolable) value).setState(4);
  }

  /**
   * Only delegates to the cache's trimTo.
   */
  public final void trimTo(int trimSize) {
    super.trimTo(trimSize);
  }

  /**
   * Throws because only add/remove operations are allowed in the pool.
   */
  @Override
  @Deprecated
  public final Object get(long key) {
    // Callers must use acquire and release instead.
    throw new UnsupportedOperationException();
  }

  /**
   * Adds the specified object to the pool.
   *
   * <p>If the key has already been added, this operation fails silently. Otherwise the object is
   * flagged with 4 before it is stored.</p>
   */
  public final void release(GlPoolable poolable) {
    // For a duplicate key, the first object is kept and the new one is neither flagged nor stored.
    if (super.get(poolable.getKey()) == null) {
      poolable.setFlags(4);
      super.put(poolable.getKey(), poolable);
    }
  }
}
